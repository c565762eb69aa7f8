/*
 * Stores and reads RTBaseModel subclasses in Firebase Realtime Database under businessName/<model
 * class simple name>/<id>, and turns the database's asynchronous callbacks into blocking results.
 * Each blocking read or write creates an AsyncToSyncFutureWrapper, starts a database call whose
 * listener completes it, then waits on get. When internetOn is false, the wrapper is completed at
 * once so the caller does not wait. Live listeners are kept in fields together with the query each
 * was added to, so removeListener and removeQueryListener can detach them. The Firestore instance
 * is only held and handed out; every query here goes through the Realtime Database.
 */
package com.pelrirex.checkin.repository;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.GlobalConst;
import com.pelrirex.checkin.asyncwrapper.AsyncToSyncFutureWrapper;
import com.pelrirex.checkin.bl.lookup.ICallBackService;
import com.pelrirex.checkin.helper.ModelHelper;
import com.pelrirex.checkin.model.AppointmentServiceModel;
import com.pelrirex.checkin.model.Jobs.JobCombo;
import com.pelrirex.checkin.model.RTBaseModel;
import com.pelrirex.checkin.util.ToastService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Generic over the model type: T supplies both the node name, which is its simple class name, and
 * the class that snapshots are parsed into.
 */
public class RealTimeBaseRepository<T extends RTBaseModel> implements IBaseRepository<T> {
    public FirebaseFirestore firestore;
    public FirebaseDatabase realtimeDatabase;
    /**
     * Root reference taken once in the constructor; the read, write and delete methods build their
     * businessName/collection/id paths from it.
     */
    public DatabaseReference databaseReference;


    /**
     * Listener handles kept so removeListener can detach them. Subclasses assign childListener and
     * queryChildListener with the query each was added to, and loadLookUps assigns
     * valueEventListener with valueQuery.
     */
    public ChildEventListener childListener;
    public ChildEventListener queryChildListener;
    public ValueEventListener valueEventListener;
    /** The query childListener was added to, where it must be removed (a listener is removed at its own path). */
    public Query childQuery;
    /** The query queryChildListener was added to, where it must be removed. */
    public Query queryChildQuery;
    /** The path valueEventListener was added to, where it must be removed. */
    private Query valueQuery;
    /**
     * Receiver for single-item changes sent by dispatchChange; subclasses set it before adding
     * child listeners, and dispatchChange does nothing while it is null.
     */
    public ICallBackService<List<T>> callback;
    /**
     * Set at construction; when false, blocking reads and writes complete their future at once
     * instead of waiting for the database.
     */
    public boolean internetOn;

    /**
     * Takes the root reference once, so later paths do not have to ask realtimeDatabase for it
     * again.
     */
    @Inject
    public RealTimeBaseRepository(@Named("firestoreDatabase") FirebaseFirestore firestore,
                                  @Named("realtimeDatabase") FirebaseDatabase realtimeDatabase,
                                  @Named("internetConnection") boolean isInternetOn)
    {
        this.firestore = firestore;
        this.realtimeDatabase = realtimeDatabase;
        this.databaseReference = realtimeDatabase.getReference();

        this.internetOn = isInternetOn;

    }

