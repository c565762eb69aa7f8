/*
 * Reads appointment-service records from the Firebase Realtime Database under a customer's node,
 * filtered by a numeric appointmentDateNum field. getTodayAndFuture runs the query as one blocking
 * read, turning the callback into a synchronous result through a future with a timeout, and clears
 * query listeners when it ends. setListener keeps a live subscription that pushes the full list
 * once and then single-child changes to a callback. Both build the path uid, then the model's
 * simple class name. Both rely on the databaseReference, internetOn, callback and listener fields
 * held by RealTimeBaseRepository.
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
import com.pelrirex.checkin.model.AppointmentServiceModel;
import com.pelrirex.checkin.util.ToastService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;

public class AppointmentServiceRtRepository extends RealTimeBaseRepository<AppointmentServiceModel> implements IAppointmentServiceRtRepository {

    @Inject
    public AppointmentServiceRtRepository(@Named("firestoreDatabase") FirebaseFirestore database,
                                          @Named("realtimeDatabase") FirebaseDatabase realtimeDatabase,
                                          @Named("internetConnection") boolean isInternetOn) {
        super(database, realtimeDatabase, isInternetOn);
    }

    /**
     * Blocks the calling thread until the read finishes, fails, or QUERY_TIME_OUT_SECONDS pass;
     * because Realtime Database callbacks are delivered on the main thread by default, it must be
     * called from another thread. startAt compares against appointmentDate.getTime() in
     * milliseconds: with a value of 1000, records with appointmentDateNum 1000 or 5000 are
     * returned, while 999 or a missing field are not. The time-of-day part of appointmentDate
     * therefore decides which earlier entries of that day are left out.
     */
    @Override
    public List<AppointmentServiceModel> getTodayAndFuture(Date appointmentDate, String uid) throws IllegalAccessException, InstantiationException, InterruptedException, ExecutionException {
        final AsyncToSyncFutureWrapper<List<AppointmentServiceModel>> future = new AsyncToSyncFutureWrapper<>();
        // The instance from newModel is used only for its class's simple name, which is the child
        // key under uid.
        AppointmentServiceModel model = newModel(AppointmentServiceModel.class);
        databaseReference.child(uid).child(model.getClass().getSimpleName()).orderByChild("appointmentDateNum").startAt( appointmentDate.getTime()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                removeQueryListener();
                List<AppointmentServiceModel> appointments= parseModels(snapshot, AppointmentServiceModel.class);
                future.onResult(appointments, null);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // A cancelled read resolves the future with the error's exception and no list.
                future.onResult(null, error.toException());
            }
        });

        // A second query matches appointmentDateNum exactly equal to the same millisecond value;
        // its query and listener handles are kept in queryChildQuery and queryChildListener.
        queryChildListener = (queryChildQuery = databaseReference.child(uid).child(AppointmentServiceModel.class.getSimpleName()).orderByChild("appointmentDateNum").equalTo(appointmentDate.getTime())).addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

        // Without a connection the caller gets an empty list at once instead of waiting for the
        // timeout, and the QUERY_TIME_OUT message is shown to the user.
        if( ! internetOn ){
            ToastService.postToastMessage(GlobalConst.QUERY_TIME_OUT);
            future.onResult(new ArrayList<>(), null);
        }


        try {
            return future.get(GlobalConst.QUERY_TIME_OUT_SECONDS, TimeUnit.SECONDS);
        } finally {
            removeQueryListener();
        }
    }

    /**
     * Replaces the stored callback, then registers both a one-time read and a child listener on
     * the same startAt query. The listeners read the callback field at the moment they fire, so a
     * later call that stores another callback also redirects events from listeners registered
     * earlier.
     */
    @Override
    public void setListener(ICallBackService<List<AppointmentServiceModel>> callBack,final Class<AppointmentServiceModel> modelClass,Date appointmentDate, String customerUId) throws IllegalAccessException, InstantiationException {
        this.callback = callBack;
        AppointmentServiceModel model = newModel(modelClass);
        // Child events are ignored until the initial snapshot has been delivered
        final AtomicBoolean initialLoad = new AtomicBoolean(true);
        databaseReference.child(customerUId).child(model.getClass().getSimpleName()).orderByChild("appointmentDateNum").startAt( appointmentDate.getTime()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // onChildAdded also fires for every child already present when the listener
                // attaches. Those events that arrive before this point are dropped, because the
                // same records are already in this full list; clearing the flag lets later child
                // events through.
                initialLoad.set(false);
                List<AppointmentServiceModel> bills= parseModels(snapshot, modelClass);
                callback.yourDataHasChanged(bills, DocumentChange.Type.ADDED, true,"");
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                initialLoad.set(false);
                // A failed initial read is still reported as a full load, with an empty list and
                // the error text.
                callback.yourDataHasChanged(new ArrayList<>(), DocumentChange.Type.ADDED, true, error.getMessage());
            }
        });
        // The child query and its listener are kept in childQuery and childListener.
        childListener =  (childQuery = databaseReference.child(customerUId).child(AppointmentServiceModel.class.getSimpleName()).orderByChild("appointmentDateNum").startAt( appointmentDate.getTime())).addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                if(!initialLoad.get()){
                    dispatchChange(snapshot, DocumentChange.Type.ADDED, modelClass);
                }
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                if(!initialLoad.get()) {
                    dispatchChange(snapshot, DocumentChange.Type.MODIFIED, modelClass);
                }
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {
                if(!initialLoad.get()){
                    dispatchChange(snapshot, DocumentChange.Type.REMOVED, modelClass);
                }
            }

            // Changes of position in the appointmentDateNum order are not reported.
            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });


    }

}
