/*
 * Drives the customer registration step of check-in: it validates the entered name, email and
 * birthday, then creates a new customer or updates the one passed in. attachView pushes the
 * tablet's timeout, its email suffixes and a loyalty message chosen from company settings to the
 * view. onDoneClick runs validateInput first and returns if it fails. It then applies the loyalty
 * and unsubscribe rules and saves through TinyTask. Every path that gets past validation ends by
 * calling registerCustomerDone on the listener with the customer record and isNewCustomer.
 */
package com.pelrirex.checkin.ui.checkin.fragments.registercustomer;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.NonNull;


import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.R;
import com.pelrirex.checkin.asyncwrapper.AsyncDialog;
import com.pelrirex.checkin.asyncwrapper.IDoThis;
import com.pelrirex.checkin.asyncwrapper.TinyTask;
import com.pelrirex.checkin.bl.foh.CustomerBl;
import com.pelrirex.checkin.bl.foh.DtoMakerBl;
import com.pelrirex.checkin.bl.foh.RuleBl;
import com.pelrirex.checkin.bl.foh.WebApiBl;
import com.pelrirex.checkin.helper.DateUtils;
import com.pelrirex.checkin.helper.ParmOut;
import com.pelrirex.checkin.model.CouchbaseEntity;
import com.pelrirex.checkin.model.SharedCustomerBaseModel;
import com.pelrirex.checkin.model.SharedCustomerDtoBaseModel;
import com.pelrirex.checkin.model.api.CustomerAccountWebApiDto;
import com.pelrirex.checkin.repository.ICustomerDtoRepository;
import com.pelrirex.checkin.services.DBService;
import com.pelrirex.checkin.ui.checkin.CheckInPresenter;
import com.pelrirex.checkin.ui.helpers.PFTiPresenter;
import com.pelrirex.checkin.util.UiUtilities;
import com.pelrirex.checkin.util.Utilities;
import com.rakezbohara.gifdialog.GifDialog;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiView;

public class RegisterCustomerPresenter extends PFTiPresenter {

    /**
     * Contract that the owning check-in flow implements; registerCustomerDone is what
     * onDoneClick's success handlers call in both the create and update paths.
     */
    public interface CallBackListener {
        void registerCustomerDone(SharedCustomerBaseModel currentCustomerRec, boolean isNewCustomer);

        void registerCustomerBack();

        void hideNavBar();
    }
    // ------
    // Properties
    // ------
    public Context context;

    /**
     * Not read by this class's logic; it is only handed back to the listener in
     * registerCustomerDone.
     */
    public boolean isNewCustomer;
    /**
     * Chooses the loyalty message in attachView and decides which default-loyalty rule onDoneClick
     * applies to an existing record.
     */
    public boolean isNewToStore;

    /**
     * Null means no record exists yet, so onDoneClick builds a new customer; otherwise this record
     * is edited in place.
     */
    public SharedCustomerBaseModel currentCustomerRec;
    /**
     * Typed as the interface but filled from a CheckInPresenter argument, so CheckInPresenter must
     * implement CallBackListener for the constructor to compile.
     */
    public CallBackListener checkInPresenter;

    /**
     * Shown on screen and stored as the cell phone of a newly created customer; an existing
     * record's phone is left unchanged.
     */
    public String phone;


    /**
     * Each flag makes validateInput check its field: names become required, while email and DOB
     * are checked only when not empty.
     */
    public boolean isGetName;
    public boolean isGetLastName;
    public boolean isGetEmail;
    public boolean isGetDob;

    public RegisterCustomerView view;

    // ------
    // Constructor
    // ------

    public RegisterCustomerPresenter(CheckInPresenter checkInPresenter, Context context, String phone, boolean isNewCustomer, boolean isNewToStore, SharedCustomerBaseModel currentCustomerRec,
                                     boolean isGetName, boolean isGetLastName, boolean isGetEmail, boolean isGetDob)
    {
        this.context = context;
        this.isNewCustomer = isNewCustomer;
        this.isNewToStore = isNewToStore;
        this.currentCustomerRec = currentCustomerRec;
        this.checkInPresenter = checkInPresenter;
        this.phone = phone;
        this.isGetName = isGetName;
        this.isGetLastName = isGetLastName;
        this.isGetEmail = isGetEmail;
        this.isGetDob = isGetDob;
        // Fills the @Inject fields declared below; until this runs they are null, so it must
        // finish before attachView or onDoneClick use any service.
        POSApplication.ServicesComponent.inject(this);
    }