    /**
     * Converts a model into the map that is written to the database, and changes the passed model
     * along the way. For AppointmentServiceModel it first fills composite fields that join several
     * values with underscores, so that each one can be queried as a single key. For example,
     * appointment type "A" and date number 7 give "A_7". longValue drops any fraction from the
     * date number, so the key holds an integer. userInfo and customerInfo must be set, because
     * their ids are read directly. Other models are converted without changes.
     */
    private Object createIndex(Object model) {

        if(model instanceof AppointmentServiceModel)
        {
            AppointmentServiceModel appointmentServiceModel = (AppointmentServiceModel)model;
            appointmentServiceModel.setApptDate_userId(String.format("%s_%s", appointmentServiceModel.getUserInfo().getId() ,appointmentServiceModel.getAppointmentDateNum().longValue()));
            appointmentServiceModel.setApptDate_apptType(String.format("%s_%s", appointmentServiceModel.getAppointmentType(), appointmentServiceModel.getAppointmentDateNum().longValue()));
            appointmentServiceModel.setBeginTime_confirmStatus_apptStatus_apptType(String.format("%s_%s_%s_%s", appointmentServiceModel.getAppointmentConfirmStatus(), appointmentServiceModel.getAppointmentStatus(), appointmentServiceModel.getAppointmentType(), appointmentServiceModel.getBeginTimeNum()));
            appointmentServiceModel.setApptDate_confirmStatus_apptStatus_apptType(String.format("%s_%s_%s_%s", appointmentServiceModel.getAppointmentConfirmStatus(), appointmentServiceModel.getAppointmentStatus(), appointmentServiceModel.getAppointmentType(),appointmentServiceModel.getAppointmentDateNum().longValue()));
            appointmentServiceModel.setIsBookOnline_apptDate(String.format("%s_%s", appointmentServiceModel.getIsBookOnline(), appointmentServiceModel.getAppointmentDateNum().longValue()));
            appointmentServiceModel.setRetentionType_apptDate(String.format("%s_%s", appointmentServiceModel.getRetentionType(), appointmentServiceModel.getAppointmentDateNum().longValue()));
            appointmentServiceModel.setApptStatus_apptDate(String.format("%s_%s", appointmentServiceModel.getAppointmentStatus(), appointmentServiceModel.getAppointmentDateNum().longValue()));
            appointmentServiceModel.setIsPrebook_apptDate(String.format("%s_%s", appointmentServiceModel.getIsPreBooking(), appointmentServiceModel.getAppointmentDateNum().longValue()));
            appointmentServiceModel.setCustId_ApptDate(String.format("%s_%s", appointmentServiceModel.getCustomerInfo().getId(), appointmentServiceModel.getAppointmentDateNum().longValue()));
        }
        return ModelHelper.modelToMap(model);
    }

    /**
     * Creates an instance only to read its runtime class, so T needs an accessible no-argument
     * constructor; the result equals clazz.getSimpleName(), and reflection errors propagate to the
     * caller.
     */
    private String getCollectionName(Class<T> clazz) throws IllegalAccessException, InstantiationException {
        return clazz.newInstance().getClass().getSimpleName();
    }

    /**
     * Turns the snapshot's raw value into JSON and back into a T; the snapshot's key is not used,
     * so the model's id is whatever the stored value holds.
     */
    private T parseData(DataSnapshot dataSnapshots, Class<T> clazz) {
        String json = ModelHelper.modelToJson(dataSnapshots.getValue());
        T model = ModelHelper.modelFromJson(json, clazz);
        return model;
    }

