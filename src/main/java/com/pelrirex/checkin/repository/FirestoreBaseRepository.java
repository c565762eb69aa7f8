/*
 * Generic Firestore repository offering blocking reads and writes, live change feeds and atomic
 * batch writes for entities. Most blocking methods attach a completion listener that passes the
 * outcome to an AsyncToSyncFutureWrapper and then return future.get(). When the internetOn flag is
 * false, several of them instead give the wrapper the unsent object, an empty list or an error
 * straight away. Each entity's collection is its BaseModel.getType(), and ids go through
 * ModelHelper.formatIdFs with the first-id prefix before writing. Snapshot listeners share the
 * public callback and listenerRegistration fields, which removeListener uses.
 */
package com.pelrirex.checkin.repository;

import android.text.TextUtils;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.pelrirex.checkin.GlobalConst;
import com.pelrirex.checkin.asyncwrapper.AsyncToSyncFutureWrapper;
import com.pelrirex.checkin.bl.lookup.ICallBackService;
import com.pelrirex.checkin.helper.ModelHelper;
import com.pelrirex.checkin.model.BaseModel;
import com.pelrirex.checkin.model.CouchbaseEntity;
import com.pelrirex.checkin.model.Jobs.JobCombo;
import com.pelrirex.checkin.util.ToastService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * save and the batch methods check instanceof BaseModel. delete, getAll and loadLookUps cast to
 * BaseModel without a check and throw ClassCastException for other entities. findById also casts,
 * but its catch turns that exception into null.
 */
public class FirestoreBaseRepository<T extends CouchbaseEntity> implements IBaseRepository<T> {
    public FirebaseFirestore database;
    /**
     * Set once from the constructor argument and never refreshed, so the offline branches follow
     * the connectivity known at construction.
     */
    public boolean internetOn;
    public ListenerRegistration listenerRegistration;
    /**
     * Both fields are overwritten by every setListener or loadLookUps call. Listener lambdas read
     * callback at event time, so all active listeners on this object report to the most recent
     * callback.
     */
    public ICallBackService<List<T>> callback;

    @Inject
    public FirestoreBaseRepository(@Named("firestoreDatabase") FirebaseFirestore firebaseFirestore, @Named("realtimeDatabase") FirebaseDatabase realtimeDatabase, @Named("internetConnection") boolean isInternetOn) {

        database = firebaseFirestore;
        realtimeDatabase.getReference();

        internetOn = isInternetOn;


    }


    public FirebaseFirestore getDatabase() {
        return database;
    }

    /**
     * Replacing the handle affects only later calls; listeners already registered stay on the old
     * instance.
     */
    public void setDatabase(FirebaseFirestore database) {
        this.database = database;
    }


    //region network off/on

    @Override
    public boolean turnOffNetwork() throws InterruptedException, ExecutionException {
        // Returns true once disableNetwork succeeds; on failure the wrapper gets false together
        // with the task's exception.
        var future = new AsyncToSyncFutureWrapper<Boolean>();
        database.disableNetwork().addOnCompleteListener(booleanTask -> {
            if (booleanTask.isSuccessful()) {
                future.onResult(true, null);
            } else {
                future.onResult(false, booleanTask.getException());
            }
        });
        return future.get();
    }


    @Override
    public boolean turnOnNetwork() throws InterruptedException, ExecutionException {
        // Same pattern as turnOffNetwork, for enableNetwork.
        var future = new AsyncToSyncFutureWrapper<Boolean>();
        database.enableNetwork().addOnCompleteListener(booleanTask -> {
            if (booleanTask.isSuccessful()) {
                future.onResult(true, null);
            } else {
                future.onResult(false, booleanTask.getException());
            }
        });
        return future.get();
    }
    //endregion

