/*
 * Runs the tablet check-in flow. A phone number is looked up. A found customer may be shown
 * today's appointments or asked for missing details, and an unknown one is registered. A
 * waiting-list record is then built, the customer may be sent to the prize-wheel screen, and the
 * record is saved, announced, optionally printed and followed by a done screen. Background work
 * goes through TinyTask.perform(...).whenDone(...).go(): onSuccess continues the flow and onFail
 * shows an error dialog. The steps share the checkInDto and stationNum fields, and settings read
 * from POSApplication.lookupWrapper choose each branch.
 */
package com.pelrirex.checkin.ui.checkin.checkincommands;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.pelrirex.checkin.InternetCheck;
import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.R;
import com.pelrirex.checkin.asyncwrapper.AsyncDialog;
import com.pelrirex.checkin.asyncwrapper.IDoThis;
import com.pelrirex.checkin.asyncwrapper.TinyTask;
import com.pelrirex.checkin.bl.foh.CustomerBl;
import com.pelrirex.checkin.bl.foh.DtoMakerBl;
import com.pelrirex.checkin.bl.foh.RuleBl;
import com.pelrirex.checkin.bl.foh.ThermalPrintBl;
import com.pelrirex.checkin.bl.foh.WaitingListBl;
import com.pelrirex.checkin.bl.foh.WebApiBl;
import com.pelrirex.checkin.helper.DateUtils;
import com.pelrirex.checkin.helper.ParmOut;
import com.pelrirex.checkin.model.AppointmentServiceModel;
import com.pelrirex.checkin.model.AppointmentStatus;
import com.pelrirex.checkin.model.CheckApptMethod;
import com.pelrirex.checkin.model.CouchbaseEntity;
import com.pelrirex.checkin.model.PrintMethod;
import com.pelrirex.checkin.model.ProfileBaseModel;
import com.pelrirex.checkin.model.RetentionType;
import com.pelrirex.checkin.model.ServiceStatus;
import com.pelrirex.checkin.model.SharedCustomerBaseModel;
import com.pelrirex.checkin.model.SharedCustomerDtoBaseModel;
import com.pelrirex.checkin.model.UserInfoBaseModel;
import com.pelrirex.checkin.model.WaitingListBaseModel;
import com.pelrirex.checkin.model.WaitingListItemBaseModel;
import com.pelrirex.checkin.model.api.CustomerAccountWebApiDto;
import com.pelrirex.checkin.model.dto.AppointmentParm;
import com.pelrirex.checkin.model.dto.CheckInDto;
import com.pelrirex.checkin.repository.ICorpCustomerRepository;
import com.pelrirex.checkin.repository.ICustomerDtoRepository;
import com.pelrirex.checkin.repository.IWaitingListRepository;
import com.pelrirex.checkin.services.DBService;
import com.pelrirex.checkin.ui.checkin.CheckInView;
import com.pelrirex.checkin.util.RetroStream;
import com.pelrirex.checkin.util.ToastService;
import com.pelrirex.checkin.util.UiUtilities;
import com.rakezbohara.gifdialog.GifDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Keeps the state of one check-in for one view. Steps that pass through a fragment screen resume
 * by calling the public methods, or the static ...From helpers, on this same instance, so
 * checkInDto carries over between screens.
 */
public class CheckInCustomer {

    @Inject
    @Named("customerDtoRepository")
    public ICustomerDtoRepository customerDtoRepository;

    @Inject
    @Named("waitingListRepository")
    public IWaitingListRepository waitingListRepository;

    @Inject
    @Named("corpCustomerRepository")
    public ICorpCustomerRepository corpCustomerRepository;

    @Inject
    public DtoMakerBl dtoMakerBl;
    @Inject
    public DBService dbService;
    @Inject
    public WaitingListBl waitingListBl;
    @Inject
    public RuleBl ruleBl;
    @Inject
    public WebApiBl webApiBl;
    @Inject
    public CustomerBl customerBl;
    @Inject
    public ThermalPrintBl thermalPrintBl;

    /**
     * Receives every message dialog and every fragment-load request. Nothing here checks it for
     * null.
     */
    public CheckInView view;
    /**
     * Used to create the progress dialogs and to read string resources, such as the next-available
     * and offline-appointment labels.
     */
    public Context context;
    /**
     * Set only in checkInByPhone from the station profile. Until that runs it is 0, and that value
     * is copied into every CheckInDto built here.
     */
    public int stationNum;
    /**
     * The check-in in progress. It is rebuilt by registerNewCustomer, checkInOrRegisterCustomer
     * and checkInWithAppointments, and read by doCheckInApptDone. Background callbacks and later
     * screens rely on this field and not on a local copy.
     */
    public CheckInDto checkInDto;

    public CheckInCustomer(CheckInView view, Context context){
        this.view = view;
        this.context = context;
        // Injection happens here, so every @Inject field is filled before any other method can
        // touch it.
        POSApplication.ServicesComponent.inject(this);
    }