    /**
     * Reads every child under businessName/<simple name of clazz> once and blocks until the list
     * arrives. An empty or missing node gives an empty list, and a cancelled read is passed to the
     * future as its error.
     */
    @Override
    public List<T> getAll(String businessName, Class<T> clazz) throws InterruptedException, ExecutionException {

        AsyncToSyncFutureWrapper<List<T>> future = new AsyncToSyncFutureWrapper<>();

        Query query = databaseReference.child(businessName).child(clazz.getSimpleName());

        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                parseModels(dataSnapshot, clazz);
                List<T> models = parseModels(dataSnapshot, clazz);
                future.onResult(models, null);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                future.onResult(null, databaseError.toException());
            }
        });

        // Without a connection, answer at once with an empty list instead of waiting
        if(!internetOn) {
            // Offline, the caller gets a toast and an empty list rather than a wait with no end.
            ToastService.postToastMessage(GlobalConst.QUERY_TIME_OUT);
            future.onResult(new ArrayList<>(), null);
        }

        // No timeout here: with a connection, the call waits until the database answers or cancels
        // the read.
        return future.get();
    }

    /**
     * Return The Instance of The Database
     */
    public FirebaseFirestore getDatabase() {
        return firestore;
    }

    /**
     * Adds a lasting listener to the whole collection. Every change to any child reads all of the
     * children again and passes the full list to callBackService with an empty message. A
     * cancelled listener sends an empty list with the error message instead. The listener and its
     * path are stored in valueEventListener and valueQuery, and a second call replaces both.
     */
    @Override
    public void loadLookUps(ICallBackService<List<T>> callBackService, Class<T> clazz, String businessName) throws IllegalAccessException, InstantiationException {

        String collectionName = getCollectionName(clazz);

        valueQuery = realtimeDatabase.getReference()
                .child(businessName)
                .child(collectionName);
        valueEventListener = valueQuery
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                        List<T> models = new ArrayList<>();

                        if (dataSnapshot.exists()) {
                            for (DataSnapshot data : dataSnapshot.getChildren()) {

                                // Unlike parseModels, these models keep their ids as stored and
                                // are added even if parsing gives null.
                                String json = ModelHelper.modelToJson(data.getValue());
                                T model = ModelHelper.modelFromJson(json, clazz);

                                models.add(model);
                            }
                        }
                        callBackService.yourDataHasChanged(models,null, true, "");
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        callBackService.yourDataHasChanged(new ArrayList<>(), null, true, databaseError.getMessage());
                    }
                });
    }

    /**
     * Detaches each listener that is set from the query it was added to; each listener field that
     * is set needs its matching query field set too, because that query is used directly. The
     * fields are not cleared afterwards.
     */
    @Override
    public void removeListener() {
        if (valueEventListener != null) {
            valueQuery.removeEventListener(valueEventListener);
        }
        if (childListener != null) {
            childQuery.removeEventListener(childListener);
        }
        if (queryChildListener != null) {
            queryChildQuery.removeEventListener(queryChildListener);
        }
    }

    /**
     * Detaches only the query child listener; the collection value listener and the child listener
     * keep running.
     */
    @Override
    public void removeQueryListener() {
        if (queryChildListener != null) {
            queryChildQuery.removeEventListener(queryChildListener);
        }
    }

    /**
     * Validates and formats each RTBaseModel in models, writes it to businessName/<its class
     * name>/<its id>, then rewrites its id with escapeToFS. Entries of other types are skipped but
     * stay in the returned list, which is the same list that was passed in. The future is
     * completed right after the writes are issued, not when the database confirms them.
     */
    @Override
    public List<Object> saveBatch(List<Object> models, String userId, String businessName) throws Exception {

        AsyncToSyncFutureWrapper<List<Object>> future = new AsyncToSyncFutureWrapper<>();

        if(models.size() > 0) {
            for (Object model : models) {
                if(model instanceof RTBaseModel) {
                    ModelHelper.validate((RTBaseModel)model);
                    ModelHelper.formatModelFb((RTBaseModel) model, userId);
                    String collectionName = model.getClass().getSimpleName();

                    // The setValue task is not waited on. createIndex runs before setId, so the
                    // written map holds the id as it was before escapeToFS.
                    databaseReference.child(businessName)
                            .child(collectionName)
                            .child(((RTBaseModel) model).getId())
                            .setValue(createIndex(model));

                    ((RTBaseModel) model).setId(ModelHelper.escapeToFS(((RTBaseModel) model).getId()));
                }
            }
            future.onResult(models, null);
        }
        // Also covers an empty list, which otherwise would never put a result into the future.
        if(!internetOn || models.size() == 0) {
           future.onResult(models, null);
        }

        // Lists longer than TRANS_COUNT_TIME_OUT wait with no limit, and shorter ones wait at most
        // TRANS_TIME_OUT_SECONDS.
        if(models.size() > GlobalConst.TRANS_COUNT_TIME_OUT) {
            return future.get();
        } else {
            return future.get(GlobalConst.TRANS_TIME_OUT_SECONDS, TimeUnit.SECONDS);
        }
    }

    /**
     * Same steps for each model as saveBatch, but with no future: each write is issued and the
     * method returns without waiting. An exception from validate or formatModelFb stops the loop,
     * and the models before it have already been written.
     */
    @Override
    public void saveBatchAsync(List<Object> models, String userId, String businessName) throws Exception {

        for (Object model : models) {
            if(model instanceof RTBaseModel) {
                    ModelHelper.validate((RTBaseModel) model);
                    ModelHelper.formatModelFb((RTBaseModel) model, userId);
                    String collectionName = model.getClass().getSimpleName();

                    databaseReference.child(businessName)
                            .child(collectionName)
                            .child(((RTBaseModel) model).getId())
                            .setValue(createIndex(model));

                    ((RTBaseModel) model).setId(ModelHelper.escapeToFS(((RTBaseModel) model).getId()));
            }
        }
    }

    /**
     * Deletes each RTBaseModel in getRemoveObjects, then writes each one in getAddObjects, with
     * the same validation, formatting and id rewrite as saveBatch. Completion and timeout work as
     * in saveBatch, except that the size threshold applies to the two list sizes added together.
     */
    @Override
    public JobCombo saveBatchCombo(JobCombo jobCombo, String userId, String businessName) throws Exception {

        AsyncToSyncFutureWrapper<JobCombo> future = new AsyncToSyncFutureWrapper<>();

        if(jobCombo.getAddObjects().size() > 0 || jobCombo.getRemoveObjects().size() > 0) {

            // Removals are issued before adds, so when both lists hold the same path, the later
            // setValue is the last write to it.
            for (Object model : jobCombo.getRemoveObjects()) {
                if(model instanceof RTBaseModel) {
                    ModelHelper.validate((RTBaseModel)model);
                    ModelHelper.formatModelFb((RTBaseModel) model, userId);
                    String collectionName = model.getClass().getSimpleName();

                    // The path uses the id before escapeToFS, as the add loop does.
                    databaseReference.child(businessName)
                            .child(collectionName)
                            .child(((RTBaseModel) model).getId()).removeValue();

                    ((RTBaseModel) model).setId(ModelHelper.escapeToFS(((RTBaseModel) model).getId()));
                }
            }

            for (Object model : jobCombo.getAddObjects()) {

                if(model instanceof RTBaseModel) {
                    ModelHelper.validate((RTBaseModel)model);
                    ModelHelper.formatModelFb((RTBaseModel) model, userId);
                    String collectionName = model.getClass().getSimpleName();

                    databaseReference.child(businessName)
                            .child(collectionName)
                            .child(((RTBaseModel) model).getId())
                            .setValue(createIndex(model));

                    ((RTBaseModel) model).setId(ModelHelper.escapeToFS(((RTBaseModel) model).getId()));

                }
            }
            future.onResult(jobCombo, null);
        }

        // Covers the case where both lists are empty, in which the block above never completes the
        // future.
        if(!internetOn || (jobCombo.getAddObjects().size() == 0 && jobCombo.getRemoveObjects().size() == 0)) {
            future.onResult(jobCombo, null);
        }

        if(jobCombo.getAddObjects().size() + jobCombo.getRemoveObjects().size() > GlobalConst.TRANS_COUNT_TIME_OUT) {
            return future.get();
        } else {
            return future.get(GlobalConst.TRANS_TIME_OUT_SECONDS, TimeUnit.SECONDS);
        }
    }

    /**
     * Issues the same removals and then writes as saveBatchCombo, and returns without waiting for
     * any of them.
     */
    @Override
    public void saveBatchComboAsync(JobCombo jobCombo, String userId, String businessName) throws Exception {

        for (Object model : jobCombo.getRemoveObjects()) {

            if(model instanceof RTBaseModel) {
                ModelHelper.validate((RTBaseModel)model);
                ModelHelper.formatModelFb((RTBaseModel) model, userId);
                String collectionName = model.getClass().getSimpleName();

                databaseReference.child(businessName)
                        .child(collectionName)
                        .child(((RTBaseModel) model).getId()).removeValue();

                ((RTBaseModel) model).setId(ModelHelper.escapeToFS(((RTBaseModel) model).getId()));
            }
        }

        for (Object model : jobCombo.getAddObjects()) {

            if(model instanceof RTBaseModel) {
                ModelHelper.validate((RTBaseModel)model);
                ModelHelper.formatModelFb((RTBaseModel) model, userId);
                String collectionName = model.getClass().getSimpleName();

                databaseReference.child(businessName)
                        .child(collectionName)
                        .child(((RTBaseModel) model).getId())
                        .setValue(createIndex(model));

                ((RTBaseModel) model).setId(ModelHelper.escapeToFS(((RTBaseModel) model).getId()));

            }
        }
    }

    /**
     * Set the Database Instance
     */
    public void setDatabase(FirebaseFirestore database) {
        // Replaces only the Firestore handle; realtimeDatabase and databaseReference stay the
        // same.
        this.firestore = database;
    }

    /**
     * Removes businessName/<model class name>/<id> without waiting for the result. getSimpleName
     * is empty only for anonymous classes, and the second check rejects a null or empty id before
     * it is converted.
     */
    @Override
    public void delete(T model, String businessName) {

        String collectionName = model.getClass().getSimpleName();
        String documentKey = model.getId();

        if (TextUtils.isEmpty(collectionName)) {
            throw new IllegalArgumentException("Missing Document Type or Collection name");
        }

        if (TextUtils.isEmpty(documentKey)) {
            throw new IllegalArgumentException("Missing Document Id");
        }

        // Unlike the save paths, the id passes through escapeToFB before it is used as a key.
        documentKey = ModelHelper.escapeToFB(documentKey);

        databaseReference.child(businessName)
                .child(collectionName)
                .child(documentKey)
                .removeValue();
    }

    /**
     * Looks up a single child by key, using orderByKey, equalTo on the escaped id, and
     * limitToFirst(1). Any exception thrown in the body is caught and returned as null. The
     * returned model's id is not passed through escapeToFS, unlike in parseModels.
     */
    @Override
    public T findById(String id, String businessName, Class<T> clazz) {
        try {

            AsyncToSyncFutureWrapper<T> future = new AsyncToSyncFutureWrapper<>();

            // An instance is made only to read the class name; this needs a no-argument
            // constructor.
            T tempModel = newModel(clazz);
            String collectionName = tempModel.getClass().getSimpleName();

            String escapedId = ModelHelper.escapeToFB(id);
            Query query = databaseReference.child(businessName)
                    .child(collectionName)
                    .orderByKey()
                    .equalTo(escapedId)
                    .limitToFirst(1);

            query.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    if (dataSnapshot.exists()) {

                        // The query result is a parent node that holds the match, so the item is
                        // read as its child keyed by escapedId.
                        DataSnapshot dataSnapshots = dataSnapshot.child(escapedId);

                        T model = parseData(dataSnapshots, clazz);
                        future.onResult(model, null);
                    } else {
                        future.onResult(null, new Exception(String.format("Can't find item (%s)", collectionName)));
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                    future.onResult(null, databaseError.toException());
                }
            });

            if(!internetOn) {
                ToastService.postToastMessage(GlobalConst.QUERY_TIME_OUT);
                // Offline, the future gets an error instead of a model.
                future.onResult(null, new Exception(GlobalConst.QUERY_TIME_OUT));
            }

            return future.get();

        } catch (Exception ex) {
            return null;
        }
    }


    /**
     * Validates, formats and writes one model. Unlike the batch methods, it waits for the
     * database's completion result, for at most TRANS_TIME_OUT_SAVE_ENTITY seconds. It returns the
     * model's id after escapeToFS.
     */
    @Override
    public String save(T model, String userId, String businessName) throws Exception {

        AsyncToSyncFutureWrapper<T> future = new AsyncToSyncFutureWrapper<>();

        ModelHelper.validate(model);
        ModelHelper.formatModelFb(model, userId);
        String collectionName = model.getClass().getSimpleName();

        databaseReference.child(businessName)
                .child(collectionName)
                .child(model.getId())
                .setValue(createIndex(model))
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        future.onResult(model, null);
                    } else {
                        future.onResult(null, task.getException());
                    }
                });

        // The future holds this same object, and this line runs before get, so the final getId
        // reads the escaped id whichever way the future was completed.
        model.setId(ModelHelper.escapeToFS(model.getId()));

        if(!internetOn) {
            // Offline, the id is returned without any confirmation from the database.
            future.onResult(model, null);
        }

        return future.get(GlobalConst.TRANS_TIME_OUT_SAVE_ENTITY, TimeUnit.SECONDS).getId();
    }

    /**
     * Builds a list from each child of the snapshot, skipping any child that parses to null and
     * rewriting each kept id with escapeToFS. A missing node gives an empty list.
     */
    public List<T> parseModels(DataSnapshot dataSnapshots, Class<T> clazz) {

        List<T> models = new ArrayList<>();
        if (dataSnapshots.exists()) {
            for (DataSnapshot dataSnapshot : dataSnapshots.getChildren()) {

                T model = parseData(dataSnapshot, clazz);
                if (model != null) {
                    model.setId(ModelHelper.escapeToFS(model.getId()));
                    models.add(model);
                }
            }
        }

        return models;
    }

    /**
     * Parses one child snapshot and sends it to callback as a one-item list, tagged with
     * changeType and with false for the flag that the full-list loads pass as true. Nothing is
     * sent if callback is null, the snapshot does not exist, or parsing gives null.
     */
    public void dispatchChange(DataSnapshot dataSnapshots, DocumentChange.Type changeType, Class<T> clazz) {

        if (callback != null && dataSnapshots.exists()) {

            List<T> models = new ArrayList<>();
            T model = parseData(dataSnapshots, clazz);
            if (model != null) {
                model.setId(ModelHelper.escapeToFS(model.getId()));
                models.add(model);
                callback.yourDataHasChanged(models, changeType, false, "");
            }
        }
    }

    /**
     * Needs an accessible no-argument constructor on clazz; reflection errors propagate to the
     * caller.
     */
    public T newModel(Class<T> clazz) throws IllegalAccessException, InstantiationException {
        return clazz.newInstance();
    }

    /**
     * Makes no change to the network and always returns false.
     */
    @Override
    public boolean turnOffNetwork()
    {
        return false;
    }

    /**
     * Makes no change to the network and always returns false.
     */
    @Override
    public boolean turnOnNetwork()
    {
        return false;
    }
}
