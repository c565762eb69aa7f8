/*
 * Declares the screen calls of the per-visit done page, each marked to run on the main thread so
 * results from background work can update the UI.
 */
package com.pelrirex.checkin.ui.checkin.fragments.checkindone;

import com.pelrirex.checkin.ui.helpers.PFTiView;

import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThread;

public interface CheckInDonePerVisitView extends PFTiView {
  @CallOnMainThread
  void showMDoneMessage(int waitListNumber, int localPoints, String doneCustomerName, int widthOfStarBox);

  @CallOnMainThread
  void initialize(int autoCloseTime);
}
