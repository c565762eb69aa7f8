/*
 * Callbacks that LoginPresenter drives on the activity; ThirtyInch's @CallOnMainThread runs each
 * of them on the main thread.
 */
package com.pelrirex.checkin.ui.login;

import com.pelrirex.checkin.ui.helpers.PFTiView;

import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThread;

public interface LoginView extends PFTiView {

    @CallOnMainThread
    void getCodeToActivate(boolean isSupportActivation);

    @CallOnMainThread
    void initialize();

    @CallOnMainThread
    void killApp();

    @CallOnMainThread
    void startApp(boolean isDownloadFiles);
}
