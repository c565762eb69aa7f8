/*
 * Loads advertising records from the Firestore collection EAdvertisingModel whose uid array
 * contains the given id, whose isActive is true and whose isdeleted is false, mapping each
 * document through ModelHelper.modelForMap. getAll runs the query once and blocks on a future
 * until it completes. loadLookUps keeps a snapshot listener open and reports first the full set,
 * then individual changes, to the callback stored in the base class's callback field.
 */
package com.pelrirex.checkin.repository;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.asyncwrapper.AsyncToSyncFutureWrapper;
import com.pelrirex.checkin.bl.lookup.ICallBackService;
import com.pelrirex.checkin.helper.ModelHelper;
import com.pelrirex.checkin.model.EAdvertisingBaseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class FirestoreAdvertisingRepository extends FirestoreBaseRepository<EAdvertisingBaseModel> implements IAdvertisingRepository{



    @Inject
    public FirestoreAdvertisingRepository(@Named("firestoreDatabase") FirebaseFirestore database,
                                          @Named("realtimeDatabase") FirebaseDatabase realtimeDatabase,
                                          @Named("internetConnection") boolean isInternetOn) {
        super(database, realtimeDatabase, isInternetOn);
    }

    /**
     * Waits with no timeout, so the calling thread stays blocked until Firestore completes the
     * task. The completion listener is delivered on the main thread by default, so this must be
     * called from another thread. A failed task resolves the future with its exception and no
     * list.
     */
    @Override
    public List<EAdvertisingBaseModel> getAll(String uId) throws  InterruptedException, ExecutionException{
        final AsyncToSyncFutureWrapper<List<EAdvertisingBaseModel>> future = new AsyncToSyncFutureWrapper<>();
        database.collection("EAdvertisingModel").whereArrayContains("uid", uId).whereEqualTo("isActive", true).whereEqualTo("isdeleted", false).get()
                .addOnCompleteListener(task -> {
                    if(task.isSuccessful()){
                        List<EAdvertisingBaseModel> advertisings = new ArrayList<>();
                        // A successful task carries a non-null result, so requireNonNull does not
                        // trip on this path; no matching documents gives an empty list.
                        for(DocumentSnapshot doc : Objects.requireNonNull(task.getResult()).getDocuments()){
                            EAdvertisingBaseModel advertising = ModelHelper.modelForMap(doc.getData(), EAdvertisingBaseModel.class);
                            advertisings.add(advertising);
                        }
                        future.onResult(advertisings,null);
                    }else {
                        future.onResult(null, task.getException());
                    }
                });
                return future.get();

    }

    /**
     * The registration is kept in listenerRegistration. The lambda reads the callback field at
     * delivery time, so storing another callback later also redirects these events.
     */
    @Override
    public void loadLookUps(ICallBackService<List<EAdvertisingBaseModel>> callBack, Class<EAdvertisingBaseModel> modelClass, String uId)  {
        this.callback = callBack;

        // The first snapshot delivers the full result, later ones only the changes
        final AtomicBoolean initialLoad = new AtomicBoolean(true);

       listenerRegistration = database.collection("EAdvertisingModel").whereArrayContains("uid", uId).whereEqualTo("isActive", true).whereEqualTo("isdeleted", false)
                .addSnapshotListener((querySnapshot, error) -> {
                    List<EAdvertisingBaseModel> models = new ArrayList<>();
                    // An error reports an empty list, no change type and the message, and leaves
                    // initialLoad as it was. Firestore sends no further events to a listener after
                    // an error.
                    if( error != null){
                        callback.yourDataHasChanged(models, null, false, error.getMessage());
                        Timber.i("QUERY - " + error.getMessage());
                    }else if (initialLoad.get()) {
                        initialLoad.set(false);
                        for (DocumentSnapshot doc : Objects.requireNonNull(querySnapshot).getDocuments()) {
                            EAdvertisingBaseModel model = ModelHelper.modelForMap(doc.getData(), EAdvertisingBaseModel.class);
                            models.add(model);
                        }
                        // The complete first result is reported as ADDED with the flag true; later
                        // deliveries pass false.
                        callback.yourDataHasChanged(models, DocumentChange.Type.ADDED, true,"");
                    } else {
                        // Each change is passed in its own list, holding only that change's document,
                        // together with that change's type.
                        for (DocumentChange change : Objects.requireNonNull(querySnapshot).getDocumentChanges()) {
                            DocumentSnapshot doc = change.getDocument();
                            // For a REMOVED change the document still carries its last data, so
                            // the model describes the record that was removed.
                            EAdvertisingBaseModel model = ModelHelper.modelForMap(doc.getData(), EAdvertisingBaseModel.class);
                            // For a later snapshot with one modified and one removed document, the
                            // callback runs twice, in getDocumentChanges order: first with a
                            // one-element list and MODIFIED, then with a new one-element list and
                            // REMOVED.
                            models = new ArrayList<>();
                            models.add(model);
                            callback.yourDataHasChanged(models, change.getType(), false,"");
                        }
                    }
                });
    }
}
