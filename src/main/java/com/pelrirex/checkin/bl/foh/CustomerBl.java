/*
 * Customer rules for check-in: preparing local customer records, building corporate customer
 * records and account DTOs, and computing loyalty points. createEmptyCustomer fills every field
 * with neutral defaults. addCustomer stamps identity, channel and counters onto a record that has
 * no id yet. Corporate records are found through ICorpCustomerRepository by id or phone, and a new
 * one with zeroed points is built when none is found. getCustomerPoints pairs points with the
 * IRuleBl redemption value. Ids, channels and uids come from the global POSApplication lookup
 * state, which must be loaded first.
 */
package com.pelrirex.checkin.bl.foh;

import android.text.TextUtils;

import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.helper.DateUtils;
import com.pelrirex.checkin.helper.ModelHelper;
import com.pelrirex.checkin.model.ECorpCustomerBaseModel;
import com.pelrirex.checkin.model.GenderType;
import com.pelrirex.checkin.model.SharedCustomerBaseModel;
import com.pelrirex.checkin.model.api.CustomerAccountWebApiDto;
import com.pelrirex.checkin.model.dto.CustomerPointDto;
import com.pelrirex.checkin.repository.ICorpCustomerRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;
import javax.inject.Named;

public class CustomerBl implements ICustomerBl {
    public IRuleBl ruleBl;
    public ICorpCustomerRepository corpCustomerRepository;
    
    @Inject
    public CustomerBl(@Named("ruleBl") IRuleBl ruleBl, @Named("corpCustomerRepository") ICorpCustomerRepository corpCustomerRepository) {
        this.ruleBl = ruleBl;
        this.corpCustomerRepository = corpCustomerRepository;
    }
    
    /**
     * Changes the given customer in place; nothing is saved here.
     */
    public void addCustomer(SharedCustomerBaseModel customer) {
        // Only a customer without an id counts as new; an existing customer keeps its counters and
        // dates, and only the two contact flags below are refreshed.
        if (TextUtils.isEmpty(customer.getId())) {
            customer.setChannels(POSApplication.lookupWrapper.getChannel());
            customer.setId(ModelHelper.formatIdFs("", POSApplication.lookupWrapper.getChannel()));
            // The uid list is replaced with a single entry, this application's uid.
            customer.setUid(new ArrayList<>());
            customer.getUid().add(POSApplication.POSApp.getUid());
            customer.setMemberId("");
            // Create date is today, while first and last visit take the default date.
            customer.setCreateDate(DateUtils.today());
            customer.setFirstVisit(DateUtils.getDefaultDate());
            customer.setLastVisit(DateUtils.getDefaultDate());
            customer.setVisitCount(0);
            customer.setTotalSpent(0d);
            customer.setCreateFromStation(POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getStationNum());
            customer.setPointsEarned(0);
            customer.setPointsRedeemed(0);
            customer.setLastUsedPoints(0);
            customer.setPointsBalance(0);
            customer.setLastFBCheckIn(DateUtils.getDefaultDate());
            customer.setIsActive(true);
            customer.setIsSelected(false);
            customer.setApptNoShowCount(0);
            customer.setApptCancelCount(0);
            customer.setKits(new ArrayList<>());
        }
        // Flags follow the current fields: null or empty gives false, and any non-empty text gives
        // true.
        customer.setIsEmail(!TextUtils.isEmpty(customer.getEmail()));
        customer.setIsCellPhone(!TextUtils.isEmpty(customer.getCellPhone()));
    }
    
    
    /**
     * Returns null when cellPhone is null or empty, so callers must check; the other values are
     * copied as given, unchecked.
     */
    public CustomerAccountWebApiDto addCustomerAccount(String cellPhone, String firstName, String lastName, String email, int DobMonth, int DobDay) {
        CustomerAccountWebApiDto customerAccountWebApiDto = null;
        if (!TextUtils.isEmpty(cellPhone)) {
            customerAccountWebApiDto = new CustomerAccountWebApiDto();
            customerAccountWebApiDto.firstname = firstName;
            customerAccountWebApiDto.lastname = lastName;
            customerAccountWebApiDto.cellPhone = cellPhone;
            customerAccountWebApiDto.email = email;
            customerAccountWebApiDto.dobMonth = DobMonth;
            customerAccountWebApiDto.dobDay = DobDay;
        }
        return customerAccountWebApiDto;
    }
    
