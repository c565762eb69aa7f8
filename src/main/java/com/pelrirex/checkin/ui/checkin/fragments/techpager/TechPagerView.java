/*
 * Declares the two screen calls the technician presenter makes, both run on the main thread: one
 * sets the screen timeout, and one shows the technician list with the selected services.
 */
package com.pelrirex.checkin.ui.checkin.fragments.techpager;

import com.pelrirex.checkin.model.dto.SelectTechDto;
import com.pelrirex.checkin.ui.helpers.PFTiView;

import java.util.List;

import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThread;

public interface TechPagerView extends PFTiView {
    @CallOnMainThread
    void initialize(Integer screenTimeOut);

    @CallOnMainThread
    void loadWaitQueue(List<SelectTechDto> techList, String service, int serviceCount, boolean isSelectMultiTech, int containerHeight);
}
