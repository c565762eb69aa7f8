/*
 * Keeps an in-memory list of SchedulerBaseModel for the current uid in step with the scheduler
 * repository. getAll either fetches the list once or registers this object as the repository's
 * callback. In the callback case, yourDataHasChanged first receives a snapshot that replaces the
 * list, then per-document changes that updateCollection applies through updateItem or removeItem.
 * getItem and getSchedulerBaseModels read the same field both paths write, and killListener
 * detaches the callback.
 */
package com.pelrirex.checkin.bl.lookup;

import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.IntStream;
import com.google.firebase.firestore.DocumentChange;
import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.model.SchedulerBaseModel;
import com.pelrirex.checkin.repository.ISchedulerRepository;
import com.pelrirex.checkin.util.RetroStream;
import com.pelrirex.checkin.util.ToastService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class LookUpScheduler implements IBaseLookup<SchedulerBaseModel>, ICallBackService<List<SchedulerBaseModel>> {


    public ISchedulerRepository schedulerRepository;
    /**
     * Reassigned wholesale by getAll and by an initial snapshot, so a reference taken earlier from
     * getSchedulerBaseModels can stop reflecting the cache.
     */
    public List<SchedulerBaseModel> schedulerBaseModels;

    @Inject
    public LookUpScheduler(@Named("schedulerRepository") ISchedulerRepository schedulerRepository) {
        this.schedulerRepository = schedulerRepository;
        schedulerBaseModels = new ArrayList<>();
    }

    /**
     * Collects every entry whose id equals Id, then removes them together; an absent id removes
     * nothing. A failure inside the filter is printed and happens before removeAll, so the list is
     * left unchanged.
     */
    private void removeItem(String Id) {
        List<SchedulerBaseModel> itemToRemove;
        try {
            itemToRemove = RetroStream.getStream(schedulerBaseModels)
                    .filter(sServer -> sServer.getId().equals(Id))
                    .collect(Collectors.toList());
            if (itemToRemove.size() > 0) {
                schedulerBaseModels.removeAll(itemToRemove);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void updateCollection(List<SchedulerBaseModel> parentModels, DocumentChange.Type typ) {
        for (SchedulerBaseModel child : parentModels) {
            // ADDED and MODIFIED both go through the upsert, so an ADDED document already cached
            // replaces its entry instead of duplicating it.
            switch (typ) {
                case ADDED:
                    updateItem(child);
                    break;
                case MODIFIED:
                    updateItem(child);
                    break;
                case REMOVED:
                    removeItem(child.getId());
                    break;
            }
        }
    }

    /**
     * Upsert by id. With ids [a, b, c], an incoming b replaces index 1 in place and keeps the
     * order. An incoming d finds no match (-1) and is appended at index 3.
     */
    private void updateItem(SchedulerBaseModel baseModel) {
        try {
            int i = IntStream.range(0, schedulerBaseModels.size())
                    .filter(index -> schedulerBaseModels.get(index).getId().equals(baseModel.getId()))
                    .findFirst()
                    .orElse(-1);
            if (i != -1) {
                schedulerBaseModels.set(i, baseModel);
            } else {
                schedulerBaseModels.add(baseModel);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void getAll(boolean listener) throws Exception {
        try {
            // With listener set, data arrives later through yourDataHasChanged; without it, the
            // fetched list replaces the cache at once.
            if (listener) {
                schedulerRepository.loadLookUps(this, SchedulerBaseModel.class, POSApplication.POSApp.getUid());
            } else {
                schedulerBaseModels = schedulerRepository.getAll(POSApplication.POSApp.getUid());
            }
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }

    }

    public List<SchedulerBaseModel> getSchedulerBaseModels() {
        return schedulerBaseModels;
    }

    @Override
    public void killListener() {
        schedulerRepository.removeListener();
    }

    @Override
    public SchedulerBaseModel getItem(String Id) throws Exception {
        try {
            List<SchedulerBaseModel> res = RetroStream.getStream(schedulerBaseModels)
                    .filter(sServer -> sServer.getId().equals(Id))
                    .collect(Collectors.toList());

            // First match in list order, or null when no entry has that id.
            return res.size() > 0 ? res.get(0) : null;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    @Override
    public void yourDataHasChanged(List<SchedulerBaseModel> parentModels, DocumentChange.Type typ, boolean isInitial, String ex) {
        // A non-empty error string detaches the listener and posts a toast, and the batch is
        // ignored.
        if (!TextUtils.isEmpty(ex)) {
            try {
                killListener();
                ToastService.postToastMessage(getClass().getName() + " - yourDataHasChanged");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (isInitial) {
            // The passed list becomes the cache itself and is mutated by later changes; the flag
            // on the shared listener DTO records that the first snapshot arrived.
            schedulerBaseModels = parentModels;
            POSApplication.POSApp.getListenerDto().isScheduler = true;
        } else {
            updateCollection(parentModels, typ);
        }
    }

}
