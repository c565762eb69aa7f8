/*
 * View contract for a check-in-done screen showing the wait-list number, local points, an amount
 * and milestone progress. ThirtyInch delivers both calls on the main thread.
 */
package com.pelrirex.checkin.ui.checkin.fragments.checkindone;

import com.pelrirex.checkin.ui.helpers.PFTiView;

import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThread;

public interface CheckInDoneView extends PFTiView {

    @CallOnMainThread
    void showMDoneMessage(int waitListNumber, int localPoints, double amount,
                          String screenMessage, double earnedMileStone, double remainingMileStone);

    @CallOnMainThread
    void initialize(int screenTimeOut);
}
