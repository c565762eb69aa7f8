/*
 * Keeps an in-memory list of advertising media for the current user and derives myVideos, the
 * subset active today. Data arrives either from a one-off repository fetch in getAll(false) or
 * through listener callbacks to yourDataHasChanged. A callback with myProfileLoaded replaces the
 * whole list, while other callbacks merge changes by id. After each callback myVideos is
 * recomputed, and after merged changes an attached check-in presenter is asked to download the
 * marketing video.
 */
package com.pelrirex.checkin.bl.lookup;

import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.IntStream;
import com.google.firebase.firestore.DocumentChange;
import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.helper.DateUtils;
import com.pelrirex.checkin.model.EAdvertisingBaseModel;
import com.pelrirex.checkin.repository.IAdvertisingRepository;
import com.pelrirex.checkin.ui.checkin.CheckInPresenter;
import com.pelrirex.checkin.util.RetroStream;
import com.pelrirex.checkin.util.ToastService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class LookUpAdvertising implements IBaseLookup<EAdvertisingBaseModel>, ICallBackService<List<EAdvertisingBaseModel>> {
    public IAdvertisingRepository advertisingRepository;
    public CheckInPresenter checkInPresenter;

    public List<EAdvertisingBaseModel> advertisingBaseModels;
    /**
     * setMyVideos rebuilds this as a new list, so a reference handed out earlier by getMyVideos
     * does not see later changes.
     */
    public List<EAdvertisingBaseModel> myVideos;

    @Inject
    public LookUpAdvertising(@Named("advertisingRepository") IAdvertisingRepository advertisingRepository) {
        this.advertisingRepository = advertisingRepository;

        advertisingBaseModels = new ArrayList<>();
        myVideos = new ArrayList<>();
    }

    private void removeItem(String videoId) {
        try {
            // Matches are collected first and then removed, so the list is not changed while it is
            // being streamed; every entry with that id is removed.
            List<EAdvertisingBaseModel> tRemoveList = RetroStream.getStream(advertisingBaseModels)
                    .filter(p -> p.getId().equals(videoId))
                    .collect(Collectors.toList());
            if (tRemoveList.size() > 0)
                advertisingBaseModels.removeAll(tRemoveList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setMyVideos() {
        Date today = DateUtils.today();
        myVideos = new ArrayList<>();
        for (EAdvertisingBaseModel model:advertisingBaseModels) {
            if (model.getUseDateRange()) {
                // Both bounds are inclusive and compared with exact Date equality. For example, a
                // start date equal to today passes, and an end date one day before today fails.
                // Items without a date range are always kept.
                if ((model.getStartDate().equals(today) || model.getStartDate().before(today))
                        && (model.getEndDate().equals(today) || model.getEndDate().after(today))) {
                    myVideos.add(model);
                }
            } else {
                myVideos.add(model);
            }
        }
    }

    private void updateCollection(List<EAdvertisingBaseModel> advertisingBaseModels, DocumentChange.Type changeType) {
        for (EAdvertisingBaseModel item : advertisingBaseModels) {
            // ADDED and MODIFIED both upsert, so a repeated ADDED for a known id replaces the
            // entry rather than duplicating it.
            switch (changeType) {
                case ADDED:
                case MODIFIED:
                    updateItem(item);
                    break;
                case REMOVED:
                    removeItem(item.getId());
                    break;
            }
        }
    }

    private void updateItem(EAdvertisingBaseModel item) {
        try {
            // Finds the first index whose id matches, or -1. A match is replaced in place and
            // keeps its position; otherwise the item is appended at the end.
            int tIndex = IntStream.range(0, this.advertisingBaseModels.size())
                    .filter(p -> this.advertisingBaseModels.get(p).getId().equals(item.getId()))
                    .findFirst().orElse(-1);

            if (tIndex != -1) {
                this.advertisingBaseModels.set(tIndex, item);
            } else {
                this.advertisingBaseModels.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void getAll(boolean useListener) throws Exception {
        try {
            if (useListener) {
                // In listener mode nothing is returned here; results arrive later through
                // yourDataHasChanged, with this object as the callback.
                advertisingRepository.loadLookUps(this, EAdvertisingBaseModel.class, POSApplication.POSApp.getUid());
            } else {
                // The direct fetch replaces the list but does not call setMyVideos, so myVideos
                // keeps its previous contents.
                advertisingBaseModels = advertisingRepository.getAll(POSApplication.POSApp.getUid());
            }
        } catch (Exception e) {
            // Rewraps any failure in a plain Exception that keeps only the message.
            throw new Exception(e.getMessage());
        }
    }

    public List<EAdvertisingBaseModel> getMyVideos() {
        return myVideos;
    }

    @Override
    public void killListener() {
        advertisingRepository.removeListener();
    }

    public void setDashboardPresenter(CheckInPresenter checkInPresenter){
        this.checkInPresenter = checkInPresenter;
    }

    @Override
    public EAdvertisingBaseModel getItem(String advertisingMediaId) throws Exception {
        try {
            List<EAdvertisingBaseModel> items = RetroStream.getStream(advertisingBaseModels)
                    .filter(p -> p.getId().equals(advertisingMediaId))
                    .collect(Collectors.toList());

            if (items.size() > 0)
                return items.get(0);
            else
                return null;
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    @Override
    public void yourDataHasChanged(List<EAdvertisingBaseModel> data, DocumentChange.Type type, boolean myProfileLoaded, String errorMessage) {
        // A non-empty error takes precedence over data: the listener is detached and the update is
        // ignored.
        if (!TextUtils.isEmpty(errorMessage)) {
            try {
                killListener();
                ToastService.postToastMessage(this.getClass().getName() + " - yourDataHasChanged");
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (myProfileLoaded) {
            advertisingBaseModels = data;
            POSApplication.POSApp.getListenerDto().isAdvertising = true;
            setMyVideos();
        } else {
            updateCollection(data, type);
            setMyVideos();

            // The video download runs only when a presenter is attached and the profile lookup
            // already holds a profile.
            if (checkInPresenter != null)  {
                if (POSApplication.lookupWrapper.getLookUpProfile().getMyProfile() != null) {
                    checkInPresenter.downloadMarketingVideo(false);
                }
            }
        }
    }
}