    @Inject
    public DBService dbService;
    @Inject
    public DtoMakerBl dtoMakerBl;

    @Inject
    public WebApiBl webApiBl;

    @Inject
    public RuleBl ruleBl;

    @Inject
    public CustomerBl customerBl;

    @Inject
    @Named("customerDtoRepository")
    public ICustomerDtoRepository customerDtoRepository;

    // ------
    // Life cycle
    // ------
    @Override
    public void attachView(@NonNull TiView view) {
        // The cast throws ClassCastException unless the attached view implements
        // RegisterCustomerView. The field is set before super.attachView so that later calls go
        // through the typed view.
        this.view = (RegisterCustomerView)view;
        super.attachView(this.view);

        // Every value comes from the check-in tablet section of this device's profile: the screen
        // timeout and six email suffixes.
        this.view.initialize(POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getScreenTimeOut(),
                POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getEmailSuffix1(),
                POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getEmailSuffix2(),
                POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getEmailSuffix3(),
                POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getEmailSuffix4(),
                POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getEmailSuffix5(),
                POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getEmailSuffix6());


        // Only the first case below sets this to true: the opt-in option is shown and the customer
        // is new to the store. Then message l2 is used. With opt-in shown for a known customer, l1
        // is used. With opt-in hidden, l1 is used when any loyalty program is active, else l2.
        boolean isLoyaltySignUp = false;
        String message;
        // Only the first company model in the list is consulted for loyalty sign-up settings, here
        // and in onDoneClick.
        if (POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getLoyaltySignUp().getIsShowOptInOption()) {
            if (isNewToStore) {
                isLoyaltySignUp = true;
                message = context.getString(R.string.l2);
            } else
                message =  context.getString(R.string.l1);
        } else if (POSApplication.lookupWrapper.getLookUpLoyaltyProgram().isAnyProgramActive())
            message =  context.getString(R.string.l1);
        else
            message =  context.getString(R.string.l2);

        this.view.setCustomerInfo(phone, currentCustomerRec, message, isLoyaltySignUp);

    }

