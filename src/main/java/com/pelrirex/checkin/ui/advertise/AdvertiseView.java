package com.pelrirex.checkin.ui.advertise;

import com.pelrirex.checkin.ui.helpers.PFTiView;

import java.io.File;
import java.util.List;

import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThread;

/**
 * Interface that represents the {@link AdvertiseView}.
 */
public interface AdvertiseView
        extends PFTiView {

    /**
     * Method that is used to play Video in the view.
     *
     * @param videoList {@link List} of video files
     */
    @CallOnMainThread
    void playVideo(List<File> videoList, final int width, final int height);
}
