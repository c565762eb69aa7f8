/*
 * Reads profile records from the Firestore collection ProfileModel for one uid, filtering only on
 * isdeleted being false. getAll runs a one-time query, converts each document with
 * ModelHelper.modelForMap and passes the list, or the failure, to an AsyncToSyncFutureWrapper
 * whose get() value it returns. loadLookUps attaches a live listener that first sends the full
 * list and afterwards sends one callback per changed document.
 */
package com.pelrirex.checkin.repository;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.asyncwrapper.AsyncToSyncFutureWrapper;
import com.pelrirex.checkin.bl.lookup.ICallBackService;
import com.pelrirex.checkin.helper.ModelHelper;
import com.pelrirex.checkin.model.ProfileBaseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;

public class FirestoreProfileRepository extends FirestoreBaseRepository<ProfileBaseModel> implements IProfileRepository {
  @Inject
  public FirestoreProfileRepository(@Named("firestoreDatabase") FirebaseFirestore firestore, @Named("realtimeDatabase") FirebaseDatabase realtimeDatabase, @Named("internetConnection") boolean isOnline) {
    super(firestore, realtimeDatabase, isOnline);
  }

  @Override
  public List<ProfileBaseModel> getAll(String uid) throws InterruptedException, ExecutionException {
    AsyncToSyncFutureWrapper<List<ProfileBaseModel>> future = new AsyncToSyncFutureWrapper<>();
    database.collection("ProfileModel")
        .whereArrayContains("uid", uid)
        .whereEqualTo("isdeleted", false)
        .get()
        .addOnCompleteListener(task -> {
          if (task.isSuccessful()) {
            List<ProfileBaseModel> lookups = new ArrayList<>();
            // requireNonNull makes a successful task with no result throw inside the listener.
            for (DocumentSnapshot dataSnapshot : Objects.requireNonNull(task.getResult()).getDocuments()) {
              ProfileBaseModel model = ModelHelper.modelForMap(dataSnapshot.getData(), ProfileBaseModel.class);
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
  public void loadLookUps(ICallBackService<List<ProfileBaseModel>> callBackService, Class<ProfileBaseModel> aClass, String uid) {
    callback = callBackService;
    // A flag per listener for the first event. It is an AtomicBoolean because a lambda cannot
    // reassign a captured local.
    AtomicBoolean isFirstSnapshot = new AtomicBoolean(true);
    listenerRegistration = database.collection("ProfileModel")
        .whereArrayContains("uid", uid)
        .whereEqualTo("isdeleted", false)
        .addSnapshotListener((value, error) -> {
          List<ProfileBaseModel> lookups = new ArrayList<>();
          // Firestore gives a null snapshot together with an error. The callback gets an empty
          // list, a null type, false and the message, and the next good event is still treated as
          // the first.
          if (error != null) {
            callback.yourDataHasChanged(lookups, null, false, error.getMessage());
          } else if (isFirstSnapshot.get()) {
            isFirstSnapshot.set(false);
            for (DocumentSnapshot dataSnapshot : Objects.requireNonNull(value).getDocuments()) {
              ProfileBaseModel model = ModelHelper.modelForMap(dataSnapshot.getData(), ProfileBaseModel.class);
              lookups.add(model);
            }
            callback.yourDataHasChanged(lookups, DocumentChange.Type.ADDED, true, "");
          } else {
            // One callback per change, with its type. Each callback gets a list holding only its
            // own changed document.
            for (DocumentChange dataSnapshot : Objects.requireNonNull(value).getDocumentChanges()) {
              // For example, a profile whose isdeleted becomes true arrives as REMOVED, with a
              // model built from its last data. An edit that keeps it matching arrives as
              // MODIFIED.
              ProfileBaseModel model = ModelHelper.modelForMap(dataSnapshot.getDocument().getData(), ProfileBaseModel.class);
              List<ProfileBaseModel> changed = new ArrayList<>();
              changed.add(model);
              callback.yourDataHasChanged(changed, dataSnapshot.getType(), false, "");
            }
          }
        });
  }
}