    // -------
    // Events
    // -------
    public void onDoneClick(String firstName, String lastName, String email, String dob, boolean isLoyaltySignUp){

        //validate data
        if (!validateInput(firstName, lastName, email, dob))
            return;

        //save
        ParmOut<Integer> month = new ParmOut<>();
        ParmOut<Integer> day = new ParmOut<>();
        // Fills month and day from the DOB text. It runs even when DOB entry is turned off, and
        // the results are copied onto the record in both branches.
        Utilities.parseDobToSave(dob, month, day);
        if (currentCustomerRec == null) {

            final SharedCustomerBaseModel customer = customerBl.createEmptyCustomer(POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getStationNum());

            // set default loyalty
            customer.setLoyaltyProgramId("");
            // A new customer gets the default program only if all three hold: they opted in, the
            // company signs up new customers, and a default program exists. Otherwise the id stays
            // the empty string set above.
            if (isLoyaltySignUp) {
                if (POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getLoyaltySignUp().getIsSignUpLoyaltyForNewCust()) {

                    if (POSApplication.lookupWrapper.getLookUpLoyaltyProgram().getDefaultLoyaltyProgram() != null) {
                        customer.setLoyaltyProgramId(POSApplication.lookupWrapper.getLookUpLoyaltyProgram().getDefaultLoyaltyProgram().getId());
                    }
                }
            }

            customer.setFirstName(firstName.trim());
            customer.setLastName(lastName.trim());
            customer.setFullName(Utilities.getCustomerFullName(firstName, lastName));
            customer.setEmail(email.trim());
            customer.setCellPhone(phone);
            customer.setDobMonth(month.getValue());
            customer.setDobDay((day.getValue()));
            // Declining loyalty marks the customer as unsubscribed from both SMS and email; opting
            // in clears both flags.
            customer.setIsSMSUnSubscribe(!isLoyaltySignUp);
            customer.setIsEmailUnSubscribe(!isLoyaltySignUp);

            TinyTask.perform(() -> {

                ParmOut<String> outParam = new ParmOut<>();
                // Checks the phone and email against existing customers. An empty result means no
                // duplicate. A non-empty result is the message to show, and outParam then holds
                // the matching customer's id.
                String result = ruleBl.checkForDuplicateCustomer(context, customer.getCellPhone(), customer.getEmail(), "", outParam);
                if (TextUtils.isEmpty(result)) {

                    // The corp entity comes first because its id is written into ECorpCustomerId
                    // before addCustomer and before the DTO is built from the customer.
                    CouchbaseEntity corpModel = customerBl.addCustomerCorp(customer.getECorpCustomerId(), customer.getCellPhone());

                    CustomerAccountWebApiDto corpApi = customerBl.addCustomerAccount(
                            customer.getCellPhone(),
                            customer.getFirstName(),
                            customer.getLastName(),
                            customer.getEmail(),
                            customer.getDobMonth(),
                            customer.getDobDay());

                    customer.setECorpCustomerId(corpModel.getId());
                    customerBl.addCustomer(customer);
                    SharedCustomerDtoBaseModel dto = dtoMakerBl.makeCustomerString(customer);

                    ArrayList<Object> arrayList = new ArrayList<>();
                    arrayList.add(corpModel);
                    arrayList.add(dto);
                    // The corp entity and the customer DTO are handed to saveBatchAsync together
                    // in one list, along with the channel and the app uid.
                    dbService.saveBatchAsync(arrayList, POSApplication.lookupWrapper.getChannel(), POSApplication.POSApp.getUid());

                    // Web registration runs only when addCustomerAccount returned a DTO. An
                    // exception there is printed and swallowed, so the task still returns true.
                    if (corpApi != null) {
                        try {
                            webApiBl.registerCustomerAccount(corpApi, POSApplication.POSApp.getEnvieAPIKey());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } else {
                    // For a duplicate nothing is saved. The customer takes the existing record's
                    // id, and because the lambda still returns true, onSuccess hands this object
                    // to the listener.
                    view.showMessage(UiUtilities.DialogTitleType.MESSAGE, null, result);
                    customer.setId(outParam.getValue());
                }
                return true;
            }).whenDone(new IDoThis<Boolean>() {
                @Override
                public GifDialog getDialog() {
                    // The dialog is built by AsyncDialog from the presenter's context and supplied
                    // to the task wrapper.
                    return AsyncDialog.createDialog(context);
                }

                @Override
                public void onSuccess(Boolean success) {
                    // The Boolean is ignored because the task only ever returns true; failures
                    // arrive through onFail instead.
                    checkInPresenter.registerCustomerDone(customer, isNewCustomer);
                }

                @Override
                public void onFail(Exception e) {
                    // Any exception thrown from the task body is shown as an error with its
                    // message and stack trace, and the listener is not called.
                    view.showMessage(UiUtilities.DialogTitleType.ERROR, e.getStackTrace(), e.getMessage());
                }
            }).go();
        } else {
            // Only the name, email, DOB and unsubscribe flags are overwritten; the phone and id
            // are kept.
            this.currentCustomerRec.setFirstName(firstName.trim());
            this.currentCustomerRec.setLastName(lastName.trim());
            this.currentCustomerRec.setFullName(Utilities.getCustomerFullName(firstName, lastName));
            this.currentCustomerRec.setEmail(email.trim());
            this.currentCustomerRec.setDobMonth(month.getValue());
            this.currentCustomerRec.setDobDay((day.getValue()));
            this.currentCustomerRec.setIsSMSUnSubscribe(!isLoyaltySignUp);
            this.currentCustomerRec.setIsEmailUnSubscribe(!isLoyaltySignUp);

            if (isNewToStore) {
                // set default loyalty
                this.currentCustomerRec.setLoyaltyProgramId("");
                // The id was cleared just above, so the empty check always passes. A customer new
                // to the store gets the default program whenever they opted in and a default
                // exists.
                if (isLoyaltySignUp && TextUtils.isEmpty(this.currentCustomerRec.getLoyaltyProgramId())) {
                    if (POSApplication.lookupWrapper.getLookUpLoyaltyProgram().getDefaultLoyaltyProgram() != null) {
                        this.currentCustomerRec.setLoyaltyProgramId(POSApplication.lookupWrapper.getLookUpLoyaltyProgram().getDefaultLoyaltyProgram().getId());
                    }
                }
            } else {
                // For a customer already known to the store, a default program is added only when
                // the company setting requires it and the record has no program yet. An existing
                // program is never replaced.
                if (POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getLoyaltySignUp().getIsAlwaysLoyaltyForCurrentCust() && TextUtils.isEmpty(this.currentCustomerRec.getLoyaltyProgramId())) {
                    // set default loyalty
                    if (POSApplication.lookupWrapper.getLookUpLoyaltyProgram().getDefaultLoyaltyProgram() != null) {
                        this.currentCustomerRec.setLoyaltyProgramId(POSApplication.lookupWrapper.getLookUpLoyaltyProgram().getDefaultLoyaltyProgram().getId());
                    }

                }
            }

            // addCustomer runs before the task starts; only building the DTO and saving it happen
            // inside TinyTask.
            customerBl.addCustomer(this.currentCustomerRec);

            TinyTask.perform(() -> {

                SharedCustomerDtoBaseModel dto = dtoMakerBl.makeCustomerString(this.currentCustomerRec);

                ArrayList<Object> arrayList = new ArrayList<>();
                arrayList.add(dto);
                dbService.saveBatchAsync(arrayList, POSApplication.lookupWrapper.getChannel(), POSApplication.POSApp.getUid());

                return true;
            }).whenDone(new IDoThis<Boolean>() {
                @Override
                public GifDialog getDialog() {
                    return AsyncDialog.createDialog(context);
                }

                @Override
                public void onSuccess(Boolean success) {
                    checkInPresenter.registerCustomerDone(currentCustomerRec, isNewCustomer);
                }

                @Override
                public void onFail(Exception e) {
                    view.showMessage(UiUtilities.DialogTitleType.ERROR, e.getStackTrace(), e.getMessage());
                }
            }).go();
        }
    }

    // ----------
    // Validation
    // ----------
    public boolean validateInput(String firstNameStr, String lastNameStr, String emailStr, String dobStr) {
        // First name and last name are required only when their flags are set; the first failing
        // check shows its message and stops the rest.
        if (isGetName && TextUtils.isEmpty(firstNameStr)) {
            view.showMessage(UiUtilities.DialogTitleType.MESSAGE, null, "Please enter your First Name");
            return false;
        }

        if (isGetLastName && TextUtils.isEmpty(lastNameStr)) {
            view.showMessage(UiUtilities.DialogTitleType.MESSAGE, null, "Please enter your Last Name");
            return false;
        }


        // An empty email passes even when email entry is on; a non-empty one must match Android's
        // EMAIL_ADDRESS pattern.
        if (isGetEmail && !TextUtils.isEmpty(emailStr)) {
            if (!Patterns.EMAIL_ADDRESS.matcher(emailStr).matches()) {
                view.showMessage(UiUtilities.DialogTitleType.MESSAGE, null, "Email is not in the correct format. Please try again");
                return false;
            }
        }

        if (isGetDob && !TextUtils.isEmpty(dobStr)) {
            // The input must be exactly five characters, as in mm/dd. For example, "3/15" has four
            // characters and is rejected here before any date check runs.
            if (dobStr.length() != 5) {
                view.showMessage(UiUtilities.DialogTitleType.MESSAGE, null, "DOB must be 5 characters (Ex. mm/dd)");
                return false;
            }

            ParmOut<Integer> month = new ParmOut<>();
            ParmOut<Integer> day = new ParmOut<>();
            Utilities.parseDobToSave(dobStr, month, day);

            // The parsed month and day must then pass DateUtils.isValidDate, so a text of the
            // right length can still be refused.
            boolean canDOB = DateUtils.isValidDate(month.getValue(), day.getValue());

            if (!canDOB) {
                view.showMessage(UiUtilities.DialogTitleType.MESSAGE, null, "This is not a valid Birthdate. Please try again");
                return false;
            }
        }

        return true;
    }
}