    //region single record
    //region save
    @Override
    public String save(T obj, String firstIdPrefix, String separator) throws Exception {
        var future = new AsyncToSyncFutureWrapper<T>();
        // Fallback collection for entities that are not BaseModel, since only BaseModel supplies
        // getType().
        var collectionName = "defaultCollection";
        ModelHelper.validate(obj);

        if (obj instanceof BaseModel) {
            var temp = (BaseModel) obj;
            // createdAt is set only when missing, while updatedAt is refreshed on every save, so
            // saving again keeps the original creation time.
            if (temp.getCreatedAt() == null)
                temp.setCreatedAt(new Date());
            temp.setUpdatedAt(new Date());

            collectionName = temp.getType();
        }

        // The formatted id is written back onto obj, so the caller's object, the stored document
        // and the returned id all match.
        obj.setId(ModelHelper.formatIdFs(obj.getId(), firstIdPrefix));
        // set() without merge replaces the whole document at that id, creating it if absent.
        database.collection(collectionName).document(obj.getId()).
                set(obj).
                addOnCompleteListener(future2 -> {
                    if (future2.isSuccessful()) {
                        future.onResult(obj, null);
                    } else {
                        future.onResult(null, future2.getException());
                    }
                });

        // offline: the write stays queued locally, so don't wait for the server
        if (!internetOn)
            future.onResult(obj, null);

        // Waits at most GlobalConst.TRANS_TIME_OUT_SAVE_ENTITY seconds; the TimeoutException from
        // the timed get is covered by throws Exception.
        var result = future.get(GlobalConst.TRANS_TIME_OUT_SAVE_ENTITY, TimeUnit.SECONDS);
        return result.getId();
    }

    //endregion

    //region delete
    @Override
    public void delete(T obj, String idTypePrefix) {
        // The id is used as it stands, with no formatIdFs step, so it must already be the stored
        // document id, such as the one save returns.
        var entity = (BaseModel) obj;

        var collectionName = entity.getType();
        var entityId = entity.getId();
        if (TextUtils.isEmpty(collectionName))
            throw new IllegalArgumentException("Missing Document Type or Collection name");
        if (TextUtils.isEmpty(entityId))
            throw new IllegalArgumentException("Missing Document Id");
        // The method returns once the delete is issued; the continuation only rewraps success or
        // failure into a task that is not returned.
        database.collection(collectionName).document(entityId).
                delete().
                continueWithTask(future2 -> {
                    if (!future2.isSuccessful())
                        return Tasks.forException(Objects.requireNonNull(future2.getException()));
                    return Tasks.forResult(future2.getResult());
                });


    }

    //endregion

    //region findById
    @Override
    public T findById(String singleId, String idTypePrefix, Class<T> t) {

        T obj = null;
        try {

            var future = new AsyncToSyncFutureWrapper<T>();

            // The collection name comes from a throwaway instance of t, so t needs an accessible
            // no-argument constructor; singleId is used without formatting.
            var collectionName = ((BaseModel) t.newInstance()).getType();

            database.collection(collectionName).document(singleId).
                    get().
                    addOnCompleteListener(future2 -> {
                        if (future2.isSuccessful()) {
                            var result = future2.getResult();
                            // For a missing document getData() is null, and that null is what
                            // modelForMap receives.
                            var entity = ModelHelper.modelForMap(Objects.requireNonNull(result).getData(), t);
                            future.onResult(entity, null);
                        } else {
                            future.onResult(null, future2.getException());
                        }
                    });

            // Offline, a toast is posted and the wrapper gets an error at once, without waiting
            // for the read.
            if (!internetOn) {
                ToastService.postToastMessage(GlobalConst.QUERY_TIME_OUT);
                future.onResult(null, new Exception(GlobalConst.QUERY_TIME_OUT));
            }

            obj = future.get();

        } catch (Exception ex) {
            // any failure, offline included, yields null
        }
        return obj;

    }
    //endregion

    //endregion

    //region list

    //region get all data
    @Override
    public List<T> getAll(String uid, Class<T> t) throws IllegalAccessException, InstantiationException, InterruptedException, ExecutionException {
        {


            var future = new AsyncToSyncFutureWrapper<List<T>>();

            // As in findById, the collection comes from a new instance of t, but here
            // InstantiationException and IllegalAccessException reach the caller.
            var collectionName = ((BaseModel) t.newInstance()).getType();
            database.collection(collectionName)
                    .whereArrayContains("uid", uid)
                    .whereEqualTo("isdeleted", false)
                    .get()
                    .addOnCompleteListener(documentSnapshotTask -> {
                        if (documentSnapshotTask.isSuccessful()) {
                            var list = new ArrayList<T>();
                            for (var doc : Objects.requireNonNull(documentSnapshotTask.getResult()).getDocuments()) {
                                var entity = ModelHelper.modelForMap(doc.getData(), t);
                                list.add(entity);
                            }

                            future.onResult(list, null);
                        } else {
                            future.onResult(null, documentSnapshotTask.getException());
                        }
                    });
            // Offline, a toast is posted and the wrapper gets an empty list, so callers see no
            // rows rather than an error.
            if (!internetOn) {
                ToastService.postToastMessage(GlobalConst.QUERY_TIME_OUT);
                future.onResult(new ArrayList<T>(), null);
            }
            return future.get();

        }

    }