    /**
     * Entry point for a typed phone number. The guards run in order: internet on, business date
     * equals today, station profile present, exactly 10 characters after hyphens are removed.
     * Every failure shows a message and clears the phone box; the business-date message comes from
     * isBusinessDateSet itself. A match goes to the existing-customer path and no match goes to
     * registration.
     */
    public void checkInByPhone(String cellPhone){
        if(POSApplication.POSApp.getIsInternetOn()) {
            if (isBusinessDateSet()) {
                ProfileBaseModel stationProfile = POSApplication.lookupWrapper.getLookUpProfile().getMyProfile();
                if (stationProfile != null) {
                    stationNum = stationProfile.getStationNum();
                    // Only hyphens are stripped. For example, "555-123-4567" becomes 10 characters
                    // and passes, while "(555) 123 4567" stays 14 characters and is rejected at
                    // the next check.
                    final String phone = cellPhone.replace("-", "");
                    if (phone.length() == 10) {
                        // The repository query runs off the UI thread and is scoped to the current
                        // uid. When several customers share the number, the first one returned is
                        // used.
                        TinyTask.perform(() -> {
                            List<SharedCustomerDtoBaseModel> list = customerDtoRepository.getCustomerByPhone(phone, POSApplication.POSApp.getUid());
                            if (list.size() > 0) {
                                return list.get(0);
                            } else {
                                return null;
                            }
                        }).whenDone(new IDoThis<SharedCustomerDtoBaseModel>() {
                            @Override
                            public GifDialog getDialog() {
                                return AsyncDialog.createDialog(context);
                            }

                            @Override
                            public void onFail(Exception e) {
                                // Any exception from the lookup is shown with its stack trace, and
                                // the phone box is cleared so the user can retry.
                                view.showMessage(UiUtilities.DialogTitleType.ERROR, e.getStackTrace(), e.getMessage());
                                view.clearPhone();
                            }

                            @Override
                            public void onSuccess(SharedCustomerDtoBaseModel customerDtoBaseModel) {
                                // A null result means no customer had this phone. An existing
                                // customer continues with showRefererFirst false, and a new one
                                // with true.
                                if (customerDtoBaseModel != null) {
                                    SharedCustomerBaseModel customerBaseModel = dtoMakerBl.parseCustomer(customerDtoBaseModel);
                                    checkInExistingCustomer(CheckInCustomer.this, customerBaseModel, false);
                                } else {
                                    registerNewCustomerFrom(CheckInCustomer.this, phone,true);
                                }
                                // Cleared after the next screen or task has been started, on both
                                // paths.
                                view.clearPhone();
                            }
                        }).go();
                    } else {
                        view.showMessage(UiUtilities.DialogTitleType.MESSAGE, null, "Please enter a 10-digit Phone Number");
                        view.clearPhone();
                    }
                } else {
                    view.showMessage(UiUtilities.DialogTitleType.MESSAGE, null, "This station is not setup for Check-In");
                    view.clearPhone();
                }
            } else {
                // No message here, because isBusinessDateSet has already shown why it returned
                // false.
                view.clearPhone();
            }
        }else{
            view.showMessage(UiUtilities.DialogTitleType.MESSAGE, null, "Your internet is down!!! Please check your connection and try again");
            view.clearPhone();
        }
    }

    /**
     * Static entry so outside code can resume the existing-customer path on a given instance. It
     * only forwards to that instance's doCheckIn.
     */
    public static void checkInExistingCustomer(CheckInCustomer source, SharedCustomerBaseModel customerBaseModel,boolean showRefererFirst){
        source.doCheckIn(customerBaseModel, showRefererFirst);
    }

    /**
     * The station's CheckApptMethod decides whether appointments are shown. ALWAYS always opens
     * the appointment screen, even with an empty list. HAS_APPOINTMENT opens it only when the
     * customer has matching appointments and otherwise goes straight to checkInOrRegisterCustomer.
     * Any other value skips appointments. In each direct call isGetAppt is false, so the later
     * step goes to category or game and not back to appointments.
     */
    private void doCheckIn(SharedCustomerBaseModel c, boolean showRefererFirst) {

        //check for today's new appointments of this customer
        switch (POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getCheckApptMethod()) {
            case ALWAYS:
                // Keeps only NEW appointments of this customer whose date number exactly equals
                // the first business day's date in milliseconds, sorted earliest service start
                // first. doCheckInApptDone uses the first entry for the appointment id and time.
                List<AppointmentServiceModel> waitingAppointments = RetroStream.getStream(POSApplication.lookupWrapper.getLookUpAppointmentService().getAppointmentServiceModels())
                        .filter(a -> a.getAppointmentDateNum().doubleValue() == POSApplication.lookupWrapper.getLookUpBusinessDay().getBusinessDayBaseModels().get(0).getBusinessDate().getTime())
                        .filter(a -> a.getAppointmentStatus().equals(AppointmentStatus.NEW))
                        .filter(b -> b.getCustomerInfo().getId().equals(c.getId()))
                        .sortBy(s -> s.getServiceStartTimeNum())//smallest number first
                        .collect(Collectors.toList());

                // Both branches open the same screen. The only difference is whether the list is
                // filled or empty, and an empty list leads to an offline appointment in
                // doCheckInApptDone.
                if (waitingAppointments.size() > 0) {
                    AppointmentParm appointmentParm = new AppointmentParm();
                    appointmentParm.setAppointmentServiceModels(waitingAppointments);
                    view.loadCheckInApptFragment(appointmentParm, c);
                } else {
                    AppointmentParm appointmentParm = new AppointmentParm();
                    appointmentParm.setAppointmentServiceModels(new ArrayList<>());
                    view.loadCheckInApptFragment(appointmentParm, c);
                }
                break;
            case HAS_APPOINTMENT:
                List<AppointmentServiceModel> waitingAppointments1 = RetroStream.getStream(POSApplication.lookupWrapper.getLookUpAppointmentService().getAppointmentServiceModels())
                        .filter(a -> a.getAppointmentDateNum().doubleValue() == POSApplication.lookupWrapper.getLookUpBusinessDay().getBusinessDayBaseModels().get(0).getBusinessDate().getTime())
                        .filter(a -> a.getAppointmentStatus().equals(AppointmentStatus.NEW))
                        .filter(b -> b.getCustomerInfo().getId().equals(c.getId()))
                        .sortBy(s -> s.getServiceStartTimeNum())//smallest number first
                        .collect(Collectors.toList());

                // Same filter as the ALWAYS case. Here an empty result skips the appointment
                // screen completely.
                if (waitingAppointments1.size() > 0) {
                    AppointmentParm appointmentParm = new AppointmentParm();
                    appointmentParm.setAppointmentServiceModels(waitingAppointments1);
                    view.loadCheckInApptFragment(appointmentParm, c);
                } else {
                    checkInOrRegisterCustomer(c, false, showRefererFirst);
                }
                break;
            default:
                checkInOrRegisterCustomer(c, false, showRefererFirst);
                break;
        }
    }

