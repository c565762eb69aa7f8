/*
 * Keeps two parallel caches for the current uid: raw QueueModel entries and QueueBaseModel entries
 * built from them by dtoMakerBl, using the lookup wrapper's channel and the uid. getAll either
 * fetches once and rebuilds both lists through parseAll, or registers this object as the
 * repository callback. yourDataHasChanged then rebuilds both lists from the initial snapshot and
 * afterwards applies per-document changes through parseSingle. Only the base-model list is exposed
 * through getQueueBaseModels.
 */
package com.pelrirex.checkin.bl.lookup;

import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.IntStream;
import com.google.firebase.firestore.DocumentChange;
import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.bl.foh.IDtoMakerBl;
import com.pelrirex.checkin.model.QueueBaseModel;
import com.pelrirex.checkin.model.QueueModel;
import com.pelrirex.checkin.repository.IQueueRtRepository;
import com.pelrirex.checkin.util.RetroStream;
import com.pelrirex.checkin.util.ToastService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.apache.commons.lang.NotImplementedException;

public class LookupQueue implements IBaseLookup<QueueModel>, ICallBackService<List<QueueModel>> {

    /**
     * Raw entries, kept index-independent of queueBaseModels; the two lists are matched by id, not
     * by position.
     */
    public List<QueueModel> queueModels;
    public List<QueueBaseModel> queueBaseModels;
    public IQueueRtRepository queueRtRepository;
    public IDtoMakerBl dtoMakerBl;


    @Inject
    public LookupQueue(@Named("queueRtRepository") IQueueRtRepository queueRtRepository, @Named("dtoMakerBl") IDtoMakerBl dtoMakerBl) {
        queueBaseModels = new ArrayList<>();
        queueModels = new ArrayList<>();
        this.queueRtRepository = queueRtRepository;
        this.dtoMakerBl = dtoMakerBl;

    }

    /**
     * Both lists are built into new locals and assigned only after the whole batch converts. If
     * makeQueueBaseModel throws midway, both fields keep their previous contents and stay
     * consistent with each other.
     */
    private void parseAll(List<QueueModel> parentModels) {
        List<QueueBaseModel> queueBModels = new ArrayList<>();
        List<QueueModel> mModels = new ArrayList<>();
        for (QueueModel qModel : parentModels) {
            QueueBaseModel baseModel = dtoMakerBl.makeQueueBaseModel(qModel, POSApplication.lookupWrapper.getChannel(), POSApplication.POSApp.getUid());
            queueBModels.add(baseModel);
            mModels.add(qModel);
        }
        queueBaseModels = queueBModels;
        queueModels = mModels;
    }


    /**
     * Each added or modified document is converted again, so the base model reflects the current
     * channel and uid at the time of the change. REMOVED needs only the id.
     */
    private void parseSingle(List<QueueModel> parentModels, DocumentChange.Type typ) {
        for (QueueModel child : parentModels) {
            QueueBaseModel baseModel;
            switch (typ) {
                case ADDED:
                    baseModel = dtoMakerBl.makeQueueBaseModel(child, POSApplication.lookupWrapper.getChannel(), POSApplication.POSApp.getUid());
                    updateItem(baseModel, child);
                    break;
                case MODIFIED:
                    baseModel = dtoMakerBl.makeQueueBaseModel(child, POSApplication.lookupWrapper.getChannel(), POSApplication.POSApp.getUid());
                    updateItem(baseModel, child);
                    break;
                case REMOVED:
                    removeItem(child.getId());
                    break;
            }
        }
    }

    /**
     * Removal runs on both lists independently by id, so an entry present in only one list is
     * still cleared from it. A failure in the first filter skips the second list entirely.
     */
    private void removeItem(String Id) {
        List<QueueModel> itemToRemove;
        List<QueueBaseModel> itemToRemoveBaseModel;
        try {
            itemToRemove = RetroStream.getStream(queueModels)
                    .filter(sServer -> sServer.getId().equals(Id))
                    .collect(Collectors.toList());
            if (itemToRemove.size() > 0) {
                queueModels.removeAll(itemToRemove);
            }
            itemToRemoveBaseModel = RetroStream.getStream(queueBaseModels)
                    .filter(sServer -> sServer.getId().equals(Id))
                    .collect(Collectors.toList());
            if (itemToRemoveBaseModel.size() > 0) {
                queueBaseModels.removeAll(itemToRemoveBaseModel);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The index is looked up separately in each list, since the lists may hold different ids or
     * orders. With queueModels ids [a, b] and queueBaseModels ids [b], an incoming b replaces
     * index 1 in the first and index 0 in the second. An incoming c is appended to both.
     */
    private void updateItem(QueueBaseModel baseModel, QueueModel childModel) {
        try {
            int i = IntStream.range(0, queueModels.size())
                    .filter(index -> queueModels.get(index).getId().equals(baseModel.getId()))
                    .findFirst()
                    .orElse(-1);
            if (i != -1) {
                queueModels.set(i, childModel);
            } else {
                queueModels.add(childModel);
            }

            int j = IntStream.range(0, queueBaseModels.size())
                    .filter(index -> queueBaseModels.get(index).getId().equals(baseModel.getId()))
                    .findFirst()
                    .orElse(-1);

            if (j != -1) {
                queueBaseModels.set(j, baseModel);
            } else {
                queueBaseModels.add(baseModel);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void getAll(boolean listener) throws Exception {
        try {
            // With listener set, data arrives later through yourDataHasChanged; otherwise the
            // fetched QueueModel list is converted immediately.
            if (listener) {
                queueRtRepository.loadLookUps(this, QueueModel.class, POSApplication.POSApp.getUid());
            } else {
                parseAll(queueRtRepository.getAll(POSApplication.POSApp.getUid(), QueueModel.class));
            }
        } catch (Exception e) {
            // Any failure, including one from parseAll, is rethrown as a plain Exception with only
            // the message.
            throw new Exception(e.getMessage());
        }
    }

    public List<QueueBaseModel> getQueueBaseModels() {
        return queueBaseModels;
    }

    @Override
    public void killListener() {
        queueRtRepository.removeListener();
    }

    @Override
    public QueueModel getItem(String Id) {
        throw new NotImplementedException();
    }


    @Override
    public void yourDataHasChanged(List<QueueModel> parentModels, DocumentChange.Type typ, boolean isInitial, String ex) {
        // An error string stops the listener and posts a toast, leaving both caches unchanged.
        if (!TextUtils.isEmpty(ex)) {
            try {
                killListener();
                ToastService.postToastMessage(getClass().getName() + " - yourDataHasChanged");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (isInitial) {
                // The initial snapshot rebuilds both lists before the shared listener DTO marks
                // the queue as loaded.
                parseAll(parentModels);
                POSApplication.POSApp.getListenerDto().isQueue = true;
            } else {
                parseSingle(parentModels, typ);
            }
        }
    }


}
