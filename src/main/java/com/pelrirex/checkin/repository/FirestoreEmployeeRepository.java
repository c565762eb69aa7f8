/*
 * Reads employee records from the Firestore collection EmployeeModel for one uid, dropping
 * documents whose isRemove or isdeleted is true. getAll runs a one-time query sorted by nickName,
 * converts each document with ModelHelper.modelForMap and hands the list, or the failure, to an
 * AsyncToSyncFutureWrapper whose get() value it returns. loadLookUps either fires a single query
 * when no callback is given, or attaches a live listener that reports the full list first and then
 * each change on its own. The database, callback and listenerRegistration fields come from
 * FirestoreBaseRepository.
 */
package com.pelrirex.checkin.repository;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.pelrirex.checkin.asyncwrapper.AsyncToSyncFutureWrapper;
import com.pelrirex.checkin.bl.lookup.ICallBackService;
import com.pelrirex.checkin.helper.ModelHelper;
import com.pelrirex.checkin.model.EmployeeBaseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;

public class FirestoreEmployeeRepository extends FirestoreBaseRepository<EmployeeBaseModel> implements IEmployeeRepository {
  @Inject
  public FirestoreEmployeeRepository(@Named("firestoreDatabase") FirebaseFirestore firestore, @Named("realtimeDatabase") FirebaseDatabase realtimeDatabase, @Named("internetConnection") boolean isOnline) {
    super(firestore, realtimeDatabase, isOnline);
  }

  @Override
  public List<EmployeeBaseModel> getAll(String uid) throws InterruptedException, ExecutionException {
    AsyncToSyncFutureWrapper<List<EmployeeBaseModel>> future = new AsyncToSyncFutureWrapper<>();
    database.collection("EmployeeModel")
        .whereArrayContains("uid", uid)
        .whereEqualTo("isRemove", false)
        .whereEqualTo("isdeleted", false)
        .orderBy("nickName", Query.Direction.ASCENDING)
        .get()
        .addOnCompleteListener(task -> {
          if (task.isSuccessful()) {
            List<EmployeeBaseModel> lookups = new ArrayList<>();
            // requireNonNull makes a successful task with no result throw a NullPointerException
            // inside the listener.
            for (DocumentSnapshot dataSnapshot : Objects.requireNonNull(task.getResult()).getDocuments()) {
              EmployeeBaseModel model = ModelHelper.modelForMap(dataSnapshot.getData(), EmployeeBaseModel.class);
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
  public void loadLookUps(ICallBackService<List<EmployeeBaseModel>> callBackService, Class<EmployeeBaseModel> aClass, String uid) {
    if (callBackService == null) {
      // Without a callback the query is only fired once; its result is not used
      database.collection("EmployeeModel")
          .whereArrayContains("uid", uid)
          .whereEqualTo("isRemove", false)
          .whereEqualTo("isdeleted", false)
          .get()
          .addOnCompleteListener(Task::isSuccessful);
    } else {
      callback = callBackService;
      // A per-listener flag that marks the first event. It is an AtomicBoolean so the lambda can
      // change it.
      AtomicBoolean isFirstSnapshot = new AtomicBoolean(true);
      // Unlike getAll there is no orderBy here, so the initial list arrives in Firestore's default
      // document-ID order, not by nickName.
      listenerRegistration = database.collection("EmployeeModel")
          .whereArrayContains("uid", uid)
          .whereEqualTo("isRemove", false)
          .whereEqualTo("isdeleted", false)
          .addSnapshotListener((value, error) -> {
            List<EmployeeBaseModel> lookups = new ArrayList<>();
            // An error comes with a null snapshot. The callback gets an empty list, a null type,
            // false and the message, and the flag stays true, so the next good event still counts
            // as the first.
            if (error != null) {
              callback.yourDataHasChanged(lookups, null, false, error.getMessage());
            } else if (isFirstSnapshot.get()) {
              isFirstSnapshot.set(false);
              for (DocumentSnapshot dataSnapshot : Objects.requireNonNull(value).getDocuments()) {
                EmployeeBaseModel model = ModelHelper.modelForMap(dataSnapshot.getData(), EmployeeBaseModel.class);
                lookups.add(model);
              }
              callback.yourDataHasChanged(lookups, DocumentChange.Type.ADDED, true, "");
            } else {
              // One callback per change, each carrying only the model of that change.
              for (DocumentChange dataSnapshot : Objects.requireNonNull(value).getDocumentChanges()) {
                // An employee whose isRemove becomes true drops out of the query and arrives here
                // as REMOVED, with a model built from its last data.
                EmployeeBaseModel model = ModelHelper.modelForMap(dataSnapshot.getDocument().getData(), EmployeeBaseModel.class);
                List<EmployeeBaseModel> changed = new ArrayList<>();
                changed.add(model);
                callback.yourDataHasChanged(changed, dataSnapshot.getType(), false, "");
              }
            }
          });
    }
  }
}
