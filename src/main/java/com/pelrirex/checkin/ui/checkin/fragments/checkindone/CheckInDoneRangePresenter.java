/*
 * Drives the ranged check-in-done screen. On attach it starts the view with the screen timeout
 * from the tablet profile. fetchCustomerPoints reads the customer's points through CustomerBl.
 * PointsCallback wraps that work as an IDoThis and shows either an error or the wait-list number
 * with franchise or local points. The callback reaches the presenter's context, view and
 * checkInDto through its presenter reference, so the view must be attached before it fires.
 */
package com.pelrirex.checkin.ui.checkin.fragments.checkindone;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.asyncwrapper.AsyncDialog;
import com.pelrirex.checkin.asyncwrapper.IDoThis;
import com.pelrirex.checkin.bl.foh.CustomerBl;
import com.pelrirex.checkin.model.dto.CheckInDto;
import com.pelrirex.checkin.model.dto.CustomerPointDto;
import com.pelrirex.checkin.ui.checkin.CheckInPresenter;
import com.pelrirex.checkin.ui.helpers.PFTiPresenter;
import com.pelrirex.checkin.util.UiUtilities;
import com.rakezbohara.gifdialog.GifDialog;

import javax.inject.Inject;

import net.grandcentrix.thirtyinch.TiView;

public class CheckInDoneRangePresenter extends PFTiPresenter {

    public Context context;
    public CallBackListener checkInPresenter;
    public CheckInDoneRangeView view;
    public CheckInDto checkInDto;

    @Inject
    public CustomerBl customerBl;

    /**
     * Injection runs at the end of construction, so customerBl is set before any other method is
     * called; the CheckInPresenter passed in is stored under its CallBackListener type.
     */
    public CheckInDoneRangePresenter(CheckInPresenter checkInPresenter, Context context, CheckInDto checkInDto) {
        this.checkInPresenter = checkInPresenter;
        this.context = context;
        this.checkInDto = checkInDto;
        POSApplication.ServicesComponent.inject(this);
    }

    @Override
    public void attachView(@NonNull TiView tiView) {
        // Fails with ClassCastException if the attached view does not implement
        // CheckInDoneRangeView; the field is set before super so later calls can use it.
        view = (CheckInDoneRangeView) tiView;
        super.attachView(view);
        view.initialize(POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getScreenTimeOut());
    }

    public CustomerPointDto fetchCustomerPoints() {
        // Runs synchronously on the calling thread, passing both the corporate customer id and the
        // locally held points from the check-in.
        return customerBl.getCustomerPoints(checkInDto.getCorpCustomerId(), checkInDto.getLocalPoints());
    }

    public static class PointsCallback implements IDoThis<CustomerPointDto> {
        public final CheckInDoneRangePresenter presenter;
        public final String message;
        public final int mode;

        /**
         * mode is passed unchanged as the fourth argument of showMDoneMessage.
         */
        public PointsCallback(CheckInDoneRangePresenter presenter, String message, int mode) {
            this.presenter = presenter;
            this.message = message;
            this.mode = mode;
        }

        @Override
        public GifDialog getDialog() {
            // Each call builds a new progress dialog bound to the presenter's context.
            return AsyncDialog.createDialog(this.presenter.context);
        }

        @Override
        public void onFail(Exception e) {
            // Hands the view both the failure's stack trace and its message for the error dialog.
            this.presenter.view.showMessage(UiUtilities.DialogTitleType.ERROR, e.getStackTrace(), e.getMessage());
        }

        @Override
        public void onSuccess(CustomerPointDto customerPoints) {
            // Franchise customers are shown franchise points and others local points, with all
            // other arguments the same. Redemption comes from the first company base model, so an
            // empty list throws here.
            if (customerPoints.getIsFranchise()) {
                this.presenter.view.showMDoneMessage(this.presenter.checkInDto.getWaitingListRec().getWaitListNum(), customerPoints.getFranchisePoints(), this.message, this.mode, POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getLoyaltyRedemption());
            } else {
                this.presenter.view.showMDoneMessage(this.presenter.checkInDto.getWaitingListRec().getWaitListNum(), customerPoints.getLocalPoints(), this.message, this.mode, POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getLoyaltyRedemption());
            }

        }
    }

    /**
     * The parent presenter satisfies this, as the constructor's assignment shows; the screen
     * reports completion and asks for its greeting text through it.
     */
    public interface CallBackListener {
        void checkInDoneDone();

        String getDoneMessage(String customerName, boolean isNewCustomer);
    }

}
