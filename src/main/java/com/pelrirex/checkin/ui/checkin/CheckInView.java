/*
 * Declares the screen operations the check-in logic can request from its view: loading each step
 * of the check-in flow, showing slideshow, advertising and screen-saver content, reporting
 * connectivity, and restarting or closing the app. Each method carries ThirtyInch's
 * @CallOnMainThread, so a call made from a background thread is run on the Android main thread.
 * Each returns void, so the caller gets nothing back from a call.
 */
package com.pelrirex.checkin.ui.checkin;

import com.pelrirex.checkin.model.CustomerDisplayBaseModel;
import com.pelrirex.checkin.model.SharedCustomerBaseModel;
import com.pelrirex.checkin.model.SlideshowImageBaseModel;
import com.pelrirex.checkin.model.dto.AppointmentParm;
import com.pelrirex.checkin.model.dto.CheckInDto;
import com.pelrirex.checkin.ui.helpers.PFTiView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThread;

public interface CheckInView extends PFTiView {

    /**
     * The six booleans share one type, so the compiler cannot catch two passed in the wrong order.
     * Callers must keep the unsuffixed three before the three ending in 1.
     */
    @CallOnMainThread
    void loadRegisterCustomerFragment(String phone, boolean isNoNName, boolean isNoNPhone, boolean isNoNEmail, boolean isNoNName1, boolean isNoNPhone1, boolean isNoNEmail1, SharedCustomerBaseModel data);

    @CallOnMainThread
    void loadTechPagerFragment(CheckInDto checkInDto);

    @CallOnMainThread
    void loadCategoryPagerFragment(CheckInDto mCheckInDto);

    @CallOnMainThread
    void loadReferer(CheckInDto dtoList);

    @CallOnMainThread
    void loadSpinningWheelFragment(CheckInDto checkInDto);

    /**
     * The four done screens are separate methods, so the caller chooses which variant appears, not
     * the view.
     */
    @CallOnMainThread
    void loadCheckInDoneFragment(CheckInDto vm);

    @CallOnMainThread
    void loadCheckInDoneNoneFragment(CheckInDto vm);

    @CallOnMainThread
    void loadCheckInDonePerVisitFragment(CheckInDto vm);

    @CallOnMainThread
    void loadCheckInDoneRangeFragment(CheckInDto vm);

    @CallOnMainThread
    void openAdvertise(boolean displayImage, ArrayList<String> images);

    @CallOnMainThread
    void killApp();

    @CallOnMainThread
    void restartApp();

    @CallOnMainThread
    void closeCurrentFragment();

    @CallOnMainThread
    void clearPhone();

    @CallOnMainThread
    void initialize(boolean advertisesOnStart, String countryCode, String phone);

    @CallOnMainThread
    void loadCheckInApptFragment(AppointmentParm data, SharedCustomerBaseModel data1);

    @CallOnMainThread
    void loadStoreLogo(String storeLogoUrl, Date dateStamp);

    @CallOnMainThread
    void showInternetStatus(boolean online);

    @CallOnMainThread
    void startSlideShow(List<SlideshowImageBaseModel> slideList, CustomerDisplayBaseModel mCustomerDisplay, int mSlideShowDelay);

    @CallOnMainThread
    void startScreenSaverTimer(int screenSaverTimeout, boolean toggleScreenSaver);

    @CallOnMainThread
    void removeSplash();


}
