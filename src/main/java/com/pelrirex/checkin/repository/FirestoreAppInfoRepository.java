/*
 * Reads check-in app-info records from the Firestore collection "AppInfoModel", either once with a
 * blocking call or as a live feed. Both paths keep only documents with isdeleted false and a
 * profileType equal to the string form of ProfileType.CHECK_IN. Each document map becomes an
 * AppInfoBaseModel through ModelHelper.modelForMap. The live feed stores its callback and
 * registration in the inherited fields, so the base class's removeListener detaches it.
 */
package com.pelrirex.checkin.repository;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.asyncwrapper.AsyncToSyncFutureWrapper;
import com.pelrirex.checkin.bl.lookup.ICallBackService;
import com.pelrirex.checkin.helper.ModelHelper;
import com.pelrirex.checkin.model.AppInfoBaseModel;
import com.pelrirex.checkin.model.ProfileType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;

public class FirestoreAppInfoRepository extends FirestoreBaseRepository<AppInfoBaseModel> implements IAppInfoRepository {
    @Inject
    public FirestoreAppInfoRepository(@Named("firestoreDatabase") FirebaseFirestore database, @Named("realtimeDatabase") FirebaseDatabase realtimeDatabase, @Named("internetConnection") boolean isInternetOn) {
        super(database,realtimeDatabase, isInternetOn);


    }

    @Override
    public List<AppInfoBaseModel> getAll() throws InterruptedException, ExecutionException {
        // The listener gives either the mapped list or the task's exception to this wrapper, and
        // future.get() at the end returns that outcome to the caller.
        var future = new AsyncToSyncFutureWrapper<List<AppInfoBaseModel>>();
        database
                .collection("AppInfoModel")
                .whereEqualTo("isdeleted", false)
                .whereEqualTo("profileType",String.valueOf(ProfileType.CHECK_IN))
                .get()
                .addOnCompleteListener(documentSnapshotTask -> {
                    if (documentSnapshotTask.isSuccessful()) {
                        var list = new ArrayList<AppInfoBaseModel>();
                        // getResult is wrapped in requireNonNull, so a successful task with no
                        // snapshot throws inside the listener and onResult is never reached.
                        for (var doc : Objects.requireNonNull(documentSnapshotTask.getResult()).getDocuments()) {
                            list.add(ModelHelper.modelForMap(doc.getData(), AppInfoBaseModel.class));
                        }

                        future.onResult(list, null);
                    } else {
                        future.onResult(null, documentSnapshotTask.getException());
                    }
                });

        return future.get();

    }

    @Override
    public void setListener(ICallBackService<List<AppInfoBaseModel>> notify) {

        // With no callback the method only runs the same query once and drops the result; neither
        // the callback nor the registration field changes.
        if (notify == null) {
            database
                    .collection("AppInfoModel")
                    .whereEqualTo("isdeleted", false)
                    .whereEqualTo("profileType",String.valueOf(ProfileType.CHECK_IN))
                    .get()
                    .addOnCompleteListener(Task::isSuccessful);
        } else {
            // The lambda reads this field on each event rather than capturing notify, so a later
            // setListener or loadLookUps call on this object sends this listener's events to the
            // newer callback.
            callback = notify;
            // Each registration gets its own flag, so a new listener again delivers its full first
            // snapshot.
            var isLoadingFirstTime = new AtomicBoolean(true);

            listenerRegistration =
                    database
                            .collection("AppInfoModel")
                            .whereEqualTo("isdeleted", false)
                            .whereEqualTo("profileType",String.valueOf(ProfileType.CHECK_IN))

                            .addSnapshotListener((queryDocumentSnapshots, e) -> {
                                var list = new ArrayList<AppInfoBaseModel>();
                                if (e != null) {
                                    // On a listener error the callback gets an empty list, a null
                                    // change type, false and the error message.
                                    callback.yourDataHasChanged(list, null, false, e.getMessage());

                                    return;
                                }
                                // the first snapshot delivers the whole result set as ADDED
                                if (isLoadingFirstTime.get()) {
                                    isLoadingFirstTime.set(false);
                                    for (var doc : Objects.requireNonNull(queryDocumentSnapshots).getDocuments()) {
                                        list.add(ModelHelper.modelForMap(doc.getData(), AppInfoBaseModel.class));
                                    }
                                    // true as the third argument marks this full initial load; the
                                    // change events below pass false.
                                    callback.yourDataHasChanged(list, DocumentChange.Type.ADDED, true, "");

                                    return;
                                }

                                // Each change in one snapshot gets its own list. With 3
                                // changes the callback runs three times, each with a list of
                                // size 1.
                                for (var dc : Objects.requireNonNull(queryDocumentSnapshots).getDocumentChanges()) {

                                    var changed = new ArrayList<AppInfoBaseModel>();
                                    changed.add(ModelHelper.modelForMap(dc.getDocument().getData(), AppInfoBaseModel.class));

                                    callback.yourDataHasChanged(changed, dc.getType(), false, "");

                                }


                            });
        }
    }
}