    //endregion

    @Override
    public void removeQueryListener() {
    }

    @Override
    public void loadLookUps(ICallBackService<List<T>> notify, Class<T> entityClass, String uid) throws IllegalAccessException, InstantiationException {
        var isLoadingFirstTime = new AtomicBoolean(true);

        callback = notify;
        // Same filter as getAll: uid array-contains plus isdeleted false, on the collection named
        // by a new entityClass instance.
        listenerRegistration =
                database
                        .collection(((BaseModel) entityClass.newInstance()).getType())
                        .whereArrayContains("uid", uid)
                        .whereEqualTo("isdeleted", false)

                        .addSnapshotListener((queryDocumentSnapshots, e) -> {
                            var list = new ArrayList<T>();
                            if (e != null) {
                                // Errors reach the callback as an empty list, a null change type,
                                // true and the message.
                                callback.yourDataHasChanged(list, null, true, e.getMessage());
                                return;
                            }
                            // the initial snapshot is skipped; only later changes are reported
                            if (isLoadingFirstTime.get()) {
                                isLoadingFirstTime.set(false);


                                return;
                            }

                            // Each document change goes out as its own one-element list with its
                            // ADDED, MODIFIED or REMOVED type; for example, two edits in one
                            // snapshot give two callbacks.
                            for (var dc : Objects.requireNonNull(queryDocumentSnapshots).getDocumentChanges()) {
                                var list2 = new ArrayList<T>();
                                list2.add(ModelHelper.modelForMap(dc.getDocument().getData(), entityClass));
                                callback.yourDataHasChanged(list2, dc.getType(), true, "");

                            }


                        });


    }

    @Override
    public void removeListener() {
        // Detaches only the registration stored last; the null check covers the case where no
        // listener was started.
        if (listenerRegistration != null)
            listenerRegistration.remove();
    }

    @Override
    public List<Object> saveBatch(List<Object> batchObject, String firstIdPrefix, String separator) throws Exception {
        var future = new AsyncToSyncFutureWrapper<List<Object>>();
        var batch = database.batch();
        for (Object obj : batchObject) {

            // Non-BaseModel items are left out of the batch but stay in the returned list, which
            // is the same list object that was passed in.
            if (obj instanceof BaseModel) {
                var temp = (BaseModel) obj;
                ModelHelper.validate(temp);

                if (temp.getCreatedAt() == null)
                    temp.setCreatedAt(new Date());
                temp.setUpdatedAt(new Date());

                var collectionName = temp.getType();
                // Each id is formatted and written back before the document reference is built, so
                // the returned objects carry their stored ids.
                temp.setId(ModelHelper.formatIdFs(temp.getId(), firstIdPrefix));
                var docRef = database.collection(collectionName).document(temp.getId());
                batch.set(docRef, obj);


            }


        }

        // A Firestore WriteBatch commit is atomic: either all queued writes apply or none do.
        batch.
                commit().
                addOnCompleteListener(future2 -> {
                    if (future2.isSuccessful())
                        future.onResult(batchObject, null);
                     else
                        future.onResult(null, future2.getException());

                });
        if (!internetOn)
            future.onResult(batchObject, null);

        // large batches wait without a timeout
        if (batchObject.size() > GlobalConst.TRANS_COUNT_TIME_OUT)
            return future.get();

        // The size test is strictly greater, so a list of exactly TRANS_COUNT_TIME_OUT items still
        // gets the timed wait of TRANS_TIME_OUT_SECONDS seconds; skipped non-BaseModel items count
        // toward the size.
        return future.get(GlobalConst.TRANS_TIME_OUT_SECONDS, TimeUnit.SECONDS);
    }

