/*
 * Adds a blocking read of one user's business days from the fixed "BusinessDayModel" collection.
 * It keeps only documents whose uid array contains the given uid and whose isdeleted is false. The
 * listener maps each document to BusinessDayBaseModel and passes the list or the task's exception
 * to the wrapper, whose get() result is returned.
 */
package com.pelrirex.checkin.repository;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.asyncwrapper.AsyncToSyncFutureWrapper;
import com.pelrirex.checkin.helper.ModelHelper;
import com.pelrirex.checkin.model.BusinessDayBaseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;
import javax.inject.Named;

public class FirestoreBusinessDayRepository extends FirestoreBaseRepository<BusinessDayBaseModel> implements IBusinessDayRepository {
    @Inject
    public FirestoreBusinessDayRepository(@Named("firestoreDatabase") FirebaseFirestore database, @Named("realtimeDatabase") FirebaseDatabase realtimeDatabase, @Named("internetConnection") boolean isInternetOn) {
        super(database, realtimeDatabase, isInternetOn);


    }

    @Override
    public List<BusinessDayBaseModel> getAll(String uid) throws InterruptedException, ExecutionException {


        var future = new AsyncToSyncFutureWrapper<List<BusinessDayBaseModel>>();

        // The collection name is fixed here rather than taken from getType(). There is also no
        // offline branch, so when internetOn is false this call still waits for the query task.
        database
                .collection("BusinessDayModel")
                .whereArrayContains("uid", uid)
                .whereEqualTo("isdeleted", false)

                .get()
                .addOnCompleteListener(documentSnapshotTask -> {
                    if (documentSnapshotTask.isSuccessful()) {
                        var list = new ArrayList<BusinessDayBaseModel>();
                        for (var doc : Objects.requireNonNull(documentSnapshotTask.getResult()).getDocuments())
                            list.add(ModelHelper.modelForMap(doc.getData(), BusinessDayBaseModel.class));
                        future.onResult(list, null);
                    } else {
                        future.onResult(null, documentSnapshotTask.getException());
                    }
                });

        return future.get();


    }


}
