/*
 * Holds the check-in record and the parent check-in callback for the referer screen. It starts the
 * view's countdown on attach, and it records the chosen option before handing the record back.
 */
package com.pelrirex.checkin.ui.checkin.fragments.referer;

import androidx.annotation.NonNull;

import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.model.RefererOption;
import com.pelrirex.checkin.model.dto.CheckInDto;
import com.pelrirex.checkin.ui.checkin.CheckInPresenter;
import com.pelrirex.checkin.ui.helpers.PFTiPresenter;

import net.grandcentrix.thirtyinch.TiView;

public class RefererPresenter extends PFTiPresenter {
    public CheckInDto checkInDto;
    /**
     * Holds the CheckInPresenter given to the constructor; the fragment also calls refererBack on
     * it directly.
     */
    public CallBackListener checkInPresenter;

    public RefererPresenter(CheckInPresenter checkInPresenter, CheckInDto checkInDto) {
        this.checkInDto = checkInDto;
        this.checkInPresenter = checkInPresenter;
    }

    @Override
    public void attachView(@NonNull TiView view) {
        // initialize runs only after super.attachView, with the screen timeout read from the
        // loaded profile.
        super.attachView(view);
        ((RefererView) view).initialize(POSApplication.lookupWrapper.getLookUpProfile()
                .getMyProfile().getCheckInTablet().getScreenTimeOut());
    }

    public void onDoneClick(RefererOption option) {
        // The option is written into the waiting-list record before refererDone, so the callback
        // receives the updated record.
        checkInDto.getWaitingListRec().setRefererOption(option);
        checkInPresenter.refererDone(checkInDto);
    }

    public interface CallBackListener {
        void refererDone(CheckInDto checkInDto);

        void refererBack();
    }

}
