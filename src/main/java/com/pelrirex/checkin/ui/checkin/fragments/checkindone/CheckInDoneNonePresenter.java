/*
 * Gives the shorter done screen its data. On attach it sets the view's timeout from the tablet
 * profile, then shows a message built by the check-in presenter together with the wait-list number
 * from the DTO.
 */
package com.pelrirex.checkin.ui.checkin.fragments.checkindone;

import androidx.annotation.NonNull;

import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.model.dto.CheckInDto;
import com.pelrirex.checkin.ui.checkin.CheckInPresenter;
import com.pelrirex.checkin.ui.helpers.PFTiPresenter;

import net.grandcentrix.thirtyinch.TiView;

public class CheckInDoneNonePresenter extends PFTiPresenter {
    public CheckInDoneNoneView view;
    public CallBackListener checkInPresenter;
    public CheckInDto checkInDto ;

    public CheckInDoneNonePresenter(CheckInPresenter checkInPresenter, CheckInDto checkInDto) {
        // CheckInPresenter is stored as a CallBackListener, so it must implement that interface.
        this.checkInPresenter = checkInPresenter;
        this.checkInDto = checkInDto;
    }

    public interface CallBackListener {
        void checkInDoneDone();
        String getDoneMessage(String customerName,boolean isNewCustomer);
    }

    @Override
    public void attachView(@NonNull TiView v) {
        view = (CheckInDoneNoneView) v;
        super.attachView(v);
        // initialize comes before showDone, so the timer is already running when the message and
        // wait number appear.
        view.initialize(POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getScreenTimeOut());
        showDone();
    }

    private void showDone(){
        String message = checkInPresenter.getDoneMessage(checkInDto.getWaitingListRec().getCustomerInfo().getFirstName(), checkInDto.getIsNewCustomer());
        view.showMDoneMessage(checkInDto.getWaitingListRec().getWaitListNum(),message);
    }
}
