/*
 * Issues sequential waiting-list ticket numbers through a Realtime Database transaction on
 * parentKey/WaitingListCounterModel/<counter id>. The caller blocks until the transaction reports
 * or a timeout passes. It also deletes whole per-class collections under a parent key. The base
 * class is used raw, so newModel's result needs a cast.
 */
package com.pelrirex.checkin.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.GlobalConst;
import com.pelrirex.checkin.asyncwrapper.AsyncToSyncFutureWrapper;
import com.pelrirex.checkin.model.WaitingListCounterModel;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

public class MiscRepository extends RealTimeBaseRepository implements IMiscRepository {

    @Inject
    public MiscRepository(@Named("firestoreDatabase") FirebaseFirestore database, @Named("realtimeDatabase") FirebaseDatabase realtimeDatabase, @Named("internetConnection") boolean internetOn) {
        super(database, realtimeDatabase, internetOn);
    }

    @Override
    public int getNextWaitNumber(WaitingListCounterModel givenModel, String parentKey) throws IllegalAccessException, InstantiationException, InterruptedException, ExecutionException {

        final AsyncToSyncFutureWrapper<Integer> future = new AsyncToSyncFutureWrapper<>();
        WaitingListCounterModel model = (WaitingListCounterModel) newModel(WaitingListCounterModel.class);
        DatabaseReference ref = realtimeDatabase.getReference().child(parentKey)
                .child(model.getClass().getSimpleName())
                .child(givenModel.getId());
        ref.runTransaction(new Transaction.Handler() {
            @NonNull
            @Override
            public Transaction.Result doTransaction(@NonNull MutableData currentData) {
                // A missing counter is created from givenModel with its ticket number not
                // incremented; for example, a given ticketNum of 1 is stored and returned as 1.
                if (currentData.getValue() == null) {
                    currentData.setValue(givenModel);
                } else {
                    // An existing counter is raised by one, so a stored 7 becomes 8; a rerun of
                    // the transaction applies the increment to whatever value is current.
                    WaitingListCounterModel waitingListCounterInDb = currentData.getValue(model.getClass());
                    waitingListCounterInDb.setTicketNum(waitingListCounterInDb.getTicketNum() + 1);
                    currentData.setValue(waitingListCounterInDb);
                }
                return Transaction.success(currentData);

            }

            @Override
            public void onComplete(@Nullable DatabaseError databaseError, boolean committed, @Nullable DataSnapshot currentData) {
                if (committed) {
                    // The number is read back from the committed snapshot, so it is the value this
                    // transaction wrote.
                    WaitingListCounterModel waitingListCounterInDb = currentData.getValue(model.getClass());
                    future.onResult(waitingListCounterInDb.getTicketNum(), null);
                } else {
                    // An uncommitted transaction yields 0 rather than an error.
                    future.onResult(0,null);
                }
            }
        });

        // if no internet, complete the transaction with null
        if (!internetOn) {
            // The future gets an error carrying TRANS_FAIL at once instead of waiting on the
            // transaction callback.
            future.onResult(null, new Exception(String.format("%s - NO INTERNET", GlobalConst.TRANS_FAIL)));
        }

        return future.get(GlobalConst.TRANS_TIME_OUT_SECONDS, TimeUnit.SECONDS);
    }

    @Override
    public <T> void removeCollection (Class<T> clazz, String parentKey) {
        // Removes the whole node named by the class's simple name under parentKey, such as
        // parentKey/WaitingListCounterModel. The method returns before removal finishes, and the
        // outcome is not checked.
        String collection = clazz.getSimpleName();
             realtimeDatabase.getReference().child(parentKey).child(collection).removeValue()
                     .addOnCompleteListener(new OnCompleteListener<Void>() {
                         @Override
                         public void onComplete(@NonNull Task<Void> task) {
                             task.isSuccessful();
                         }
                     });
    }

}
