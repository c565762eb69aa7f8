package com.pelrirex.checkin.ui.checkin.fragments.checkindone;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.bl.foh.CustomerBl;
import com.pelrirex.checkin.model.dto.CheckInDto;
import com.pelrirex.checkin.model.dto.CustomerPointDto;
import com.pelrirex.checkin.ui.checkin.CheckInPresenter;
import com.pelrirex.checkin.ui.helpers.PFTiPresenter;

import javax.inject.Inject;

import net.grandcentrix.thirtyinch.TiView;

/**
 * Loads the points shown on the done screen. The callback field takes a CheckInPresenter, so that
 * class must implement CallBackListener.
 */
public class CheckInDoneRangePresenter extends PFTiPresenter {

    public Context context;
    public CallBackListener checkInPresenter;
    public CheckInDoneRangeView view;
    public CheckInDto checkInDto;

    @Inject
    public CustomerBl customerBl;

    public CheckInDoneRangePresenter(CheckInPresenter checkInPresenter, Context context, CheckInDto checkInDto) {
        this.checkInPresenter = checkInPresenter;
        this.context = context;
        this.checkInDto = checkInDto;
        // Injection runs in the constructor, so customerBl is set before fetchCustomerPoints can
        // be called.
        POSApplication.ServicesComponent.inject(this);
    }

    @Override
    public void attachView(@NonNull TiView tiView) {
        // Any view that is not a CheckInDoneRangeView fails here with a ClassCastException.
        view = (CheckInDoneRangeView) tiView;
        super.attachView(view);
        // Every link of the profile chain must be non-null.
        view.initialize(POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getScreenTimeOut());
    }

    public CustomerPointDto fetchCustomerPoints() {
        return customerBl.getCustomerPoints(checkInDto.getCorpCustomerId(), checkInDto.getLocalPoints());
    }

    public interface CallBackListener {
        void checkInDoneDone();

        String getDoneMessage(String keypageMsg, boolean givePoints);
    }

}
