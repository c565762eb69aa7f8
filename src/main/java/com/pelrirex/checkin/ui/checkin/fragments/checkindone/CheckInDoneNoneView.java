/*
 * Declares the two calls the presenter makes on the shorter done screen, each marked to run on the
 * main thread.
 */
package com.pelrirex.checkin.ui.checkin.fragments.checkindone;

import com.pelrirex.checkin.ui.helpers.PFTiView;

import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThread;

public interface CheckInDoneNoneView extends PFTiView {
    @CallOnMainThread
    void initialize(int timeOut);

    @CallOnMainThread
    void showMDoneMessage(int waitingNumber,String customerName);
}