    @Override
    public void saveBatchAsync(List<Object> batchObject, String firstIdPrefix, String separator) throws Exception {

        // Same preparation as saveBatch (validation, timestamps, formatted ids written back), but
        // the commit is not awaited and its empty listener ignores the outcome.
        var batch = database.batch();
        for (Object obj : batchObject) {

            if (obj instanceof BaseModel) {
                var temp = (BaseModel) obj;
                ModelHelper.validate(temp);

                if (temp.getCreatedAt() == null) temp.setCreatedAt(new Date());
                temp.setUpdatedAt(new Date());

                var collectionName = temp.getType();
                temp.setId(ModelHelper.formatIdFs(temp.getId(), firstIdPrefix));
                var docRef = database.collection(collectionName).document(temp.getId());
                batch.set(docRef, obj);
            }


        }

        batch.
                commit().
                addOnCompleteListener(future2 -> {

                });


    }

    @Override
    public JobCombo saveBatchCombo(JobCombo batchCombo, String firstIdPrefix, String separator) throws Exception {

        var future = new AsyncToSyncFutureWrapper<JobCombo>();
        var batch = database.batch();
        // Removals are queued before additions and applied in the same commit. They use the id as
        // stored, without formatting or validation, and entries with a null id are skipped.
        for (var obj : batchCombo.getRemoveObjects()) {
            if (obj instanceof BaseModel) {
                var temp = (BaseModel) obj;
                var collectionName = temp.getType();

                if (temp.getId() != null) {
                    var docRef = database.collection(collectionName).document(temp.getId());
                    batch.delete(docRef);

                }
            }
        }


        for (var obj : batchCombo.getAddObjects()) {
            if (obj instanceof BaseModel) {
                var temp = (BaseModel) obj;
                ModelHelper.validate(temp);

                if (temp.getCreatedAt() == null) temp.setCreatedAt(new Date());
                temp.setUpdatedAt(new Date());

                var collectionName = temp.getType();
                temp.setId(ModelHelper.formatIdFs(temp.getId(), firstIdPrefix));
                var docRef = database.collection(collectionName).document(temp.getId());
                batch.set(docRef, obj);
            }


        }

        batch.
                commit().
                addOnCompleteListener(future2 -> {
                    if (future2.isSuccessful())
                        future.onResult(batchCombo, null);
                     else
                        future.onResult(null, future2.getException());

                });
        if (!internetOn)
            future.onResult(batchCombo, null);

        // Both lists count toward the threshold, skipped entries included; for example, 3 adds and
        // 2 removes count as 5.
        if (batchCombo.getAddObjects().size() + batchCombo.getRemoveObjects().size() > GlobalConst.TRANS_COUNT_TIME_OUT)
            return future.get();

        return future.get(GlobalConst.TRANS_TIME_OUT_SECONDS, TimeUnit.SECONDS);

    }

    //endregion


    @Override
    public void saveBatchComboAsync(JobCombo batchCombo, String firstIdPrefix, String separator) throws Exception {
        // Builds the same delete-then-set batch as saveBatchCombo but returns without waiting for
        // the commit.
        var batch = database.batch();
        for (var obj : batchCombo.getRemoveObjects()) {
            if (obj instanceof BaseModel) {
                var temp = (BaseModel) obj;
                var collectionName = temp.getType();

                if (temp.getId() != null) {
                    var docRef = database.collection(collectionName).document(temp.getId());
                    batch.delete(docRef);

                }
            }
        }


        for (var obj : batchCombo.getAddObjects()) {
            if (obj instanceof BaseModel) {
                var temp = (BaseModel) obj;
                ModelHelper.validate(temp);

                if (temp.getCreatedAt() == null) temp.setCreatedAt(new Date());
                temp.setUpdatedAt(new Date());

                var collectionName = temp.getType();
                temp.setId(ModelHelper.formatIdFs(temp.getId(), firstIdPrefix));
                var docRef = database.collection(collectionName).document(temp.getId());
                batch.set(docRef, obj);
            }


        }

        batch.
                commit().
                addOnCompleteListener(future2 -> {

                });


    }

}
