package com.pelrirex.checkin.ui.checkin.fragments.checkindone;


import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.asyncwrapper.AsyncDialog;
import com.pelrirex.checkin.asyncwrapper.IDoThis;
import com.pelrirex.checkin.model.dto.CustomerPointDto;
import com.pelrirex.checkin.util.UiUtilities;
import com.rakezbohara.gifdialog.GifDialog;

/**
 * Callback for the async points fetch. It shows a dialog while waiting, then reports the error or
 * fills the done message.
 */
public class CheckInDoneRangePresenter$1 implements IDoThis<CustomerPointDto> {
   public final CheckInDoneRangePresenter presenter;
   public final String message;
   public final int mode;

   /**
    * The third value is passed unchanged as the fourth argument of showMDoneMessage.
    */
   public CheckInDoneRangePresenter$1(CheckInDoneRangePresenter presenter, String message, int wait) {
      this.presenter = presenter;
      this.message = message;
      this.mode = wait;
   }

   @Override
   public GifDialog getDialog() {
      return AsyncDialog.createDialog(this.presenter.context);
   }

   @Override
   public void onFail(Exception e) {
      // The error dialog gets both the stack trace and the message.
      this.presenter.view.showMessage(UiUtilities.DialogTitleType.ERROR, e.getStackTrace(), e.getMessage());
   }

   @Override
   public void onSuccess(CustomerPointDto customerPoints) {
      // Franchise customers see franchise points, others see local points. Both branches need a
      // non-null waiting-list record.
      if (customerPoints.getIsFranchise()) {
         this.presenter.view.showMDoneMessage(this.presenter.checkInDto.getWaitingListRec().getWaitListNum(), customerPoints.getFranchisePoints(), this.message, this.mode, POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getLoyaltyRedemption());
      } else {
         this.presenter.view.showMDoneMessage(this.presenter.checkInDto.getWaitingListRec().getWaitListNum(), customerPoints.getLocalPoints(), this.message, this.mode, POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getLoyaltyRedemption());
      }

   }
}
