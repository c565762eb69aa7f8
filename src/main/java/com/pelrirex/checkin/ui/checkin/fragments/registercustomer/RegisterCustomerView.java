/*
 * Lists the calls the presenter makes on the screen from attachView: one for the timeout and email
 * suffixes, one for the phone, record, loyalty message and opt-in flag. Both are marked to run on
 * the main thread.
 */
package com.pelrirex.checkin.ui.checkin.fragments.registercustomer;

import com.pelrirex.checkin.model.SharedCustomerBaseModel;
import com.pelrirex.checkin.ui.helpers.PFTiView;

import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThread;

public interface RegisterCustomerView extends PFTiView {
    @CallOnMainThread
    void initialize(int screenTimeOut, String emailSuffix1, String emailSuffix2, String emailSuffix3, String emailSuffix4, String emailSuffix5, String emailSuffix6);

    @CallOnMainThread
    void setCustomerInfo(String phone, SharedCustomerBaseModel currentCustomerRec, String message, boolean isLoyaltySignUp);
}
