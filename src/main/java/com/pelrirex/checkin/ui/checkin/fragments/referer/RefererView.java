/*
 * View contract for the referer screen; initialize receives the idle timeout in seconds and runs
 * on the main thread.
 */
package com.pelrirex.checkin.ui.checkin.fragments.referer;

import com.pelrirex.checkin.ui.helpers.PFTiView;

import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThread;

public interface RefererView extends PFTiView {
    @CallOnMainThread
    void initialize(int seconds);
}
