/*
 * Streams the QueueModel collection under a parent key from the Realtime Database to a callback.
 * loadLookUps first reads the whole collection once and delivers it as one ADDED list. After that,
 * it forwards each child addition, change and removal. A shared flag holds back child events until
 * the one-time read has reported, so the callback gets the full list before individual updates.
 */
package com.pelrirex.checkin.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.bl.lookup.ICallBackService;
import com.pelrirex.checkin.model.QueueModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;

public class QueueRtRepository extends RealTimeBaseRepository<QueueModel> implements IQueueRtRepository {

    @Inject
    public QueueRtRepository(@Named("firestoreDatabase") FirebaseFirestore database, @Named("realtimeDatabase") FirebaseDatabase realtimeDatabase, @Named("internetConnection") boolean internetOn) {
        super(database, realtimeDatabase, internetOn);
    }

    @Override
    public void loadLookUps(ICallBackService<List<QueueModel>> callBackService, Class<QueueModel> modelClass, String parentKey) throws IllegalAccessException, InstantiationException {
        // The one-time read reports through this field, not the parameter, so it uses whichever
        // callback is set when it completes.
        this.callback = callBackService;

        QueueModel model = newModel(modelClass);
        // True until the one-time read succeeds or is cancelled; a captured local must be
        // effectively final, so the flag lives in an AtomicBoolean that both listeners share.
        AtomicBoolean isInitialLoad = new AtomicBoolean(true);
        databaseReference.child(parentKey).child(model.getClass().getSimpleName()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                isInitialLoad.set(false);
                List<QueueModel> models = parseModels(snapshot, modelClass);
                callback.yourDataHasChanged(models, DocumentChange.Type.ADDED,true, "");
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                isInitialLoad.set(false);
                // On failure the callback still gets an empty ADDED list with the error message,
                // and the cleared flag lets later child events through.
                callback.yourDataHasChanged(new ArrayList<>(), DocumentChange.Type.ADDED, true, error.getMessage());
            }
        });

        // The query and listener are kept in inherited fields, and the path matches the one read
        // above.
        childListener = (childQuery = databaseReference.child(parentKey).child(QueueModel.class.getSimpleName())).addChildEventListener(new ChildEventListener() {
            // Firebase reports each existing child as added when this listener attaches, so
            // dropping those while the flag is set keeps them from duplicating the full list.
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                // if the call for initial load didn't finished yet
                // do nothing
                if (!isInitialLoad.get()) {
                    dispatchChange(snapshot, DocumentChange.Type.ADDED, modelClass);
                }
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                // if the call for initial load didn't finished yet
                // do nothing
                if (!isInitialLoad.get()) {
                    dispatchChange(snapshot, DocumentChange.Type.MODIFIED, modelClass);
                }
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {
                // if the call for initial load didn't finished yet
                // do nothing
                if (!isInitialLoad.get()) {
                    dispatchChange(snapshot, DocumentChange.Type.REMOVED, modelClass);
                }
            }

            // Order changes and listener cancellation are ignored.
            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

}
