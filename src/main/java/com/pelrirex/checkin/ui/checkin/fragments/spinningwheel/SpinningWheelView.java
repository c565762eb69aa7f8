/*
 * View contract for the wheel screen; each call is marked to run on the main thread, so the
 * presenter may call it from any thread.
 */
package com.pelrirex.checkin.ui.checkin.fragments.spinningwheel;

import com.pelrirex.checkin.model.WheelOfFortuneSliceBaseModel;
import com.pelrirex.checkin.ui.helpers.PFTiView;

import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThread;

public interface SpinningWheelView extends PFTiView {

    @CallOnMainThread
    void  initialize(int screenTimeOut);
    @CallOnMainThread
    void loadWheelImage();

    @CallOnMainThread
    void showPrize(WheelOfFortuneSliceBaseModel slice);
}