    /**
     * Three outcomes: with no id, the first phone match is reused; with an id, the record found by
     * that id is reused; otherwise a new record with zeroed points is built. The phone is set on
     * every result.
     */
    public ECorpCustomerBaseModel addCustomerCorp(String eCorpCustomerId, String phone) throws InterruptedException, ExecutionException {
        ECorpCustomerBaseModel eCorpCustomerBaseModel;
        if (TextUtils.isEmpty(eCorpCustomerId)) {
            List<ECorpCustomerBaseModel> eCorpCustomerBaseModels = corpCustomerRepository.getByPhone(phone, POSApplication.POSApp.getUid());
            // The repository must return a list, possibly empty; only the first of several phone
            // matches is used.
            if (eCorpCustomerBaseModels.size() > 0) {
                eCorpCustomerBaseModel = eCorpCustomerBaseModels.get(0);
            } else {
                eCorpCustomerBaseModel = new ECorpCustomerBaseModel();
                // The new record takes the corporate sync channel, but its id is built from the
                // local lookup channel.
                eCorpCustomerBaseModel.setChannels(POSApplication.POSApp.getDefaultSyncGatewayCorpChannel());
                eCorpCustomerBaseModel.setId(ModelHelper.formatIdFs("", POSApplication.lookupWrapper.getChannel()));
                // Franchise stores take the corporate uid list; others get a list holding only
                // their own uid.
                if (POSApplication.POSApp.getIsFranchise()) eCorpCustomerBaseModel.setUid(POSApplication.POSApp.getCorpUids());
                else {
                    eCorpCustomerBaseModel.setUid(new ArrayList<>());
                    eCorpCustomerBaseModel.getUid().add(POSApplication.POSApp.getUid());
                }
                eCorpCustomerBaseModel.setIsActive(true);
                eCorpCustomerBaseModel.setLastVisitDate(DateUtils.getDefaultDate());
                eCorpCustomerBaseModel.setPointsEarned(0);
                eCorpCustomerBaseModel.setPointsRedeemed(0);
                eCorpCustomerBaseModel.setLastUsedPoints(0);
                eCorpCustomerBaseModel.setIsEmailUnsubscribe(false);
                eCorpCustomerBaseModel.setIsSMSUnsubscribe(false);
            }
        } else {
            eCorpCustomerBaseModel = corpCustomerRepository.findById(eCorpCustomerId, POSApplication.POSApp.getUid(), ECorpCustomerBaseModel.class);
            // An id with no stored record leads to a new record with a fresh id, not
            // eCorpCustomerId.
            if (eCorpCustomerBaseModel == null) {
                eCorpCustomerBaseModel = new ECorpCustomerBaseModel();
                eCorpCustomerBaseModel.setChannels(POSApplication.POSApp.getDefaultSyncGatewayCorpChannel());
                eCorpCustomerBaseModel.setId(ModelHelper.formatIdFs("", POSApplication.lookupWrapper.getChannel()));
                if (POSApplication.POSApp.getIsFranchise()) eCorpCustomerBaseModel.setUid(POSApplication.POSApp.getCorpUids());
                else {
                    eCorpCustomerBaseModel.setUid(new ArrayList<>());
                    eCorpCustomerBaseModel.getUid().add(POSApplication.POSApp.getUid());
                }
                eCorpCustomerBaseModel.setIsActive(true);
                eCorpCustomerBaseModel.setLastVisitDate(DateUtils.getDefaultDate());
                eCorpCustomerBaseModel.setPointsEarned(0);
                eCorpCustomerBaseModel.setPointsRedeemed(0);
                eCorpCustomerBaseModel.setLastUsedPoints(0);
                eCorpCustomerBaseModel.setIsEmailUnsubscribe(false);
                eCorpCustomerBaseModel.setIsSMSUnsubscribe(false);
            }
        }
        // Set last so it applies to found and new records alike; nothing is saved here.
        eCorpCustomerBaseModel.setPhone(phone);
        return eCorpCustomerBaseModel;
    }
    
