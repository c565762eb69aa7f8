/*
 * Contract for device media: checking a folder for images and downloading the wheel, slideshow
 * images and advertising videos from file URLs.
 */
package com.pelrirex.checkin.bl.foh;

import android.content.Context;

import com.pelrirex.checkin.model.EAdvertisingBaseModel;
import com.pelrirex.checkin.model.SlideshowImageBaseModel;

import java.util.List;

public interface ISlideShowBl {
    boolean isThereImageInFolder(Context context, String folder);
    void downloadWheel(Context context, String WheelGuid, String url, String folder);
    void downloadSlideShow(Context context, int slideshowId, String slideshowGuid, List<SlideshowImageBaseModel> list, String fileUrl);
    void downloadCommercialVideo(Context context, List<EAdvertisingBaseModel> advertisingBaseModels, String fileUrl);
}
