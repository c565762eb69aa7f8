/*
 * Reads scheduler records for one user from Firestore, either once or as a live stream. Both paths
 * keep only documents whose "uid" array contains the uid and whose "isdeleted" field is false, and
 * convert each one through ModelHelper.modelForMap. getAll turns the asynchronous query into a
 * return value through AsyncToSyncFutureWrapper. loadLookUps registers a snapshot listener, stores
 * it and the callback in inherited fields, and pushes results to that callback as they arrive.
 */
package com.pelrirex.checkin.repository;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.asyncwrapper.AsyncToSyncFutureWrapper;
import com.pelrirex.checkin.bl.lookup.ICallBackService;
import com.pelrirex.checkin.helper.ModelHelper;
import com.pelrirex.checkin.model.SchedulerBaseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;

public class FirestoreSchedulerRepository extends FirestoreBaseRepository<SchedulerBaseModel> implements ISchedulerRepository {
    @Inject
    public FirestoreSchedulerRepository(@Named("firestoreDatabase") FirebaseFirestore database, @Named("realtimeDatabase") FirebaseDatabase realtimeDatabase, @Named("internetConnection")  boolean isInternetOn) {
        super(database, realtimeDatabase, isInternetOn);
    }

    @Override
    public List<SchedulerBaseModel> getAll(String uid) throws InterruptedException, ExecutionException

    {
        AsyncToSyncFutureWrapper<List<SchedulerBaseModel>> wrapper = new AsyncToSyncFutureWrapper<>();
        // This only starts the query; the completion listener below hands either the converted
        // list or the task's exception to the wrapper.
        this.database.collection("SchedulerModel")
                .whereArrayContains("uid", uid)
                .whereEqualTo("isdeleted", false).get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        List<SchedulerBaseModel> entities = new ArrayList<>();
                        for (DocumentSnapshot snap : Objects.requireNonNull(task.getResult()).getDocuments()) {
                            SchedulerBaseModel model = ModelHelper.modelForMap(snap.getData(), SchedulerBaseModel.class);
                            entities.add(model);
                        }
                        wrapper.onResult(entities, null);
                    } else {
                        wrapper.onResult(null, task.getException());
                    }
                });
        // Both outcomes reach the caller through wrapper.get(), which is why InterruptedException
        // and ExecutionException are declared.
        return wrapper.get();
    }

    @Override
    public  void  loadLookUps(ICallBackService<List<SchedulerBaseModel>> callback, Class<SchedulerBaseModel>  target, String uid) throws IllegalAccessException, InstantiationException {

        this.callback = callback;
        // An AtomicBoolean gives the lambda a flag it can flip, since captured locals must be
        // effectively final; each call gets its own flag, so every new registration starts with a
        // full load.
        AtomicBoolean isFirstLoading = new AtomicBoolean(true);
        // The collection name comes from a new instance of target, so a target without an
        // accessible no-argument constructor throws before any listener exists.
        this.listenerRegistration = this.database
                .collection(target.newInstance().getType())
                .whereArrayContains("uid", uid)
                .whereEqualTo("isdeleted", false)
                .addSnapshotListener((snapshots, e) -> {
                    List<SchedulerBaseModel> entities = new ArrayList<>();
                    if (e != null) {
                        // The flag stays true on error, so the next good snapshot is still sent as
                        // the initial load.
                        this.callback.yourDataHasChanged(entities,null, false, e.getMessage());
                    } else {
                        if (isFirstLoading.get()) {
                            isFirstLoading.set(false);
                            // Initial load sends one callback with every document, typed ADDED and
                            // flagged true. An empty result still sends an empty list.
                            for (DocumentSnapshot snap : Objects.requireNonNull(snapshots).getDocuments()) {
                                entities.add(ModelHelper.modelForMap(snap.getData(), target));
                            }
                            this.callback.yourDataHasChanged(entities, DocumentChange.Type.ADDED, true, "");


                        } else  {
                            // Later snapshots send one callback per changed document, tagged with
                            // that change's type; a snapshot with two modifications and one
                            // removal gives three callbacks.
                            for (DocumentChange dc : Objects.requireNonNull(snapshots).getDocumentChanges()) {
                                entities = new ArrayList<>();
                                entities.add(ModelHelper.modelForMap(dc.getDocument().getData(), target));
                                this.callback.yourDataHasChanged(entities,dc.getType(), false, "");
                            }

                        }



                    }
                });

    }
}
