/*
 * Prepares the check-in completion screen once its view attaches. It starts the view's countdown
 * with the tablet's screen timeout, and then works out how many visit stamps to show. Points are
 * loaded in a background task only when the check-in names a loyalty program that exists and is
 * active; otherwise zero stamps are shown. The stamp total always comes from the first company's
 * redemption points. The CallBackListener supplies the greeting text and ends the check-in.
 */
package com.pelrirex.checkin.ui.checkin.fragments.checkindone;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.annimon.stream.Collectors;
import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.asyncwrapper.AsyncDialog;
import com.pelrirex.checkin.asyncwrapper.IDoThis;
import com.pelrirex.checkin.asyncwrapper.TinyTask;
import com.pelrirex.checkin.bl.foh.CustomerBl;
import com.pelrirex.checkin.model.LoyaltyProgramBaseModel;
import com.pelrirex.checkin.model.dto.CheckInDto;
import com.pelrirex.checkin.model.dto.CustomerPointDto;
import com.pelrirex.checkin.ui.checkin.CheckInPresenter;
import com.pelrirex.checkin.ui.helpers.PFTiPresenter;
import com.pelrirex.checkin.util.RetroStream;
import com.pelrirex.checkin.util.UiUtilities;
import com.rakezbohara.gifdialog.GifDialog;

import java.util.List;

import javax.inject.Inject;

import net.grandcentrix.thirtyinch.TiView;

public class CheckInDonePerVisitPresenter extends PFTiPresenter {
    /**
     * Declared as the callback interface; the constructor takes a CheckInPresenter, so that class
     * implements CallBackListener.
     */
    public CallBackListener checkInPresenter;
    @Inject
    public CustomerBl customerBl;
    public CheckInDonePerVisitView view;
    public Context context;
    public CheckInDto checkInDto;

    public CheckInDonePerVisitPresenter(CheckInPresenter checkInPresenter, Context context, CheckInDto checkInDto) {
        this.checkInPresenter = checkInPresenter;
        this.context = context;
        this.checkInDto = checkInDto;
        // Injection runs in the constructor, so customerBl is set before attachView can call
        // showDone.
        POSApplication.ServicesComponent.inject(this);
    }

    @Override
    public void attachView(@NonNull TiView view) {
        // The attached view has to implement CheckInDonePerVisitView, or this cast fails.
        this.view = (CheckInDonePerVisitView) view;
        super.attachView(this.view);
        // The countdown starts before the points are loaded, so a slow request uses up part of the
        // timeout.
        this.view.initialize(POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getScreenTimeOut());
        showDone();
    }

    private void showDone() {
        // The greeting is built once and captured by the success callback below.
        String customerName = checkInPresenter.getDoneMessage(checkInDto.getWaitingListRec().getCustomerInfo().getFirstName(), checkInDto.getIsNewCustomer());
        if (!TextUtils.isEmpty(checkInDto.getLoyaltyProgramId())) {
            // Programs are matched by id and must be active; when more than one matches, only the
            // first one's visit point is used.
            final List<LoyaltyProgramBaseModel> loyaltyPrograms = RetroStream.getStream(POSApplication.lookupWrapper.getLookUpLoyaltyProgram().getLoyaltyProgramBaseModels())
                    .filter(m -> m.getId().equals(checkInDto.getLoyaltyProgramId()))
                    .filter(LoyaltyProgramBaseModel::getIsActive)
                    .collect(Collectors.toList());
            if (loyaltyPrograms.size() > 0) {
                // Points are fetched off the calling code through TinyTask. The callback supplies
                // a dialog built from the stored context and hands the result back through
                // onSuccess or onFail.
                TinyTask.perform(() -> customerBl.getCustomerPoints(checkInDto.getCorpCustomerId(), checkInDto.getLocalPoints()))
                        .whenDone(new IDoThis<CustomerPointDto>() {
                            @Override
                            public GifDialog getDialog() {
                                return AsyncDialog.createDialog(context);
                            }

                            @Override
                            public void onFail(Exception e) {
                                // On failure only an error message is shown, and the stamp circles
                                // stay in their layout defaults.
                                view.showMessage(UiUtilities.DialogTitleType.ERROR, e.getStackTrace(), e.getMessage());
                            }

                            @Override
                            public void onSuccess(CustomerPointDto output) {
                                // Number of stamps = collected points divided by the points given per visit
                                final int points = Double.valueOf((double) (output.getIsFranchise() ? output.getFranchisePoints() : output.getLocalPoints()) / loyaltyPrograms.get(0).getVisitPoint().intValue()).intValue();
                                view.showMDoneMessage(checkInDto.getWaitingListRec().getWaitListNum(), points, customerName,
                                        POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getLoyaltyRedemption().getRedemptionPoints());
                            }
                        }).go();
            } else {
                // The id refers to no active program, so zero stamps are shown with the same stamp
                // total.
                view.showMDoneMessage(checkInDto.getWaitingListRec().getWaitListNum(), 0, customerName,
                        POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getLoyaltyRedemption().getRedemptionPoints());
            }
        } else {
            view.showMDoneMessage(checkInDto.getWaitingListRec().getWaitListNum(), 0, customerName,
                    POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getLoyaltyRedemption().getRedemptionPoints());
        }
    }

    /**
     * Implemented by the check-in activity's presenter. checkInDoneDone leaves this screen, and
     * getDoneMessage turns the first name and the new-customer flag into the displayed greeting.
     */
    public interface CallBackListener {
        void checkInDoneDone();

        String getDoneMessage(String customerName, boolean isNewCustomer);
    }
}
