/*
 * Turns the file names passed in from the intent into existing files under the app's private
 * marketing/video folder and asks the view to play them at screen size as soon as a view attaches.
 * Nothing is played when the list is empty or none of the named files exist.
 */
package com.pelrirex.checkin.ui.advertise;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pelrirex.checkin.ui.helpers.PFTiPresenter;
import com.pelrirex.checkin.util.Utilities;

import java.io.File;
import java.util.ArrayList;

import net.grandcentrix.thirtyinch.TiView;

/**
 * Class that represents the
 * Advertise Presenter
 */
public class AdvertisePresenter
        extends PFTiPresenter {

    /**
     * {@link Context} instance field of this class.
     */
    public Context context;

    /**
     * {@link ArrayList} of video file names.
     */
    public ArrayList<String> fileList;

    /**
     * {@link AdvertiseView} instance field of this class.
     */
    public AdvertiseView view;

    public AdvertisePresenter(Context context, ArrayList<String> fileList) {
        this.context = context;
        this.fileList = fileList;
    }

    private void startVideo() {
        if (fileList.size() > 0) {
            ArrayList<File> videoList = new ArrayList<>();

            // Names are resolved relative to the app's internal files directory.
            File dir = new File(this.context.getFilesDir(), "marketing/video");

            for (String file : fileList) {
                File f = new File(dir, file);
                // Missing files are dropped, and the rest keep their order from fileList.
                if (f.exists()) {
                    videoList.add(f);
                }
            }

            if (videoList.size() > 0) {
                // The screen dimensions become the player's maximum video size.
                view.playVideo(videoList, Utilities.getScreenWidth(context), Utilities.getScreenHeight(context));
            }
        }
    }

    @Override
    public void attachView(@NonNull TiView view) {
        // The cast requires the attached view to be an AdvertiseView.
        this.view = (AdvertiseView) view;

        super.attachView(this.view);

        // Playback starts after the base attach, and each call to attachView starts it again.
        this.startVideo();
    }
}
