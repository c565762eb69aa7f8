/*
 * Answers blocking lookups on the ECorpCustomerModel collection for one user: all customers,
 * customers with a given id, or customers with a given phone. Each query keeps only documents
 * whose uid array contains the caller's uid and whose isdeleted field equals false, then maps each
 * document to ECorpCustomerBaseModel through ModelHelper. Every method starts the query
 * asynchronously, lets its completion listener report the list or the task's exception to a fresh
 * AsyncToSyncFutureWrapper, and returns what that wrapper's get yields. No instance state is kept,
 * so the methods can be called in any order.
 */
package com.pelrirex.checkin.repository;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.asyncwrapper.AsyncToSyncFutureWrapper;
import com.pelrirex.checkin.helper.ModelHelper;
import com.pelrirex.checkin.model.ECorpCustomerBaseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;
import javax.inject.Named;

public class FirestoreCorpCustomerRepository extends FirestoreBaseRepository<ECorpCustomerBaseModel> implements ICorpCustomerRepository {
    @Inject
    public FirestoreCorpCustomerRepository(@Named("firestoreDatabase") FirebaseFirestore database, @Named("realtimeDatabase") FirebaseDatabase realTimeDatabase, @Named("internetConnection") boolean isInternetOn) {
        super(database, realTimeDatabase, isInternetOn);
    }

    @Override
    public List<ECorpCustomerBaseModel> getAll(String uid) throws InterruptedException, ExecutionException {
        AsyncToSyncFutureWrapper<List<ECorpCustomerBaseModel>> asyncWrapper = new AsyncToSyncFutureWrapper<>();
        // No ordering is applied, so the list follows Firestore's default document order.
        database.collection("ECorpCustomerModel").whereArrayContains("uid", uid).whereEqualTo("isdeleted", false).get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                List<ECorpCustomerBaseModel> list = new ArrayList<>();
                for (DocumentSnapshot document : Objects.requireNonNull(task.getResult()).getDocuments()) {
                    var model = ModelHelper.modelForMap(document.getData(), ECorpCustomerBaseModel.class);
                    list.add(model);
                }
                // A query with no matches reports an empty list; null is passed only on failure,
                // together with the task's exception.
                asyncWrapper.onResult(list, null);
            } else {
                asyncWrapper.onResult(null, task.getException());
            }
        });
        return asyncWrapper.get();
    }

    @Override
    public List<ECorpCustomerBaseModel> getById(String id, String uid) throws InterruptedException, ExecutionException {
        AsyncToSyncFutureWrapper<List<ECorpCustomerBaseModel>> asyncWrapper = new AsyncToSyncFutureWrapper<>();
        // Matches on the stored id field rather than the document key, and returns a list, so two
        // undeleted documents sharing one id give a list of two and an unknown id gives an empty
        // list.
        database.collection("ECorpCustomerModel").whereArrayContains("uid", uid).whereEqualTo("id", id).whereEqualTo("isdeleted", false).get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                List<ECorpCustomerBaseModel> list = new ArrayList<>();
                for (DocumentSnapshot document : Objects.requireNonNull(task.getResult()).getDocuments()) {
                    var model = ModelHelper.modelForMap(document.getData(), ECorpCustomerBaseModel.class);
                    list.add(model);
                }
                asyncWrapper.onResult(list, null);
            } else {
                asyncWrapper.onResult(null, task.getException());
            }
        });
        // A failed query surfaces through the declared ExecutionException path instead of an empty
        // list.
        return asyncWrapper.get();
    }

    @Override
    public List<ECorpCustomerBaseModel> getByPhone(String phone, String uid) throws InterruptedException, ExecutionException {
        AsyncToSyncFutureWrapper<List<ECorpCustomerBaseModel>> asyncWrapper = new AsyncToSyncFutureWrapper<>();
        // The phone match is an exact string comparison, so a number stored with different spacing
        // or prefix does not match; several customers sharing a phone all come back.
        database.collection("ECorpCustomerModel").whereArrayContains("uid", uid).whereEqualTo("phone", phone).whereEqualTo("isdeleted", false).get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                List<ECorpCustomerBaseModel> list = new ArrayList<>();
                for (DocumentSnapshot document : Objects.requireNonNull(task.getResult()).getDocuments()) {
                    var model = ModelHelper.modelForMap(document.getData(), ECorpCustomerBaseModel.class);
                    list.add(model);
                }
                asyncWrapper.onResult(list, null);
            } else {
                asyncWrapper.onResult(null, task.getException());
            }
        });
        // Returns what the wrapper yields once the listener has reported.
        return asyncWrapper.get();
    }

}
