/*
 * Reads waiting-list entries for one user from the Firestore "WaitingListModel" collection,
 * keeping only documents whose "uid" array contains the uid and whose "isdeleted" field is false.
 * getAll and getWaitingList run one-off queries whose results reach the caller through
 * AsyncToSyncFutureWrapper; getWaitingList is also pinned to a single business date. setListener
 * watches the same date-filtered query live, keeping the registration and the callback in
 * inherited fields. It pushes one full initial load and then per-document changes.
 */
package com.pelrirex.checkin.repository;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.asyncwrapper.AsyncToSyncFutureWrapper;
import com.pelrirex.checkin.bl.lookup.ICallBackService;
import com.pelrirex.checkin.helper.ModelHelper;
import com.pelrirex.checkin.model.WaitingListBaseModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;

public class FirestoreWaitingListRepository extends FirestoreBaseRepository<WaitingListBaseModel> implements IWaitingListRepository {
    @Inject
    public FirestoreWaitingListRepository(@Named("firestoreDatabase") FirebaseFirestore database, @Named("realtimeDatabase") FirebaseDatabase realtimeDatabase, @Named("internetConnection")  boolean isInternetOn) {
        super(database, realtimeDatabase, isInternetOn);
    }


    @Override
    public List<WaitingListBaseModel> getAll(String uid) throws InterruptedException, ExecutionException

    {
        // The listener below fills the wrapper with either the converted list or the task's
        // exception.
        AsyncToSyncFutureWrapper<List<WaitingListBaseModel>> wrapper = new AsyncToSyncFutureWrapper<>();
        this.database.collection("WaitingListModel")
                .whereArrayContains("uid", uid)
                .whereEqualTo("isdeleted", false).get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        List<WaitingListBaseModel> entities = new ArrayList<>();
                        for (DocumentSnapshot snap : Objects.requireNonNull(task.getResult()).getDocuments()) {
                            WaitingListBaseModel model = ModelHelper.modelForMap(snap.getData(), WaitingListBaseModel.class);
                            entities.add(model);
                        }
                        wrapper.onResult(entities, null);
                    } else {
                        wrapper.onResult(null, task.getException());
                    }
                });
        return wrapper.get();
    }

    /**
     * The parameter from is matched by equality on "businessDate", not as a lower bound: a Date
     * carrying a time of day matches only documents stored with that exact instant.
     */
    @Override
    public List<WaitingListBaseModel> getWaitingList(Date from, String uid) throws InterruptedException, ExecutionException {
        AsyncToSyncFutureWrapper<List<WaitingListBaseModel>> wrapper = new AsyncToSyncFutureWrapper<>();
        this.database.collection("WaitingListModel").whereArrayContains("uid", uid).whereEqualTo("businessDate", from).whereEqualTo("isdeleted", false).get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                List<WaitingListBaseModel> entities = new ArrayList<>();
                for (DocumentSnapshot snap : Objects.requireNonNull(task.getResult()).getDocuments()) {
                    WaitingListBaseModel model = ModelHelper.modelForMap(snap.getData(), WaitingListBaseModel.class);
                    entities.add(model);
                }
                wrapper.onResult(entities, null);
            } else {
                wrapper.onResult(null, task.getException());
            }
        });
        return wrapper.get();
    }

    /**
     * Stores the callback and the new registration in inherited fields, replacing any earlier
     * ones; because the listener lambda reads this.callback each time it fires, events go to the
     * most recently stored callback.
     */
    @Override
    public void setListener(ICallBackService<List<WaitingListBaseModel>> callback, Date businessDate, String uid) {

        this.callback = callback;
        // A mutable flag the lambda can flip, since captured locals must be effectively final; it
        // is created per call, so each registration opens with a full load.
        AtomicBoolean isFirstLoading = new AtomicBoolean(true);
        this.listenerRegistration = this.database
                .collection("WaitingListModel")
                .whereArrayContains("uid", uid)
                .whereEqualTo("businessDate", businessDate)
                .whereEqualTo("isdeleted", false)
                .addSnapshotListener((snapshots, e) -> {
                    // toAdd is created once per snapshot and renewed for each change in the update
                    // loop, so each callback there receives a single-entry list tagged with that
                    // change's type.
                    List<WaitingListBaseModel> toAdd = new ArrayList<>();
                    // Errors send an empty list with no type; the flag stays true, so the next
                    // good snapshot is still delivered as the initial load.
                    if (e != null) {
                        this.callback.yourDataHasChanged(toAdd, null,  false, e.getMessage());
                    } else {
                        if (isFirstLoading.get()) {
                            isFirstLoading.set(false);
                            // Every matching document is included here whatever its change type,
                            // so a date with no entries sends one callback with an empty list
                            // flagged true.
                            for (DocumentSnapshot snap : Objects.requireNonNull(snapshots).getDocuments()) {
                                WaitingListBaseModel entity = ModelHelper.modelForMap(snap.getData(), WaitingListBaseModel.class);
                                toAdd.add(entity);

                            }
                            this.callback.yourDataHasChanged(toAdd, DocumentChange.Type.ADDED, true, "");
                        } else  {
                            // Each later snapshot yields one callback per changed document; for
                            // example, one entry added and one removed on that date give two
                            // callbacks, in the order Firestore lists the changes.
                            for (DocumentChange dc : Objects.requireNonNull(snapshots).getDocumentChanges()) {
                                    toAdd = new ArrayList<>();
                                    toAdd.add(ModelHelper.modelForMap(dc.getDocument().getData(), WaitingListBaseModel.class));
                                this.callback.yourDataHasChanged(toAdd, dc.getType(), false, "");
                            }
                        }



                    }
                });
    }
}
