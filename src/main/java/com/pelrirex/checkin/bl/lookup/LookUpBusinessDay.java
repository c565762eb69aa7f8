/*
 * Holds the current user's business-day records in memory and looks them up by id. getAll either
 * registers this object as the repository's change callback, keyed by the application user id, or
 * fetches the list once. yourDataHasChanged replaces the whole cached list on each call. On
 * success it pushes the first record's business date to the presenter, if one was set through
 * setDashboardPresenter. When an error message arrives it removes the repository listener and
 * posts a toast instead.
 */
package com.pelrirex.checkin.bl.lookup;

import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.google.firebase.firestore.DocumentChange;
import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.model.BusinessDayBaseModel;
import com.pelrirex.checkin.repository.IBusinessDayRepository;
import com.pelrirex.checkin.ui.checkin.CheckInPresenter;
import com.pelrirex.checkin.util.RetroStream;
import com.pelrirex.checkin.util.ToastService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class LookUpBusinessDay implements IBaseLookup<BusinessDayBaseModel>, ICallBackService<List<BusinessDayBaseModel>> {

    public IBusinessDayRepository businessDayRepository;
    /**
     * Replaced wholesale by getAll or by each callback, never merged; it starts empty, so getItem
     * returns null before any load.
     */
    public List<BusinessDayBaseModel> businessDayBaseModels;
    /**
     * Optional; while null, data changes are still cached but no date is pushed anywhere.
     */
    public CheckInPresenter dashboardPresenter;

    @Inject
    public LookUpBusinessDay(@Named("businessDayRepository") IBusinessDayRepository businessDayRepository) {
        this.businessDayRepository = businessDayRepository;
        this.businessDayBaseModels = new ArrayList<>();
    }

    @Override
    public void getAll(boolean hasListener) throws Exception {
        try {
            if (hasListener) {
                businessDayRepository.loadLookUps(this, BusinessDayBaseModel.class, POSApplication.POSApp.getUid());
            } else {
                this.businessDayBaseModels = businessDayRepository.getAll(POSApplication.POSApp.getUid());
            }
        } catch (Exception e) {
            // The original exception is rewrapped with only its message, so callers lose its type
            // and stack trace.
            throw new Exception(e.getMessage());
        }
    }

    public List<BusinessDayBaseModel> getBusinessDayBaseModels() {
        return businessDayBaseModels;
    }

    @Override
    public void killListener() {
        businessDayRepository.removeListener();
    }

    public void setDashboardPresenter(CheckInPresenter dashboardPresenter) {
        this.dashboardPresenter = dashboardPresenter;
    }

    @Override
    public BusinessDayBaseModel getItem(String key) throws Exception {
        try {
            List<BusinessDayBaseModel> list = RetroStream.getStream(businessDayBaseModels)
                    .filter(o -> o.getId().equals(key)).collect(Collectors.toList());
            // The first match wins, so with duplicate ids later entries are ignored; no match
            // gives null rather than an exception.
            return list.size() > 0 ? list.get(0) : null;
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    @Override
    public void yourDataHasChanged(List<BusinessDayBaseModel> list, DocumentChange.Type type, boolean isFirstTime, String errorMessage) {
        // Stored before the error check, so an error callback also overwrites the cache with
        // whatever list it carries.
        businessDayBaseModels = list;
        if (!TextUtils.isEmpty(errorMessage)) {
            try {
                killListener();
                ToastService.postToastMessage(getClass().getName() + " - yourDataHasChanged");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // An empty list skips the refresh, so the presenter keeps showing its previous date.
            if (dashboardPresenter != null && !businessDayBaseModels.isEmpty()) {
                dashboardPresenter.refreshBusinessDate(businessDayBaseModels.get(0).getBusinessDate());
            }
        }
    }
}
