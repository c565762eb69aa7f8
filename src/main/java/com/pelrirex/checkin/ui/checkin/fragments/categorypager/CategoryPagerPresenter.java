/*
 * Loads the check-in service categories, records the customer's choice as waiting-list items in
 * the shared CheckInDto, and reports the outcome to the check-in flow through CallBackListener.
 * attachView stores the view, starts its timeout from the tablet's screen-timeout setting, and
 * then loads the categories. In single-select mode a tap replaces the items and moves on at once.
 * In multi-select mode each tap rebuilds the items from all selected categories, and onNext moves
 * on only when at least one item exists. Failures are shown to the view as error messages.
 */
package com.pelrirex.checkin.ui.checkin.fragments.categorypager;

import android.content.Context;

import androidx.annotation.NonNull;

import com.annimon.stream.Collectors;
import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.R;
import com.pelrirex.checkin.model.CategoryBaseModel;
import com.pelrirex.checkin.model.CategoryType;
import com.pelrirex.checkin.model.UserInfoBaseModel;
import com.pelrirex.checkin.model.WaitingListItemBaseModel;
import com.pelrirex.checkin.model.dto.CheckInDto;
import com.pelrirex.checkin.ui.checkin.CheckInPresenter;
import com.pelrirex.checkin.ui.helpers.PFTiPresenter;
import com.pelrirex.checkin.util.RetroStream;
import com.pelrirex.checkin.util.UiUtilities;
import com.pelrirex.checkin.util.Utilities;

import java.util.ArrayList;
import java.util.List;

import net.grandcentrix.thirtyinch.TiView;

public class CategoryPagerPresenter extends PFTiPresenter {
    public Context context;
    public CheckInDto checkInDto;
    public CategoryPagerView view;
    /**
     * Typed as the callback interface, and the constructor passes a CheckInPresenter into it, so
     * CheckInPresenter implements these callbacks.
     */
    public CallBackListener checkInPresenter;
    public List<CategoryBaseModel> categoryBaseModels;

    public CategoryPagerPresenter(CheckInPresenter checkInPresenter, Context context, CheckInDto checkInDto) {
        this.checkInDto = checkInDto;
        this.checkInPresenter = checkInPresenter;
        this.context = context;
    }

    private void getCategory() {
        try {
            // Keeps categories that are flagged for check-in, not deleted and of SERVICE type,
            // ordered by their check-in position.
            categoryBaseModels = RetroStream.getStream(
                    POSApplication.lookupWrapper.getLookUpCategory().getCategoryBaseModels())
                    .filter(CategoryBaseModel::getIsAddToCheckIn)
                    .filter(c -> !c.isDeleted())
                    .filter(c -> c.getCategoryType().equals(CategoryType.SERVICE))
                    .sortBy(CategoryBaseModel::getCheckInPos)
                    .collect(Collectors.toList());

            // Clears any selection flags still set on these lookup models and empties the DTO's
            // items, so the screen starts with nothing chosen; with no matching categories,
            // neither is reset.
            if (categoryBaseModels.size() > 0) {
                RetroStream.getStream(categoryBaseModels)
                        .filter(CategoryBaseModel::getIsSelected)
                        .forEach(s -> s.setIsSelected(false));
                checkInDto.getWaitingListRec().setWaitingListItems(new ArrayList<>());


            }

            // A missing customer info or profile setting throws here and ends up in the error
            // message below.
            view.loadCategories(
                    categoryBaseModels,
                    checkInDto.getWaitingListRec().getCustomerInfo().getFirstName(),
                    Utilities.getCheckInContainerHeight(context),
                    POSApplication.lookupWrapper.getLookUpProfile()
                            .getMyProfile()
                            .getCheckInTablet().getIsSelectMultiService());
        } catch (Exception e) {
            view.showMessage(UiUtilities.DialogTitleType.ERROR, e.getStackTrace(), e.getMessage());
        }
    }

