/*
 * Keeps an in-memory list of WaitingListBaseModel for the current uid. getAll always replaces it
 * with a one-off repository fetch. setListener registers this object for a given business date,
 * after which yourDataHasChanged receives an initial snapshot that replaces the list and later
 * per-document changes applied as upserts or removals by id. getItem and getWaitingListBaseModels
 * read the same field these paths write, and killListener detaches the callback.
 */
package com.pelrirex.checkin.bl.lookup;

import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.IntStream;
import com.google.firebase.firestore.DocumentChange;
import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.model.WaitingListBaseModel;
import com.pelrirex.checkin.repository.IWaitingListRepository;
import com.pelrirex.checkin.util.RetroStream;
import com.pelrirex.checkin.util.ToastService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class LookUpWaitingList implements IBaseLookup<WaitingListBaseModel>, ICallBackService<List<WaitingListBaseModel>> {


    public IWaitingListRepository waitingListRepository;
    /**
     * Replaced wholesale by getAll and by each initial snapshot, so callers holding an older
     * reference from the getter no longer see updates.
     */
    public List<WaitingListBaseModel> waitingListBaseModels;


    @Inject
    public LookUpWaitingList(@Named("waitingListRepository") IWaitingListRepository waitingListRepository) {
        this.waitingListRepository = waitingListRepository;
        waitingListBaseModels = new ArrayList<>();
    }

    /**
     * Every entry with a matching id is collected and then removed together. A failure inside the
     * filter is printed before anything is removed.
     */
    private void removeItem(String Id) {
        List<WaitingListBaseModel> itemToRemove;
        try {
            itemToRemove = RetroStream.getStream(waitingListBaseModels)
                    .filter(sServer -> sServer.getId().equals(Id))
                    .collect(Collectors.toList());
            if (itemToRemove.size() > 0) {
                waitingListBaseModels.removeAll(itemToRemove);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void updateCollection(List<WaitingListBaseModel> parentModels, DocumentChange.Type typ) {
        for (WaitingListBaseModel child : parentModels) {
            // ADDED is handled like MODIFIED, so a repeated add of a cached id overwrites the
            // entry rather than adding a second one.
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
     * With ids [a, b], incoming b is set at index 1; incoming c gets -1 from the search and is
     * appended at index 2.
     */
    private void updateItem(WaitingListBaseModel baseModel) {
        try {
            int i = IntStream.range(0, waitingListBaseModels.size())
                    .filter(index -> waitingListBaseModels.get(index).getId().equals(baseModel.getId()))
                    .findFirst()
                    .orElse(-1);
            if (i != -1) {
                waitingListBaseModels.set(i, baseModel);
            } else {
                waitingListBaseModels.add(baseModel);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void getAll(boolean listener) throws Exception {
        try {
            // The listener flag is not read here; live updates start only through setListener.
            waitingListBaseModels = waitingListRepository.getAll(POSApplication.POSApp.getUid());
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    public void setListener(Date businessDate) {
        // The repository calls yourDataHasChanged on this object for the given business date.
        waitingListRepository.setListener(this, businessDate, POSApplication.POSApp.getUid());
    }

    public List<WaitingListBaseModel> getWaitingListBaseModels() {
        return waitingListBaseModels;
    }

    @Override
    public void killListener() {
        waitingListRepository.removeListener();
    }

    @Override
    public WaitingListBaseModel getItem(String Id) throws Exception {
        try {
            List<WaitingListBaseModel> res = RetroStream.getStream(waitingListBaseModels)
                    .filter(sServer -> sServer.getId().equals(Id))
                    .collect(Collectors.toList());

            // Returns the first entry in list order with that id, or null if none.
            return res.size() > 0 ? res.get(0) : null;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    @Override
    public void yourDataHasChanged(List<WaitingListBaseModel> parentModels, DocumentChange.Type typ, boolean isInitial, String ex) {
        // An error string stops the listener and shows a toast without touching the cached list.
        if (!TextUtils.isEmpty(ex)) {
            try {
                killListener();
                ToastService.postToastMessage(getClass().getName() + " - yourDataHasChanged");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (isInitial) {
            // The incoming list object becomes the cache, and the shared listener DTO's flag marks
            // the initial load as done.
            waitingListBaseModels = parentModels;
            POSApplication.POSApp.getListenerDto().isWaitingList = true;
        } else {
            updateCollection(parentModels, typ);
        }
    }

}
