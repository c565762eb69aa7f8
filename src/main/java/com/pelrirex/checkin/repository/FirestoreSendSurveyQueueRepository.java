/*
 * Answers one-off lookups against the Firestore "SendSurveyQueueModel" collection for a single
 * user. All three queries keep only documents whose "uid" array contains the uid and whose
 * "isdeleted" field is false; getByTicketId and getByWaitingListId each add one more equality
 * filter. Each method starts an asynchronous get and converts the returned documents with
 * ModelHelper.modelForMap in the completion listener. The list or the failure then goes to an
 * AsyncToSyncFutureWrapper, whose get() supplies the method's return value.
 */
package com.pelrirex.checkin.repository;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.asyncwrapper.AsyncToSyncFutureWrapper;
import com.pelrirex.checkin.helper.ModelHelper;
import com.pelrirex.checkin.model.SendSurveyQueueBaseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Inherits the database field from FirestoreBaseRepository, which the constructor passes up; this
 * class adds only read queries.
 */
public class FirestoreSendSurveyQueueRepository extends FirestoreBaseRepository<SendSurveyQueueBaseModel> implements ISendSurveyQueueRepository {
    @Inject
    public FirestoreSendSurveyQueueRepository(@Named("firestoreDatabase") FirebaseFirestore database, @Named("realtimeDatabase") FirebaseDatabase realtimeDatabase, @Named("internetConnection")  boolean isInternetOn) {
        super(database, realtimeDatabase, isInternetOn);
    }



    @Override
    public List<SendSurveyQueueBaseModel> getAll(String uid) throws InterruptedException, ExecutionException

    {
        AsyncToSyncFutureWrapper<List<SendSurveyQueueBaseModel>> wrapper = new AsyncToSyncFutureWrapper<>();
        // Only documents whose "isdeleted" field equals false match; a document lacking that field
        // does not equal false and is left out.
        this.database.collection("SendSurveyQueueModel")
                .whereArrayContains("uid", uid)
                .whereEqualTo("isdeleted", false).get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        List<SendSurveyQueueBaseModel> entities = new ArrayList<>();
                        for (DocumentSnapshot snap : Objects.requireNonNull(task.getResult()).getDocuments()) {
                            SendSurveyQueueBaseModel model = ModelHelper.modelForMap(snap.getData(), SendSurveyQueueBaseModel.class);
                            entities.add(model);
                        }
                        wrapper.onResult(entities, null);
                    } else {
                        wrapper.onResult(null, task.getException());
                    }
                });
        // The list or the task's failure comes back through wrapper.get(), hence the declared
        // InterruptedException and ExecutionException.
        return wrapper.get();
    }

    /**
     * Returns every live queue entry with this ticketId, so the result can hold several entries or
     * none; an empty list means no match, not an error.
     */
    @Override
    public List<SendSurveyQueueBaseModel> getByTicketId(String ticketId, String uid) throws InterruptedException, ExecutionException {
        AsyncToSyncFutureWrapper<List<SendSurveyQueueBaseModel>> wrapper = new AsyncToSyncFutureWrapper<>();
        // All three conditions must hold: the uid is in the "uid" array, ticketId is equal, and
        // isdeleted is false.
        this.database.collection("SendSurveyQueueModel").whereArrayContains("uid", uid).whereEqualTo("ticketId", ticketId).whereEqualTo("isdeleted", false).get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                List<SendSurveyQueueBaseModel> entities = new ArrayList<>();
                for (DocumentSnapshot snap : Objects.requireNonNull(task.getResult()).getDocuments()) {
                    SendSurveyQueueBaseModel model = ModelHelper.modelForMap(snap.getData(), SendSurveyQueueBaseModel.class);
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
     * Same shape as getByTicketId, but keyed on the "waitingListId" field, with id compared by
     * exact equality.
     */
    @Override
    public List<SendSurveyQueueBaseModel> getByWaitingListId(String id, String uid) throws InterruptedException, ExecutionException {
        AsyncToSyncFutureWrapper<List<SendSurveyQueueBaseModel>> wrapper = new AsyncToSyncFutureWrapper<>();
        this.database.collection("SendSurveyQueueModel")
                .whereArrayContains("uid", uid).whereEqualTo("waitingListId", id)
                .whereEqualTo("isdeleted", false).get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        List<SendSurveyQueueBaseModel> entities = new ArrayList<>();
                        for (DocumentSnapshot snap : Objects.requireNonNull(task.getResult()).getDocuments()) {
                            SendSurveyQueueBaseModel model = ModelHelper.modelForMap(snap.getData(), SendSurveyQueueBaseModel.class);
                            entities.add(model);
                        }
                        // The list is handed over even when empty, so a query with no matches
                        // gives an empty list, while a failed one passes null together with the
                        // exception.
                        wrapper.onResult(entities, null);
                    } else {
                        wrapper.onResult(null, task.getException());
                    }
                });
        return wrapper.get();
    }
}