    /**
     * Only the station number comes from the caller; gender defaults to FEMALE, and SMS and email
     * reminders are on while call reminders are off.
     */
    public SharedCustomerBaseModel createEmptyCustomer(int stationNum) {
        SharedCustomerBaseModel customer = new SharedCustomerBaseModel();
        customer.setLoyaltyProgramId("");
        customer.setCellPhone("");
        customer.setOtherPhone("");
        customer.setIsCellPhone(false);
        customer.setIsEmail(false);
        customer.setIsReminderSms(true);
        customer.setIsReminderEmail(true);
        customer.setIsReminderCall(false);
        customer.setEmail("");
        customer.setGender(GenderType.FEMALE);
        customer.setKits(new ArrayList<>());
        customer.setMemberId("");
        customer.setFirstName("");
        customer.setLastName("");
        customer.setFullName("");
        customer.setDobDay(0);
        customer.setDobMonth(0);
        customer.setNotes("");
        customer.setCreateFromStation(stationNum);
        // Create date starts as the default date; addCustomer replaces it with today, since this
        // record has no id.
        customer.setCreateDate(DateUtils.getDefaultDate());
        customer.setFirstVisit(DateUtils.getDefaultDate());
        customer.setLastVisit(DateUtils.getDefaultDate());
        customer.setVisitCount(0);
        customer.setTotalSpent(0d);
        customer.setECorpCustomerId("");
        customer.setPointsEarned(0);
        customer.setPointsRedeemed(0);
        customer.setPointsBalance(0);
        customer.setLastUsedPoints(0);
        customer.setIsEmailUnSubscribe(false);
        customer.setIsSMSUnSubscribe(false);
        customer.setLastFBCheckIn(DateUtils.getDefaultDate());
        customer.setIsActive(true);
        customer.setIsSelected(false);
        return customer;
    }
    
    /**
     * The local points always go into localPoints; franchise points and the redemption value
     * depend on the branch below.
     */
    public CustomerPointDto getCustomerPoints(String eCorpCustomerId, int customerPoints) {
        CustomerPointDto customerPointDto = new CustomerPointDto();
        customerPointDto.setIsFranchise(POSApplication.POSApp.getIsFranchise());
        customerPointDto.setLocalPoints(customerPoints);
        customerPointDto.setFranchisePoints(0);
        if (POSApplication.POSApp.getIsFranchise()) {
            try {
                List<ECorpCustomerBaseModel> customers = corpCustomerRepository.getById(eCorpCustomerId, POSApplication.POSApp.getUid());
                if (customers.size() > 0) {
                    // Franchise points are earned plus redeemed, e.g. 80 earned and 20 redeemed
                    // give 100, and the redemption value is then based on 100 instead of the local
                    // points.
                    int FPoint = customers.get(0).getPointsEarned() + customers.get(0).getPointsRedeemed();
                    customerPointDto.setFranchisePoints(FPoint);
                    double rVal = ruleBl.getLoyaltyRedemptionValue(FPoint);
                    customerPointDto.setRedemptionValue(rVal);
                } else {
                    // With no corporate match, the redemption value falls back to the local
                    // points.
                    customerPointDto.setFranchisePoints(0);
                    double rVal = ruleBl.getLoyaltyRedemptionValue(customerPoints);
                    customerPointDto.setRedemptionValue(rVal);
                }
            } catch (Exception ex) {
                // If the franchise lookup throws, the same local-points fallback is used.
                customerPointDto.setFranchisePoints(0);
                double rVal = ruleBl.getLoyaltyRedemptionValue(customerPoints);
                customerPointDto.setRedemptionValue(rVal);
            }
        } else {
            // Outside a franchise, franchise points stay 0 and the redemption value uses the local
            // points.
            customerPointDto.setFranchisePoints(0);
            double rVal = ruleBl.getLoyaltyRedemptionValue(customerPoints);
            customerPointDto.setRedemptionValue(rVal);
        }
        return customerPointDto;
    }
}