    /**
     * Static entry that forwards to the instance's registerNewCustomer, so a caller holding the
     * instance can start registration.
     */
    public static void registerNewCustomerFrom(CheckInCustomer source,String cellPhone, boolean showRefererFirst){
        source.registerNewCustomer(cellPhone, showRefererFirst);
    }

    /**
     * When the station asks for a name, the registration screen opens with the station's field
     * flags, isGetAppt true and no customer. Otherwise a blank customer carrying only the phone is
     * created and checked for duplicates in the background. It is then either stored as new or
     * replaced by the existing customer's id, and the flow continues with
     * showRefererOrAppointments.
     */
    private void registerNewCustomer(String phone, boolean showRefererFirst) {
        if(POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getIsGetName()){
            //get name
            view.loadRegisterCustomerFragment(phone, POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getIsGetName(),
                    POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getIsGetLastName(),
                    POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getIsGetEmail(),
                    POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getIsGetDob(),
                    true, showRefererFirst, null);
        }else{
            SharedCustomerBaseModel customerBaseModel = customerBl.createEmptyCustomer(POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getStationNum());
            // A default loyalty program is attached only when the company signs new customers up
            // automatically and a default program exists. Otherwise the loyalty id stays as
            // createEmptyCustomer left it.
            if(POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getLoyaltySignUp().getIsSignUpLoyaltyForNewCust() && POSApplication.lookupWrapper.getLookUpLoyaltyProgram().getDefaultLoyaltyProgram() != null){
                customerBaseModel.setLoyaltyProgramId(POSApplication.lookupWrapper.getLookUpLoyaltyProgram().getDefaultLoyaltyProgram().getId());
            }
            // Names are blank because this branch runs only when the station does not collect a
            // name.
            customerBaseModel.setFirstName("");
            customerBaseModel.setLastName("");
            customerBaseModel.setFullName("");
            customerBaseModel.setCellPhone(phone);

            TinyTask.perform(() -> {
                ParmOut<String> out = new ParmOut<>();
                // An empty message means no duplicate. When one exists, the message describes it
                // and out receives the existing customer's id, which is used in the else branch.
                String message = ruleBl.checkForDuplicateCustomer(context, customerBaseModel.getCellPhone(),customerBaseModel.getEmail(),"", out);
                if (TextUtils.isEmpty(message)) {
                    // Only this branch sets isNewCustomer. checkForGame reads that flag when the
                    // game is limited to new customers.
                    checkInDto = new CheckInDto();
                    checkInDto.setIsNewCustomer(true);
                    checkInDto.setStationNum(stationNum);
                    checkInDto.setIsUnpaidTicket(customerBaseModel.getIsUnpaid());
                    checkInDto.setLocalPoints(customerBaseModel.getPointsBalance());
                    checkInDto.setLoyaltyProgramId(customerBaseModel.getLoyaltyProgramId());
                    checkInDto.setCustomerBaseModel(customerBaseModel);
                    CouchbaseEntity customerCorp= customerBl.addCustomerCorp(customerBaseModel.getECorpCustomerId(), customerBaseModel.getCellPhone());
                    CustomerAccountWebApiDto customerAccountWebApi = customerBl.addCustomerAccount(customerBaseModel.getCellPhone(), customerBaseModel.getFirstName(),customerBaseModel.getLastName(), customerBaseModel.getEmail(), customerBaseModel.getDobMonth(),customerBaseModel.getDobDay());
                    // The corp id must be copied from the entity returned by addCustomerCorp
                    // before 237 reads it and before addCustomer and makeCustomerString use the
                    // customer. Otherwise the DTO and the saved customer would carry the earlier
                    // id.
                    customerBaseModel.setECorpCustomerId(customerCorp.getId());
                    checkInDto.setCorpCustomerId(customerBaseModel.getECorpCustomerId());
                    customerBl.addCustomer(customerBaseModel);
                    SharedCustomerDtoBaseModel dtoBaseModel =  dtoMakerBl.makeCustomerString(customerBaseModel);
                    ArrayList<Object> entities = new ArrayList<>();
                    entities.add(customerCorp);
                    entities.add(dtoBaseModel);
                    // The corp entity and the customer DTO are handed to the database service
                    // together in one batch.
                    dbService.saveBatchAsync( entities, POSApplication.lookupWrapper.getChannel(), POSApplication.POSApp.getUid());
                    // The web account is registered only when addCustomerAccount returned a DTO. A
                    // failure there is only printed and does not fail the task, so check-in still
                    // continues.
                    if(customerAccountWebApi!=null){
                        try {
                            webApiBl.registerCustomerAccount(customerAccountWebApi, POSApplication.POSApp.getEnvieAPIKey() );
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // For a duplicate, the blank customer takes the existing id, no records are
                    // written, and the DTO is built without the new-customer flag.
                    view.showMessage(UiUtilities.DialogTitleType.MESSAGE, null, message);
                    customerBaseModel.setId(out.getValue());
                    checkInDto = new CheckInDto();
                    checkInDto.setStationNum(stationNum);
                    checkInDto.setIsUnpaidTicket(customerBaseModel.getIsUnpaid());
                    checkInDto.setLocalPoints(customerBaseModel.getPointsBalance());
                    checkInDto.setLoyaltyProgramId(customerBaseModel.getLoyaltyProgramId());
                    checkInDto.setCorpCustomerId(customerBaseModel.getECorpCustomerId());
                    checkInDto.setCustomerBaseModel(customerBaseModel);
                }
                // The value is not used. onSuccess only needs to know the task finished, after
                // either branch.
                return true;
            }).whenDone(new IDoThis() {
                @Override
                public GifDialog getDialog() {
                    return AsyncDialog.createDialog(context);
                }

                @Override
                public void onFail(Exception e) {
                    view.showMessage(UiUtilities.DialogTitleType.ERROR, e.getStackTrace(), e.getMessage());
                }

                @Override
                public void onSuccess(Object o) {
                    // The waiting record is made on the UI callback once checkInDto has been
                    // assigned in the task. It is then carried to the referer or appointment step.
                    checkInDto.setWaitingListRec(waitingListBl.createCheckIn(customerBaseModel));
                    showRefererOrAppointments(checkInDto);
                }
            }).go();
        }
    }

    /**
     * Checks the customer against the fields the station collects. For example, if the station
     * asks for a birth date and the customer has month 5 but day 0, the registration screen opens
     * for that customer. When nothing is missing, a fresh CheckInDto is built, loyalty may be
     * enrolled, and a waiting record is created. isGetAppt then sends the flow to referer or
     * appointments, or to category or game.
     */
    public void checkInOrRegisterCustomer(SharedCustomerBaseModel customerBaseModel, boolean isGetAppt, boolean showRefererFirst) {
        boolean isGetNeeded = false;

        if (POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getIsGetName() == true)
            if (TextUtils.isEmpty(customerBaseModel.getFirstName()))
                isGetNeeded = true;
        if (POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getIsGetLastName() == true)
            if (TextUtils.isEmpty(customerBaseModel.getLastName()))
                isGetNeeded = true;
        if (POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getIsGetDob()) {
            if (customerBaseModel.getDobDay() == 0 || customerBaseModel.getDobMonth() == 0) {
                isGetNeeded = true;
            }
        }
        if (POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getIsGetEmail() == true)
            if (TextUtils.isEmpty(customerBaseModel.getEmail()))
                isGetNeeded = true;

        // The existing customer is passed so the registration screen can fill in its gaps, not
        // create a second record.
        if (isGetNeeded) {
            view.loadRegisterCustomerFragment(customerBaseModel.getCellPhone(), POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getIsGetName(),
                    POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getIsGetLastName(),
                    POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getIsGetEmail(),
                    POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getIsGetDob(),
                    isGetAppt, showRefererFirst, customerBaseModel);
        } else {
            // A new DTO without the new-customer flag. Anything left in checkInDto from an earlier
            // attempt is dropped.
            checkInDto = new CheckInDto();
            checkInDto.setStationNum(stationNum);
            checkInDto.setIsUnpaidTicket(customerBaseModel.getIsUnpaid());
            checkInDto.setLocalPoints(customerBaseModel.getPointsBalance());
            checkInDto.setLoyaltyProgramId(customerBaseModel.getLoyaltyProgramId());
            checkInDto.setCorpCustomerId(customerBaseModel.getECorpCustomerId());
            checkInDto.setCustomerBaseModel(customerBaseModel);

            // An existing customer with no loyalty program is enrolled in the default one when the
            // company always enrolls current customers and a default exists. The updated customer
            // DTO is saved in the background before the flow continues.
            if (POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getLoyaltySignUp().getIsAlwaysLoyaltyForCurrentCust() && TextUtils.isEmpty(customerBaseModel.getLoyaltyProgramId()) && POSApplication.lookupWrapper.getLookUpLoyaltyProgram().getDefaultLoyaltyProgram() != null) {
                customerBaseModel.setLoyaltyProgramId(POSApplication.lookupWrapper.getLookUpLoyaltyProgram().getDefaultLoyaltyProgram().getId());
                TinyTask.perform(() -> {
                    ArrayList<Object> entities = new ArrayList<>();

                    SharedCustomerDtoBaseModel dtoBaseModel = dtoMakerBl.makeCustomerString(customerBaseModel);

                    entities.add(dtoBaseModel);
                    dbService.saveBatchAsync(entities, POSApplication.lookupWrapper.getChannel(), POSApplication.POSApp.getUid());

                    return true;
                }).whenDone(new IDoThis<Boolean>() {
                    @Override
                    public GifDialog getDialog() {
                        return AsyncDialog.createDialog(context);
                    }

                    @Override
                    public void onFail(Exception e) {
                        view.showMessage(UiUtilities.DialogTitleType.ERROR, e.getStackTrace(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        checkInDto.setWaitingListRec(waitingListBl.createCheckIn(customerBaseModel));

                        // The same continuation as 350–355, but it runs only after the save task
                        // succeeds.
                        if (isGetAppt) {
                            showRefererOrAppointments(checkInDto);
                        } else {
                            showCategoryOrCheckIn(checkInDto);
                        }
                    }
                }).go();
            } else {
                checkInDto.setWaitingListRec(waitingListBl.createCheckIn(customerBaseModel));
                if (isGetAppt) {
                    showRefererOrAppointments(checkInDto);
                } else {
                    showCategoryOrCheckIn(checkInDto);
                }
            }
        }
    }

    /**
     * Called after the appointment screen. A DTO attached to the parm by showRefererOrAppointments
     * is reused, so its new-customer flag and any waiting record made earlier survive. Otherwise a
     * fresh one is built, and the customer fields are copied in either way.
     */
    public void checkInWithAppointments(AppointmentParm appointmentParm, SharedCustomerBaseModel customerBaseModel) {
        try{
            checkInDto = appointmentParm.getCheckInDto() != null ? appointmentParm.getCheckInDto() : new CheckInDto();
            checkInDto.setStationNum(stationNum);
            checkInDto.setIsUnpaidTicket(customerBaseModel.getIsUnpaid());
            checkInDto.setLocalPoints(customerBaseModel.getPointsBalance());
            checkInDto.setLoyaltyProgramId(customerBaseModel.getLoyaltyProgramId());
            checkInDto.setCorpCustomerId(customerBaseModel.getECorpCustomerId());
            checkInDto.setCustomerBaseModel(customerBaseModel);
            List<Object> entities = new ArrayList<>();

            // Same default-loyalty rule as in checkInOrRegisterCustomer. The DTO is built here, so
            // the list is non-empty only when enrollment happened.
            if (POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getLoyaltySignUp().getIsAlwaysLoyaltyForCurrentCust() && TextUtils.isEmpty(customerBaseModel.getLoyaltyProgramId()) && POSApplication.lookupWrapper.getLookUpLoyaltyProgram().getDefaultLoyaltyProgram() != null) {
                customerBaseModel.setLoyaltyProgramId(POSApplication.lookupWrapper.getLookUpLoyaltyProgram().getDefaultLoyaltyProgram().getId());
                SharedCustomerDtoBaseModel dtoBaseModel = dtoMakerBl.makeCustomerString(customerBaseModel);
                entities.add(dtoBaseModel);
            }

            // The save task runs only when there is something to save. Otherwise the flow
            // completes synchronously with no progress dialog.
            if(entities.size()>0){
                TinyTask.perform(() -> {
                    dbService.saveBatchAsync(entities, POSApplication.lookupWrapper.getChannel(), POSApplication.POSApp.getUid());
                    return true;
                }).whenDone(new IDoThis<Boolean>() {
                    @Override
                    public GifDialog getDialog() {
                        return AsyncDialog.createDialog(context);
                    }

                    @Override
                    public void onFail(Exception e) {
                        view.showMessage(UiUtilities.DialogTitleType.ERROR, e.getStackTrace(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        doCheckInApptDoneFrom(CheckInCustomer.this, customerBaseModel, appointmentParm);
                    }
                }).go();
            }else {
                doCheckInApptDone(customerBaseModel, appointmentParm);
            }
        }catch (Exception e){
            view.showMessage(UiUtilities.DialogTitleType.ERROR, e.getStackTrace(), e.getMessage());
        }
    }

    /**
     * Static forwarder to the instance's sendWaitingListNotify, used from saveAndFinishCheckIn's
     * success callback.
     */
    public static void sendWaitingListNotifyFrom(CheckInCustomer source, String waitingItemId,List<WaitingListItemBaseModel> items){
        source.sendWaitingListNotify(waitingItemId, items);
    }

    /**
     * Sends the employee notification only when the company's SMS-on-check-in setting is on and
     * isNotifyEmployee finds an employee to tell. It also first checks for internet, then calls
     * the web API on an AsyncTask thread so the UI thread is not blocked. Errors become a toast
     * and do not affect the finished check-in.
     */
    private void sendWaitingListNotify(String waitingItemId, List<WaitingListItemBaseModel> items) {
        //if checked in with service and employee and waiting list notification is checked in settings
        if (POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getCompanySalon().getWaitingListSetting().getIsSmsEmployeeCheckIn() && isNotifyEmployee(items)) {
            new InternetCheck(POSApplication.POSApp.getIsPingTool(), isInternetAvailabe -> {
                if (isInternetAvailabe) {
                    AsyncTask.execute(()-> {
                        try {
                            webApiBl.sendWaitListNotifyEmployee(waitingItemId, POSApplication.POSApp.getEnvieAPIKey());
                        }catch (Exception ex){
                            ToastService.postToastMessage(ex.getMessage());
                        }
                    });
                }
            });
        }
    }

    /**
     * Groups items by employee id. It returns true as soon as one group has at least one
     * not-notified item with a non-empty id and no notified item with a non-empty id. For example,
     * [A unnotified] gives true, and [A unnotified, A notified] gives false. Items with an empty
     * id, such as next-available ones, never count either way.
     */
    private boolean isNotifyEmployee(List<WaitingListItemBaseModel> items) {
        List<Map.Entry<String, List<WaitingListItemBaseModel>>> itemsOfOneEmployee = RetroStream.getStream(items)
                .groupBy(a -> a.getUserInfo().getId())
                .collect(Collectors.toList());

        for (Map.Entry<String, List<WaitingListItemBaseModel>> userItems : itemsOfOneEmployee) {
            List<WaitingListItemBaseModel> oneUserItems = userItems.getValue();
            long countNotNotified = RetroStream.getStream(oneUserItems).filter(b -> b.getIsNotify() == false).filter(c -> !c.getUserInfo().getId().equals("")).count();
            if (countNotNotified > 0) {
                long countNotified = RetroStream.getStream(oneUserItems).filter(b -> b.getIsNotify()).filter(c -> !c.getUserInfo().getId().equals("")).count();
                if (countNotified == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * When the station shows the referer screen, that screen comes first. Otherwise the
     * appointment screen opens only under ALWAYS, with an empty list. Every other method goes on
     * to category or game.
     */
    public void showRefererOrAppointments(CheckInDto checkInDto) {
        if (POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getIsShowReferer() == true) {
            view.loadReferer(checkInDto);
        } else {
            //only load appointment when always setting
            CheckApptMethod checkApptMethod = POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getCheckApptMethod();
            if (checkApptMethod.equals(CheckApptMethod.ALWAYS)) {
                AppointmentParm appointmentParm = new AppointmentParm();
                appointmentParm.setAppointmentServiceModels(new ArrayList<>());
                // Attaching the DTO lets checkInWithAppointments pick up the same check-in and not
                // start a new one.
                appointmentParm.setCheckInDto(checkInDto);
                view.loadCheckInApptFragment(appointmentParm, checkInDto.getCustomerBaseModel());
            } else {
                showCategoryOrCheckIn(checkInDto);
            }
        }
    }


    /**
     * Static forwarder used from the save callback in checkInWithAppointments to finish on this
     * instance.
     */
    public static void doCheckInApptDoneFrom(CheckInCustomer source,SharedCustomerBaseModel customerBaseModel, AppointmentParm appointmentParm){
        source.doCheckInApptDone(customerBaseModel, appointmentParm);
    }

    /**
     * Requires checkInDto to be set already. Its waiting record is created from the customer
     * unless the check-in already has one (a new customer's, with the referer choice), then one
     * zero-price item is added per appointment service.
     */
    private void doCheckInApptDone(SharedCustomerBaseModel customerBaseModel, AppointmentParm appointmentParm) {
        try {
            if (checkInDto.getWaitingListRec() == null) {
                checkInDto.setWaitingListRec(waitingListBl.createCheckIn(customerBaseModel));
            }
            checkInDto.setCustomerBaseModel(customerBaseModel);
            // The appointment id and time come from the first entry, which is the earliest when
            // the list came from doCheckIn's sort. The begin-time number is read as epoch
            // milliseconds.
            if (appointmentParm.getAppointmentServiceModels().size() > 0) {
                checkInDto.getWaitingListRec().setAppointmentId(appointmentParm.getAppointmentServiceModels().get(0).getAppointmentId());
                checkInDto.getWaitingListRec().setAppointmentTime(new Date(appointmentParm.getAppointmentServiceModels().get(0).getBeginTimeNum().longValue()));
                checkInDto.getWaitingListRec().setIsOfflineAppt(false);
                for (AppointmentServiceModel appointmentServiceModel : appointmentParm.getAppointmentServiceModels()) {
                    WaitingListItemBaseModel wi = new WaitingListItemBaseModel();
                    wi.setPrice(0.0);
                    wi.setItemId(appointmentServiceModel.getMenuItemId());
                    wi.setItemName(appointmentServiceModel.getItemName());
                    wi.setIsNotify(false);
                    UserInfoBaseModel userInfo = new UserInfoBaseModel();
                    // A NON_REQUEST service has no chosen employee. It gets an empty id and the
                    // next-available label, so isNotifyEmployee ignores it.
                    if(appointmentServiceModel.getRetentionType().equals(RetentionType.NON_REQUEST)){
                        userInfo.setId("");
                        userInfo.setFirstName("");
                        userInfo.setLastName("");
                        userInfo.setNickName(context.getString(R.string.next_available));

                    }else {
                        userInfo.setId(appointmentServiceModel.getUserInfo().getId());
                        userInfo.setFirstName(appointmentServiceModel.getUserInfo().getFirstName());
                        userInfo.setLastName(appointmentServiceModel.getUserInfo().getLastName());
                        userInfo.setNickName(appointmentServiceModel.getUserInfo().getNickName());
                    }
                    wi.setUserInfo(userInfo);
                    // Items are appended to the record's existing list and do not replace it.
                    checkInDto.getWaitingListRec().getWaitingListItems().add(wi);
                }
            } else {
                // With no appointments, the check-in is marked offline with no appointment id and
                // the current time. It gets one placeholder item for next available.
                checkInDto.getWaitingListRec().setAppointmentId("");
                checkInDto.getWaitingListRec().setAppointmentTime(DateUtils.now());
                checkInDto.getWaitingListRec().setIsOfflineAppt(true);
                WaitingListItemBaseModel wi = new WaitingListItemBaseModel();
                wi.setPrice(0.0);
                wi.setItemId("");
                wi.setItemName(context.getString(R.string.offline_appt));
                wi.setIsNotify(false);
                UserInfoBaseModel userInfo = new UserInfoBaseModel();
                userInfo.setId("");
                userInfo.setFirstName("");
                userInfo.setLastName("");
                userInfo.setNickName(context.getString(R.string.next_available));
                wi.setUserInfo(userInfo);
                checkInDto.getWaitingListRec().getWaitingListItems().add(wi);
            }
            checkForGame(checkInDto);
        }catch (Exception e){
            view.showMessage(UiUtilities.DialogTitleType.ERROR, e.getStackTrace(), e.getMessage());
        }
    }

    /**
     * Decides whether the prize wheel is shown before saving. The wheel is never shown when no
     * game is played today. Open entries are this business's waiting-list records that are not
     * DONE and have the same phone, and only the first one's spin flag is read. When the game is
     * limited to new customers, an open entry shows the wheel only if the customer is new and that
     * entry has not spun. With no open entry, the wheel is shown to new customers only, or to
     * everyone when the game is not limited. In all other cases the check-in is saved directly.
     */
    public void checkForGame(CheckInDto checkInDto) {
        //the spinning wheel is only offered when the game is played today
        if (ruleBl.isPlayGameToday(POSApplication.lookupWrapper.getLookUpBusinessDay().getBusinessDayBaseModels().get(0).getBusinessDate())) {
            List<WaitingListBaseModel> wlList = RetroStream
                    .getStream(POSApplication.lookupWrapper.getLookUpWaitingList().getWaitingListBaseModels())
                    .filter(w -> !w.getServiceStatus().equals(ServiceStatus.DONE))
                    .filter(l -> l.getCustomerInfo().getPhone().equals(checkInDto.getWaitingListRec().getCustomerInfo().getPhone()))
                    .collect(Collectors.toList());
            if (wlList.size() > 0) {
                if (POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getGame().getIsOnlyNewCustomer()) {
                    if (checkInDto.getIsNewCustomer() && !wlList.get(0).getWaitTotal().getIsSpin()) {
                        //new customer who has not spun, should spin
                        view.loadSpinningWheelFragment(checkInDto);
                    } else {
                        //not a new customer or has spun, don't spin now
                        saveAndFinishCheckIn(checkInDto);
                    }
                } else {
                    if (!wlList.get(0).getWaitTotal().getIsSpin()) {
                        //has not spun, should spin
                        view.loadSpinningWheelFragment(checkInDto);
                    } else {
                        saveAndFinishCheckIn(checkInDto);
                    }
                }
            } else {
                //no open waiting list entry for this customer
                if (POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getGame().getIsOnlyNewCustomer()) {
                    if (checkInDto.getIsNewCustomer()) {
                        view.loadSpinningWheelFragment(checkInDto);
                    } else {
                        saveAndFinishCheckIn(checkInDto);
                    }
                } else {
                    view.loadSpinningWheelFragment(checkInDto);
                }
            }
        } else {
            // No game today, so the check-in is saved straight away.
            saveAndFinishCheckIn(checkInDto);
        }
    }

    /**
     * In the background, saveWaitingList fills the entity list and returns the wait number. It
     * also puts the waiting id into wparm and a points value into pparm. The points replace the
     * DTO's local points only when the point-survey setting is on. On success, the employee
     * notification is sent, a wait slip may be printed, and a done screen is picked.
     */
    public void saveAndFinishCheckIn(CheckInDto checkInDto) {
        try {
            TinyTask.perform(() -> {
                ArrayList<Object> entities = new ArrayList<>();
                ParmOut<String> wparm = new ParmOut<>();
                ParmOut<Integer> pparm = new ParmOut<>();
                int waitListNum = waitingListBl.saveWaitingList(entities, checkInDto.getWaitingListRec(), checkInDto.getCustomerBaseModel(), wparm, pparm);
                if (POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getCompanySalon().getWaitingListSetting().getIsCheckInIssuePointSurvey()) {
                    checkInDto.setLocalPoints(pparm.getValue());
                }
                // The wait number is stored on the record before the batch is saved, and the slip
                // printed in onSuccess reads it.
                checkInDto.getWaitingListRec().setWaitListNum(waitListNum);
                dbService.saveBatchAsync(entities, POSApplication.lookupWrapper.getChannel(), POSApplication.POSApp.getUid());
                // The waiting id is returned so onSuccess can pass it to the employee
                // notification.
                return wparm.getValue();
            }).whenDone(new IDoThis<String>() {
                @Override
                public GifDialog getDialog() {
                    return AsyncDialog.createDialog(context);
                }

                @Override
                public void onFail(Exception e) {
                    view.showMessage(UiUtilities.DialogTitleType.ERROR, e.getStackTrace(), e.getMessage());
                }

                @Override
                public void onSuccess(String waitingId) {

                    sendWaitingListNotifyFrom(CheckInCustomer.this, waitingId,checkInDto.getWaitingListRec().getWaitingListItems());
                    //station printer is checked and print method is to printer
                    if (POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getPrinterOption().getIsStationPrinter() && POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getPrintMethod().equals(PrintMethod.TO_PRINTER)) {
                        //print wait slip
                        String wait_slip = thermalPrintBl.getWaitTicket(checkInDto.getWaitingListRec());
                        // A slip is printed only when the station has a printer and the tablet's
                        // print method is TO_PRINTER. The first argument is the wait number as
                        // text, and the third is the tablet's wait-slip setting, passed through as
                        // is.
                        POSApplication.printerWrapper
                                .printWaitSlip(String.valueOf(checkInDto.getWaitingListRec().getWaitListNum()), wait_slip, POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getWaitSlipNum());
                    }

                    // A loyalty-specific done screen is picked only when the check-in has a
                    // loyalty program, some program is active and the station shows point
                    // balances. The company's redemption type then chooses among FIXED, PER_VISIT
                    // and MATRIX, and a type outside those three loads no screen. Every other
                    // combination shows the plain done screen.
                    if (!TextUtils.isEmpty(checkInDto.getLoyaltyProgramId())) {
                        if (POSApplication.lookupWrapper.getLookUpLoyaltyProgram().isAnyProgramActive()) {
                            if (POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getIsShowPointBalance()) {
                                if (!TextUtils.isEmpty(checkInDto.getLoyaltyProgramId())) {
                                    switch (POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getLoyaltyRedemption().getRedemptionType()) {
                                        case FIXED:
                                            view.loadCheckInDoneFragment(checkInDto);
                                            break;
                                        case PER_VISIT:
                                            view.loadCheckInDonePerVisitFragment(checkInDto);
                                            break;
                                        case MATRIX:
                                            view.loadCheckInDoneRangeFragment(checkInDto);
                                            break;
                                    }
                                } else {
                                    view.loadCheckInDoneFragment(checkInDto);
                                }
                            } else {
                                    view.loadCheckInDoneNoneFragment(checkInDto);
                            }
                        } else {
                            view.loadCheckInDoneNoneFragment(checkInDto);
                        }
                    } else {
                        view.loadCheckInDoneNoneFragment(checkInDto);
                    }

                }
            }).go();
        } catch (Exception e) {
            view.showMessage(UiUtilities.DialogTitleType.ERROR, e.getStackTrace(), e.getMessage());
        }
    }


    /**
     * Returns true only when the lookup data is loaded and the first business day's date equals
     * DateUtils.today() by Date.equals, which compares to the millisecond. Otherwise it shows why,
     * including the business date formatted as MM/dd/yyyy, and returns false.
     */
    private boolean isBusinessDateSet() {
        if (POSApplication.lookupWrapper != null) {
            Date lookupbusday = POSApplication.lookupWrapper.getLookUpBusinessDay().getBusinessDayBaseModels().get(0).getBusinessDate();
            if (DateUtils.today().equals(lookupbusday)) {
                return true;
            } else {
                view.showMessage(UiUtilities.DialogTitleType.MESSAGE, null, String.format("Business Date is not set. System date is showing %s", DateUtils.format(lookupbusday, "MM/dd/yyyy", Locale.US)));
            }
        } else {
            view.showMessage(UiUtilities.DialogTitleType.MESSAGE, null, "Lookup values were not set. Please exit and try again");
        }
        return false;
    }


    /**
     * When the station uses categories, the category pager opens for the customer to pick
     * services. Otherwise the flow goes straight to the game check.
     */
    public void showCategoryOrCheckIn(CheckInDto checkInDto){
        //check for category
        if (POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getIsCategory() == true){
            view.loadCategoryPagerFragment(checkInDto);
        } else {
            //start with an empty check-in item list
            checkInDto.getWaitingListRec().setWaitingListItems(new ArrayList<>());
            // The record reaches the game step with no items, so any items added earlier are
            // discarded on this path.
            checkForGame(checkInDto);
        }
    }

}