    @Override
    public void attachView(@NonNull TiView view) {
        this.view = (CategoryPagerView) view;
        super.attachView(this.view);
        // The timeout is started before the categories load, so a failure while loading still
        // leaves the countdown running.
        this.view.initialize(
                POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getScreenTimeOut());

        getCategory();
    }


    public void onNext() {
        try {

            // A null or empty item list shows a prompt instead of advancing.
            if (checkInDto.getWaitingListRec().getWaitingListItems() != null &&
                    checkInDto.getWaitingListRec().getWaitingListItems().size() > 0)
                checkInPresenter.categorySelected(checkInDto);

            else
                view.showMessage(UiUtilities.DialogTitleType.MESSAGE, null, "Please select a service");

        } catch (Exception e) {
            view.showMessage(UiUtilities.DialogTitleType.ERROR, e.getStackTrace(), e.getMessage());
        }
    }

    public void selectCategory(CategoryBaseModel category) {
        try {

            if (POSApplication.lookupWrapper.getLookUpProfile()
                    .getMyProfile()
                    .getCheckInTablet()
                    .getIsSelectMultiService()) {

                // The list is rebuilt from scratch from every category whose isSelected flag is
                // set, and the category argument is not read in this branch; two selected
                // categories give two items.
                checkInDto.getWaitingListRec().setWaitingListItems(new ArrayList<>());

                List<CategoryBaseModel> items = RetroStream.getStream(categoryBaseModels)
                        .filter(CategoryBaseModel::getIsSelected)
                        .collect(Collectors.toList());

                for (CategoryBaseModel item : items) {
                    WaitingListItemBaseModel waitingListItem = new WaitingListItemBaseModel();
                    waitingListItem.setPrice(item.getTurnValue());
                    waitingListItem.setItemId(item.getId());
                    waitingListItem.setItemName(item.getCategoryName());
                    waitingListItem.setIsNotify(false);

                    // Each item gets a staff entry with empty id and names and the "next
                    // available" nickname, so no specific staff member is assigned.
                    UserInfoBaseModel userInfo = new UserInfoBaseModel();
                    userInfo.setId("");
                    userInfo.setFirstName("");
                    userInfo.setLastName("");
                    userInfo.setNickName(context.getString(R.string.next_available));
                    waitingListItem.setUserInfo(userInfo);
                    checkInDto.getWaitingListRec()
                            .getWaitingListItems()
                            .add(waitingListItem);
                }
            } else {
                WaitingListItemBaseModel item = new WaitingListItemBaseModel();
                item.setPrice(category.getTurnValue());
                item.setItemId(category.getId());
                item.setItemName(category.getCategoryName());
                item.setIsNotify(false);

                UserInfoBaseModel userInfo = new UserInfoBaseModel();
                userInfo.setId("");
                userInfo.setFirstName("");
                userInfo.setLastName("");
                userInfo.setNickName(context.getString(R.string.next_available));
                item.setUserInfo(userInfo);

                // Single-select replaces any earlier choice with exactly one item and advances
                // immediately.
                checkInDto.getWaitingListRec().setWaitingListItems(new ArrayList<>());
                checkInDto.getWaitingListRec().getWaitingListItems().add(item);

                checkInPresenter.categorySelected(checkInDto);
            }

        } catch (Exception e) {
            view.showMessage(UiUtilities.DialogTitleType.ERROR, e.getStackTrace(), e.getMessage());
        }
    }

    public void goBack() {
        try {
            checkInPresenter.categoryBack();
        } catch (Exception e) {
            view.showMessage(UiUtilities.DialogTitleType.ERROR, e.getStackTrace(), e.getMessage());
        }
    }

    /**
     * Calls back into the check-in flow: categorySelected advances with the chosen items,
     * categoryDone continues after Skip, and categoryBack returns to the previous step.
     */
    public interface CallBackListener {

        void categorySelected(CheckInDto checkInDto);

        void categoryDone(CheckInDto checkInDto);

        void categoryBack();
    }
}
