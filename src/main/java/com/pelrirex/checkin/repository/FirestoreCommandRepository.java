/*
 * Reads the CommandModel collection for one user, either once as a blocking list or continuously
 * through a snapshot listener. Every query keeps documents whose uid array contains the given uid
 * and whose isdeleted field equals false; getCommand and setListener also require profileId to
 * match. Each document is mapped to CommandBaseModel through ModelHelper, with no ordering
 * applied. setListener stores its callback and registration in fields inherited from
 * FirestoreBaseRepository, so a later call on the same instance overwrites them.
 */
package com.pelrirex.checkin.repository;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.asyncwrapper.AsyncToSyncFutureWrapper;
import com.pelrirex.checkin.bl.lookup.ICallBackService;
import com.pelrirex.checkin.helper.ModelHelper;
import com.pelrirex.checkin.model.CommandBaseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;

public class FirestoreCommandRepository extends FirestoreBaseRepository<CommandBaseModel> implements ICommandRepository {
    @Inject
    public FirestoreCommandRepository(@Named("firestoreDatabase") FirebaseFirestore database, @Named("realtimeDatabase") FirebaseDatabase realTimeDatabase, @Named("internetConnection") boolean isInternetOn) {
        super(database, realTimeDatabase, isInternetOn);
    }

    @Override
    public List<CommandBaseModel> getAll(String uid) throws InterruptedException, ExecutionException {
        AsyncToSyncFutureWrapper<List<CommandBaseModel>> asyncWrapper = new AsyncToSyncFutureWrapper<>();
        // Same blocking pattern as getCommand without the profile filter; a query with no matches
        // gives an empty list, and a failure passes null plus the task's exception to the wrapper.
        database.collection("CommandModel").whereArrayContains("uid", uid).whereEqualTo("isdeleted", false).get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                List<CommandBaseModel> list = new ArrayList<>();
                for (DocumentSnapshot document : Objects.requireNonNull(task.getResult()).getDocuments()) {
                    var model = ModelHelper.modelForMap(document.getData(), CommandBaseModel.class);
                    list.add(model);
                }
                asyncWrapper.onResult(list, null);
            } else {
                asyncWrapper.onResult(null, task.getException());
            }
        });
        return asyncWrapper.get();
    }

    @Override
    public List<CommandBaseModel> getCommand(String profileId,String uid) throws InterruptedException, ExecutionException  {
        AsyncToSyncFutureWrapper<List<CommandBaseModel>> asyncWrapper = new AsyncToSyncFutureWrapper<>();
        // Narrows the user's commands to one profile, e.g. a profileId that matches two undeleted
        // documents returns a list of two.
        database.collection("CommandModel").whereArrayContains("uid", uid).whereEqualTo("profileId", profileId).whereEqualTo("isdeleted", false).get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                List<CommandBaseModel> list = new ArrayList<>();
                for (DocumentSnapshot document : Objects.requireNonNull(task.getResult()).getDocuments()) {
                    var model = ModelHelper.modelForMap(document.getData(), CommandBaseModel.class);
                    list.add(model);
                }
                asyncWrapper.onResult(list, null);
            } else {
                asyncWrapper.onResult(null, task.getException());
            }
        });
        // Returns what the wrapper yields once the listener has reported, through the declared
        // ExecutionException path on failure.
        return asyncWrapper.get();
    }

    @Override
    public void setListener(String profileId, ICallBackService<List<CommandBaseModel>> callBackService, Class<CommandBaseModel> eType, String uid)
    {
        // A null callback takes a branch that registers no listener and leaves the callback and
        // listenerRegistration fields untouched.
        if (callBackService==null)
        {
            database.collection("CommandModel").whereArrayContains("uid", uid).whereEqualTo("profileId", profileId).whereEqualTo("isdeleted", false).get().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                }
            });
        }
        else {
            this.callback = callBackService;
            // Captured by the listener, this flag is true only until the first successful snapshot
            // has been handled.
            AtomicBoolean firstCheck = new AtomicBoolean(true);
            var temp = database.collection("CommandModel").whereArrayContains("uid", uid).whereEqualTo("profileId", profileId).whereEqualTo("isdeleted", false);
            this.listenerRegistration = temp.addSnapshotListener((value, error) -> {
                List<CommandBaseModel> list = new ArrayList<>();
                // Reset for each snapshot, so only the first successful delivery reports true.
                boolean isFirst = true;
                if (error != null) {
                    // On a listener error the callback gets an empty list, a null change type,
                    // true for the first-load flag and the error's message.
                    this.callback.yourDataHasChanged(list, null, true, error.getMessage());
                } else {
                    if (firstCheck.get()) {
                        firstCheck.set(false);
                    } else {
                        isFirst = false;
                    }
                    // Every snapshot sends the full current result set rather than the individual
                    // changes, so adding one command to a set of four yields a call with five
                    // items.
                    for (DocumentSnapshot d : Objects.requireNonNull(value).getDocuments()) {
                        var model = ModelHelper.modelForMap(d.getData(), CommandBaseModel.class);
                        list.add(model);
                    }
                    // The type is ADDED on every call, even after a removal, so only the boolean
                    // flag tells the initial load apart from later updates.
                    this.callback.yourDataHasChanged(list, DocumentChange.Type.ADDED, isFirst, "");
                }
            });
        }
    }
}
