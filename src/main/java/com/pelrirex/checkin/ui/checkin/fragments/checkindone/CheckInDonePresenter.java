/*
 * Drives the check-in done screen. When a view attaches, it starts the view's auto-close timer
 * from the tablet profile's screen timeout and then shows the done message. The message text comes
 * from the callback listener. If the check-in has an active loyalty program, customer points are
 * fetched in a background task behind a dialog and passed to the view; otherwise zero points are
 * shown at once. customerBl must be injected before attachView runs, which the constructor does
 * through the services component.
 */
package com.pelrirex.checkin.ui.checkin.fragments.checkindone;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;


import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.asyncwrapper.AsyncDialog;
import com.pelrirex.checkin.asyncwrapper.IDoThis;
import com.pelrirex.checkin.asyncwrapper.TinyTask;
import com.pelrirex.checkin.bl.foh.CustomerBl;
import com.pelrirex.checkin.model.dto.CheckInDto;
import com.pelrirex.checkin.model.dto.CustomerPointDto;
import com.pelrirex.checkin.ui.checkin.CheckInPresenter;
import com.pelrirex.checkin.ui.helpers.PFTiPresenter;
import com.pelrirex.checkin.util.UiUtilities;
import com.rakezbohara.gifdialog.GifDialog;

import javax.inject.Inject;

import net.grandcentrix.thirtyinch.TiView;

public class CheckInDonePresenter extends PFTiPresenter {
    @Inject
    public CustomerBl customerBl;

    public CheckInDoneView view;
    public CallBackListener checkInPresenter;

    public CheckInDto checkInDto;
    public Context context;

    /**
     * The check-in presenter is held only as a CallBackListener, so getDoneMessage and
     * checkInDoneDone are the only calls made back into it.
     */
    public CheckInDonePresenter(CheckInPresenter checkInPresenter, Context context, CheckInDto checkInDto) {
        this.context = context;
        this.checkInDto = checkInDto;
        this.checkInPresenter = checkInPresenter;

        // Fills customerBl here; showDone needs it as soon as a view attaches.
        POSApplication.ServicesComponent.inject(this);
    }

    /**
     * Show done page
     */
    private void showDone() {
        //get done message
        String doneMessage = checkInPresenter.getDoneMessage(checkInDto.getWaitingListRec().getCustomerInfo().getFirstName(), checkInDto.getIsNewCustomer());
        // Three outcomes: an empty program id or an inactive program shows zero points
        // immediately, and only an active program waits for a points fetch.
        if (!TextUtils.isEmpty(checkInDto.getLoyaltyProgramId())) {
            // An id that exists but is inactive is treated the same as having no program.
            if(POSApplication.lookupWrapper.getLookUpLoyaltyProgram().isProgramActive(checkInDto.getLoyaltyProgramId())){
                //if customer has a loyalty program, fetch latest points
                TinyTask.perform(() -> customerBl.getCustomerPoints(checkInDto.getCorpCustomerId(), checkInDto.getLocalPoints())).whenDone(new IDoThis<CustomerPointDto>() {
                    @Override
                    public GifDialog getDialog() {
                        // This dialog is shown while the points request runs.
                        return AsyncDialog.createDialog(context);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // On failure the done message is shown without points.
                        view.showMDoneMessage(checkInDto.getWaitingListRec().getWaitListNum(), 0, 0,
                                doneMessage, 0, 0);
                    }

                    @Override
                    public void onSuccess(CustomerPointDto customerPoint) {
                        // Franchise customers see their franchise balance and others their local
                        // balance. Both branches pass the redemption value and the first company
                        // model's fixed-redemption display settings, so the company list must hold
                        // at least one entry.
                        if (customerPoint.getIsFranchise()) {
                            // get franchise points
                            view.showMDoneMessage(checkInDto.getWaitingListRec().getWaitListNum(), customerPoint.getFranchisePoints(),
                                    customerPoint.getRedemptionValue(), doneMessage, POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getLoyaltyRedemption().getShowFixedRedemptionPoints(), POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getLoyaltyRedemption().getShowFixedRedemptionAmount());
                        } else {
                            //get local points
                            view.showMDoneMessage(checkInDto.getWaitingListRec().getWaitListNum(), customerPoint.getLocalPoints(),
                                    customerPoint.getRedemptionValue(), doneMessage, POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getLoyaltyRedemption().getShowFixedRedemptionPoints(), POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getLoyaltyRedemption().getShowFixedRedemptionAmount());
                        }
                    }
                }).go();
            }else{
                //show done message without points if loyalty program is inactive
                view.showMDoneMessage(checkInDto.getWaitingListRec().getWaitListNum(), 0, 0,
                        doneMessage,0, 0 );
            }
        } else {
            //show done message without points if customer has no loyalty program
            view.showMDoneMessage(checkInDto.getWaitingListRec().getWaitListNum(), 0, 0,
                    doneMessage,0, 0 );
        }
    }


    @Override
    public void attachView(@NonNull TiView view) {
        // The cast runs before super.attachView so the field is ready. A view that is not a
        // CheckInDoneView throws ClassCastException here.
        this.view = (CheckInDoneView) view;
        super.attachView(view);
        // The timer starts before showDone, so the countdown already runs while points are
        // loading.
        this.view.initialize(POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getScreenTimeOut());
        showDone();
    }

    /**
     * Callback method for done op
     */
    public interface CallBackListener {
        /***
         * call back method on done
         */
        void checkInDoneDone();

        /***
         * method to fetch the done message
         */
        String getDoneMessage(String name, boolean isNewCustomer);
    }
}
