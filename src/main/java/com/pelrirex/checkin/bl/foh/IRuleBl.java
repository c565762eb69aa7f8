/*
 * Contract for check-in rules: a daily game check for a check-in time and the conversion of points
 * to a redemption value. It also covers survey eligibility for a customer and duplicate-customer
 * checks that report an error message through an out parameter.
 */
package com.pelrirex.checkin.bl.foh;

import android.content.Context;

import com.pelrirex.checkin.helper.ParmOut;
import com.pelrirex.checkin.model.SharedCustomerBaseModel;

import java.util.Date;
import java.util.concurrent.ExecutionException;

public interface IRuleBl {
    boolean isPlayGameToday(Date checkInTime);

    double getLoyaltyRedemptionValue(int poinst);

    String isAllowSendSurvey(SharedCustomerBaseModel customer, boolean isNoneTempCheckIn);

    String checkForDuplicateCustomer(Context context, String firstName, String email, String cellPhone, ParmOut<String> errorMsg) throws InterruptedException, ExecutionException;
}
