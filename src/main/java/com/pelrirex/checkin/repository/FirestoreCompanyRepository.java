/*
 * Loads, as one blocking call, every SharedCompanyModel document whose uid array contains the
 * given user id and whose isdeleted field equals false. The query runs asynchronously; its
 * listener maps each document to SharedCompanyBaseModel through ModelHelper and reports either the
 * list or the task's exception to an AsyncToSyncFutureWrapper, whose get supplies the return
 * value.
 */
package com.pelrirex.checkin.repository;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.asyncwrapper.AsyncToSyncFutureWrapper;
import com.pelrirex.checkin.helper.ModelHelper;
import com.pelrirex.checkin.model.SharedCompanyBaseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;
import javax.inject.Named;

public class FirestoreCompanyRepository extends FirestoreBaseRepository<SharedCompanyBaseModel> implements ICompanyRepository {
    @Inject
    public FirestoreCompanyRepository(@Named("firestoreDatabase") FirebaseFirestore database, @Named("realtimeDatabase") FirebaseDatabase realTimeDatabase, @Named("internetConnection") boolean isInternetOn) {
        super(database, realTimeDatabase, isInternetOn);
    }

    @Override
    public List<SharedCompanyBaseModel> getAll(String uid) throws InterruptedException, ExecutionException {
        AsyncToSyncFutureWrapper<List<SharedCompanyBaseModel>> asyncWrapper = new AsyncToSyncFutureWrapper<>();
        // No ordering is applied, so the list follows Firestore's default document order;
        // documents without an isdeleted field are not matched.
        database.collection("SharedCompanyModel").whereArrayContains("uid", uid).whereEqualTo("isdeleted", false).get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                List<SharedCompanyBaseModel> list = new ArrayList<>();
                for (DocumentSnapshot document : Objects.requireNonNull(task.getResult()).getDocuments()) {
                    var model = ModelHelper.modelForMap(document.getData(), SharedCompanyBaseModel.class);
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

}
