/*
 * Reads customer records from the Firestore collection SharedCustomerDtoModel for one uid, keeping
 * only documents that are active and not deleted. getAll and getCustomerByPhone each run a
 * one-time query and hand the converted list, or the task's failure, to an
 * AsyncToSyncFutureWrapper, then return what its get() yields. loadLookUps instead attaches a live
 * listener: the first event delivers the whole list, and later events send one callback per
 * changed document. ModelHelper.modelForMap turns each document's data map into a model. The
 * database, callback and listenerRegistration fields come from FirestoreBaseRepository.
 */
package com.pelrirex.checkin.repository;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.pelrirex.checkin.asyncwrapper.AsyncToSyncFutureWrapper;
import com.pelrirex.checkin.bl.lookup.ICallBackService;
import com.pelrirex.checkin.helper.ModelHelper;
import com.pelrirex.checkin.model.SharedCustomerDtoBaseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;

public class FirestoreCustomerDtoRepository extends FirestoreBaseRepository<SharedCustomerDtoBaseModel> implements ICustomerDtoRepository {
  @Inject
  public FirestoreCustomerDtoRepository(@Named("firestoreDatabase") FirebaseFirestore firestore, @Named("realtimeDatabase") FirebaseDatabase realtimeDatabase, @Named("internetConnection") boolean isOnline) {
    super(firestore, realtimeDatabase, isOnline);
  }

  @Override
  public List<SharedCustomerDtoBaseModel> getAll(String uid) throws InterruptedException, ExecutionException {
    AsyncToSyncFutureWrapper<List<SharedCustomerDtoBaseModel>> future = new AsyncToSyncFutureWrapper<>();
    database.collection("SharedCustomerDtoModel")
        .whereArrayContains("uid", uid)
        .whereEqualTo("isActive", true)
        .whereEqualTo("isdeleted", false)
        .orderBy("firstName", Query.Direction.ASCENDING)
        .get()
        .addOnCompleteListener(task -> {
          if (task.isSuccessful()) {
            List<SharedCustomerDtoBaseModel> lookups = new ArrayList<>();
            // requireNonNull makes a successful task with no result throw a NullPointerException
            // inside the listener instead of producing an empty list.
            for (DocumentSnapshot dataSnapshot : Objects.requireNonNull(task.getResult()).getDocuments()) {
              SharedCustomerDtoBaseModel model = ModelHelper.modelForMap(dataSnapshot.getData(), SharedCustomerDtoBaseModel.class);
              lookups.add(model);
            }
            future.onResult(lookups, null);
          } else {
            // On failure the list is null and the task's exception goes to the wrapper, so the
            // listener itself throws nothing.
            future.onResult(null, task.getException());
          }
        });
    return future.get();
  }

  @Override
  public List<SharedCustomerDtoBaseModel> getCustomerByPhone(String phoneNumber, String uid) throws InterruptedException, ExecutionException {
    AsyncToSyncFutureWrapper<List<SharedCustomerDtoBaseModel>> future = new AsyncToSyncFutureWrapper<>();
    database.collection("SharedCustomerDtoModel")
        .whereArrayContains("uid", uid)
        .whereEqualTo("cellPhone", phoneNumber)
        .whereEqualTo("isActive", true)
        .whereEqualTo("isdeleted", false)
        .get()
        .addOnCompleteListener(task -> {
          if (task.isSuccessful()) {
            List<SharedCustomerDtoBaseModel> lookups = new ArrayList<>();
            for (DocumentSnapshot dataSnapshot : Objects.requireNonNull(task.getResult()).getDocuments()) {
              SharedCustomerDtoBaseModel model = ModelHelper.modelForMap(dataSnapshot.getData(), SharedCustomerDtoBaseModel.class);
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
  public void loadLookUps(ICallBackService<List<SharedCustomerDtoBaseModel>> callBackService, Class<SharedCustomerDtoBaseModel> aClass, String uid) {
    callback = callBackService;
    // Created per call so each listener tracks its own first event. An AtomicBoolean is used
    // because a lambda cannot reassign a captured local.
    AtomicBoolean isFirstSnapshot = new AtomicBoolean(true);
    listenerRegistration = database.collection("SharedCustomerDtoModel")
        .whereArrayContains("uid", uid)
        .whereEqualTo("isActive", true)
        .whereEqualTo("isdeleted", false)
        .orderBy("firstName", Query.Direction.ASCENDING)
        .addSnapshotListener((value, error) -> {
          List<SharedCustomerDtoBaseModel> lookups = new ArrayList<>();
          // On error Firestore passes a null snapshot, so the callback gets an empty list, a null
          // type, false and the error text. The flag stays true, so the next good snapshot is
          // still handled as the initial load.
          if (error != null) {
            callback.yourDataHasChanged(lookups, null, false, error.getMessage());
          } else if (isFirstSnapshot.get()) {
            isFirstSnapshot.set(false);
            for (DocumentSnapshot dataSnapshot : Objects.requireNonNull(value).getDocuments()) {
              SharedCustomerDtoBaseModel model = ModelHelper.modelForMap(dataSnapshot.getData(), SharedCustomerDtoBaseModel.class);
              lookups.add(model);
            }
            callback.yourDataHasChanged(lookups, DocumentChange.Type.ADDED, true, "");
          } else {
            // Each change triggers its own callback with that change's type, carrying only
            // that change's model.
            for (DocumentChange dataSnapshot : Objects.requireNonNull(value).getDocumentChanges()) {
              // For example, one event in which a customer is edited and another is deactivated
              // gives two callbacks: MODIFIED with the edited model, then REMOVED with a model
              // built from the deactivated document's last data.
              SharedCustomerDtoBaseModel model = ModelHelper.modelForMap(dataSnapshot.getDocument().getData(), SharedCustomerDtoBaseModel.class);
              List<SharedCustomerDtoBaseModel> changed = new ArrayList<>();
              changed.add(model);
              callback.yourDataHasChanged(changed, dataSnapshot.getType(), false, "");
            }
          }
        });
  }
}
