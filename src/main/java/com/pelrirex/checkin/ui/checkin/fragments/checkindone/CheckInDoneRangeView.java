/*
 * Callbacks the ranged check-in-done presenter makes on its fragment; CallOnMainThread has
 * ThirtyInch run each call on the Android main thread.
 */
package com.pelrirex.checkin.ui.checkin.fragments.checkindone;

import com.pelrirex.checkin.model.RedemptionBaseModel;
import com.pelrirex.checkin.ui.helpers.PFTiView;

import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThread;

public interface CheckInDoneRangeView extends PFTiView {

    @CallOnMainThread
    void showMDoneMessage(int waitNo, int Points, String msg, int drawerMaxSize, RedemptionBaseModel redemption);

    @CallOnMainThread
    void initialize(int timeOut);
}
