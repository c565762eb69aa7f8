/*
 * Reads the CategoryModel collection for one user, either once as a blocking list or continuously
 * through a snapshot listener. Both paths run the same query: documents whose uid array contains
 * the given uid and whose isdeleted field equals false, sorted by position ascending, each mapped
 * to CategoryBaseModel through ModelHelper. loadLookUps stores its callback and listener
 * registration in fields inherited from FirestoreBaseRepository, so a second call on the same
 * instance overwrites both fields.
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
import com.pelrirex.checkin.model.CategoryBaseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;

public class FirestoreCategoryRepository extends FirestoreBaseRepository<CategoryBaseModel> implements ICategoryRepository {
    @Inject
    public FirestoreCategoryRepository(@Named("firestoreDatabase") FirebaseFirestore database, @Named("realtimeDatabase") FirebaseDatabase realTimeDatabase, @Named("internetConnection") boolean isInternetOn) {
        super(database, realTimeDatabase, isInternetOn);
    }

    @Override
    public List<CategoryBaseModel> getAll(String uid) throws InterruptedException, ExecutionException {
        AsyncToSyncFutureWrapper<List<CategoryBaseModel>> asyncWrapper = new AsyncToSyncFutureWrapper<>();
        // An equality filter on isdeleted only matches documents where the field is stored as
        // false, so documents without the field are left out.
        database.collection("CategoryModel").whereArrayContains("uid", uid).whereEqualTo("isdeleted", false).orderBy("position", Query.Direction.ASCENDING).get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                List<CategoryBaseModel> list = new ArrayList<>();
                for (DocumentSnapshot document : Objects.requireNonNull(task.getResult()).getDocuments()) {
                    var model = ModelHelper.modelForMap(document.getData(), CategoryBaseModel.class);
                    list.add(model);
                }
                // A query with no matches still reports an empty list; null goes to the wrapper
                // only on failure, together with the task's exception.
                asyncWrapper.onResult(list, null);
            } else {
                asyncWrapper.onResult(null, task.getException());
            }
        });
        // Returns what the wrapper yields after the listener has reported; a failed task surfaces
        // through the declared ExecutionException path.
        return asyncWrapper.get();
    }

    @Override
    public void loadLookUps(ICallBackService<List<CategoryBaseModel>> callBackService, Class<CategoryBaseModel> eType, String uid) {
        this.callback = callBackService;
        // Captured by the listener, this flag separates the first snapshot from every later one
        // for the life of this registration.
        AtomicBoolean firstCheck = new AtomicBoolean(true);
        var temp = database.collection("CategoryModel").whereArrayContains("uid", uid).whereEqualTo("isdeleted", false).orderBy("position", Query.Direction.ASCENDING);
        this.listenerRegistration = temp.addSnapshotListener((value, error) -> {
            List<CategoryBaseModel> list = new ArrayList<>();
            if (error != null) {
                // On a listener error the callback gets an empty list, a null change type, false
                // for the first-load flag and the error's message.
                this.callback.yourDataHasChanged(list, null, false, error.getMessage());
            } else {
                if (firstCheck.get()) {
                    firstCheck.set(false);
                    for (DocumentSnapshot d : Objects.requireNonNull(value).getDocuments()) {
                        var model = ModelHelper.modelForMap(d.getData(), CategoryBaseModel.class);
                        list.add(model);
                    }
                    // First snapshot: the whole result set arrives as one list tagged ADDED with
                    // the flag true, so three stored categories give one call with three items.
                    this.callback.yourDataHasChanged(list, DocumentChange.Type.ADDED, true, "");
                } else {
                    // Each change gets its own callback with a new list holding only that
                    // change's document, tagged with that change's type.
                    for (DocumentChange d : Objects.requireNonNull(value).getDocumentChanges()) {
                        var model = ModelHelper.modelForMap(d.getDocument().getData(), CategoryBaseModel.class);
                        List<CategoryBaseModel> changed = new ArrayList<>();
                        changed.add(model);
                        // A snapshot holding one modification and one removal gives two calls,
                        // each with a one-item list and the flag false, tagged MODIFIED and
                        // REMOVED in the order Firestore lists the changes.
                        this.callback.yourDataHasChanged(changed, d.getType(), false, "");
                    }
                }
            }
        });
    }
}
