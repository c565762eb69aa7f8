/*
 * Reads loyalty-program records from the Firestore collection LoyaltyProgramModel for one uid,
 * keeping documents that are active and not deleted. getAll runs a one-time query, converts each
 * document with ModelHelper.modelForMap, passes the list or the failure to an
 * AsyncToSyncFutureWrapper and returns its get() value. loadLookUps attaches a live listener that
 * sends the whole list on its first event and then one callback per changed document. Neither
 * query has an orderBy, so results come in Firestore's default document-ID order.
 */
package com.pelrirex.checkin.repository;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.asyncwrapper.AsyncToSyncFutureWrapper;
import com.pelrirex.checkin.bl.lookup.ICallBackService;
import com.pelrirex.checkin.helper.ModelHelper;
import com.pelrirex.checkin.model.LoyaltyProgramBaseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;

public class FirestoreLoyaltyProgramRepository extends FirestoreBaseRepository<LoyaltyProgramBaseModel> implements ILoyaltyProgramRepository {

  @Inject
  public FirestoreLoyaltyProgramRepository(@Named("firestoreDatabase") FirebaseFirestore firestore, @Named("realtimeDatabase") FirebaseDatabase realtimeDatabase, @Named("internetConnection")boolean isOnline) {
    super(firestore, realtimeDatabase, isOnline);
  }

  @Override
  public List<LoyaltyProgramBaseModel> getAll(String uid) throws InterruptedException, ExecutionException {
    AsyncToSyncFutureWrapper<List<LoyaltyProgramBaseModel>> future = new AsyncToSyncFutureWrapper<>();
    database.collection("LoyaltyProgramModel")
        .whereArrayContains("uid", uid)
        .whereEqualTo("isActive", true)
        .whereEqualTo("isdeleted", false)
        .get()
        .addOnCompleteListener(task -> {
          if (task.isSuccessful()) {
            List<LoyaltyProgramBaseModel> lookups = new ArrayList<>();
            // requireNonNull throws inside the listener if a successful task has no result.
            for (DocumentSnapshot dataSnapshot : Objects.requireNonNull(task.getResult()).getDocuments()) {
              LoyaltyProgramBaseModel model = ModelHelper.modelForMap(dataSnapshot.getData(), LoyaltyProgramBaseModel.class);
              lookups.add(model);
            }
            future.onResult(lookups, null);
          } else {
            future.onResult(null, task.getException());
          }
        });
    return future.get();
  }

  @Override
  public void loadLookUps(ICallBackService<List<LoyaltyProgramBaseModel>> callBackService, Class<LoyaltyProgramBaseModel> aClass, String uid) {
    callback = callBackService;
    // Tracks the first event for this listener only. It is an AtomicBoolean because the lambda
    // cannot reassign a local.
    AtomicBoolean isFirstSnapshot = new AtomicBoolean(true);
    listenerRegistration = database.collection("LoyaltyProgramModel")
        .whereArrayContains("uid", uid)
        .whereEqualTo("isActive", true)
        .whereEqualTo("isdeleted", false)
        .addSnapshotListener((value, error) -> {
          List<LoyaltyProgramBaseModel> lookups = new ArrayList<>();
          // The snapshot is null when an error arrives. The callback gets an empty list, a null
          // type, false and the message, and the flag is left unchanged.
          if (error != null) {
            callback.yourDataHasChanged(lookups, null, false, error.getMessage());
          } else if (isFirstSnapshot.get()) {
            isFirstSnapshot.set(false);
            for (DocumentSnapshot dataSnapshot : Objects.requireNonNull(value).getDocuments()) {
              LoyaltyProgramBaseModel model = ModelHelper.modelForMap(dataSnapshot.getData(), LoyaltyProgramBaseModel.class);
              lookups.add(model);
            }
            callback.yourDataHasChanged(lookups, DocumentChange.Type.ADDED, true, "");
          } else {
            // Each change gets its own callback with its type and holds only that change's model.
            for (DocumentChange dataSnapshot : Objects.requireNonNull(value).getDocumentChanges()) {
              // A program set to isActive false leaves the result set and is reported here as
              // REMOVED, with a model built from its last data.
              LoyaltyProgramBaseModel model = ModelHelper.modelForMap(dataSnapshot.getDocument().getData(), LoyaltyProgramBaseModel.class);
              List<LoyaltyProgramBaseModel> changed = new ArrayList<>();
              changed.add(model);
              callback.yourDataHasChanged(changed, dataSnapshot.getType(), false, "");
            }
          }
        });
  }
}
