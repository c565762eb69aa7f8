/*
 * Visit-log repository built on RealTimeBaseRepository; it stores VisitLogModel under
 * businessName/VisitLogModel. getCustomerVisitLog runs a blocking one-time query on cust_ticket,
 * whose value is custId and ticketNumber joined by an underscore. setListener first sends every
 * log for one businessDateNum as a single initial list. After that, it forwards each added,
 * changed or removed child through dispatchChange. A shared flag drops child events that arrive
 * before the initial snapshot. Listeners are stored in the base class's childListener/childQuery
 * and queryChildListener/queryChildQuery fields so that they can be removed later.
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
import com.pelrirex.checkin.GlobalConst;
import com.pelrirex.checkin.asyncwrapper.AsyncToSyncFutureWrapper;
import com.pelrirex.checkin.bl.lookup.ICallBackService;
import com.pelrirex.checkin.model.VisitLogModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;

public class VisitLogRepository extends RealTimeBaseRepository<VisitLogModel> implements IVisitLogRepository {

    @Inject
    public VisitLogRepository(@Named("firestoreDatabase") FirebaseFirestore firestore,
                              @Named("realtimeDatabase") FirebaseDatabase database,
                              @Named("internetConnection") boolean isInternetOn)
    {
        super(firestore, database, isInternetOn);
    }

    /**
     * For example, custId "C1" and ticketNumber "7" match the children whose cust_ticket is
     * "C1_7". The call waits at most twice QUERY_TIME_OUT_SECONDS. internetOn is not checked here.
     */
    @Override
    public List<VisitLogModel> getCustomerVisitLog(String custId, String ticketNumber, String businessName) throws IllegalAccessException, InstantiationException, InterruptedException, ExecutionException {

        final AsyncToSyncFutureWrapper<List<VisitLogModel>> future = new AsyncToSyncFutureWrapper<>();

        VisitLogModel visitLog = newModel(VisitLogModel.class);

        String collectionName = visitLog.getClass().getSimpleName();

        databaseReference.child(businessName)
                .child(collectionName)
                .orderByChild("cust_ticket")
                .equalTo(String.format("%s_%s", custId, ticketNumber))
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshots) {
                        // Detaches the child listener added below as soon as the data is in; the
                        // finally block does the same when the wait ends.
                        removeQueryListener();
                        List<VisitLogModel> models = parseModels(dataSnapshots, VisitLogModel.class);
                        future.onResult(models, null);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        future.onResult(null, databaseError.toException());
                    }
                });

        // The child listener does nothing with its events. It is stored with its query in
        // queryChildListener and queryChildQuery so that removeQueryListener can detach it. The
        // parentheses assign queryChildQuery first and then add the listener to it.
        queryChildListener =  (queryChildQuery = databaseReference.child(businessName)
                .child(VisitLogModel.class.getSimpleName())
                .orderByChild("cust_ticket")
                .equalTo(String.format("%s_%s", custId, ticketNumber))).addChildEventListener(new ChildEventListener() {
                    @Override
                    public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                    }

                    @Override
                    public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                    }

                    @Override
                    public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {

                    }

                    @Override
                    public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
        });

        try {
            return  future.get(GlobalConst.QUERY_TIME_OUT_SECONDS * 2, TimeUnit.SECONDS);
        } finally {
            // Runs whether the wait returns or throws, so the child listener is detached in both
            // cases.
            removeQueryListener();
        }
    }

    /**
     * Stores callBackService in callback, so both the initial load and dispatchChange reach it.
     * date.getTime() is matched exactly against businessDateNum, so only logs stored with that
     * exact millisecond value are included.
     */
    @Override
    public void setListener(ICallBackService<List<VisitLogModel>> callBackService, Class<VisitLogModel> clazz, Date date, String businessName) throws IllegalAccessException, InstantiationException {

        this.callback = callBackService;

        VisitLogModel visitLog = newModel(clazz);
        String collectionName = visitLog.getClass().getSimpleName();

        // Child events are ignored until the initial snapshot has been delivered
        AtomicBoolean initialLoad = new AtomicBoolean(true);

        databaseReference.child(businessName)
                .child(collectionName)
                .orderByChild("businessDateNum")
                .equalTo(date.getTime())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshots) {
                        // Cleared before the list is sent, so that later child events are
                        // forwarded. The error path clears it as well, so a failed initial read
                        // still lets later changes through.
                        initialLoad.set(false);
                        List<VisitLogModel> models = parseModels(dataSnapshots, clazz);
                        // The initial list is tagged ADDED and sent with the flag set to true,
                        // whereas dispatchChange sends single items with false.
                        callback.yourDataHasChanged(models, DocumentChange.Type.ADDED,true, "");
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        initialLoad.set(false);
                        callback.yourDataHasChanged(new ArrayList<>(), DocumentChange.Type.ADDED, true, databaseError.getMessage());
                    }
                });

        // Child listener on the same query. Firebase calls onChildAdded for every existing child
        // when the listener is added, and those calls are skipped while initialLoad is still true.
        childListener =  (childQuery = databaseReference.child(businessName)
                .child(VisitLogModel.class.getSimpleName())
                .orderByChild("businessDateNum")
                .equalTo(date.getTime())).addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                if(!initialLoad.get()) {
                    dispatchChange(dataSnapshot, DocumentChange.Type.ADDED, clazz);
                }
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                if(!initialLoad.get()) {
                    dispatchChange(dataSnapshot, DocumentChange.Type.MODIFIED, clazz);
                }
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
                if(!initialLoad.get()) {
                    dispatchChange(dataSnapshot, DocumentChange.Type.REMOVED, clazz);
                }
            }

            // Moves are not forwarded to the callback.
            @Override
            public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

}
