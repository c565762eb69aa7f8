/*
 * Implements a record-based lock in the Firebase Realtime Database. lock runs a transaction on the
 * node parentKey/LockModel/<lock id> and returns, after a bounded wait, whether its write
 * committed. unLock overwrites that node without a transaction. The caller blocks in lock until
 * the transaction callback completes the future, and isTryLock shows whether that call met an
 * existing record.
 */
package com.pelrirex.checkin.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.GlobalConst;
import com.pelrirex.checkin.asyncwrapper.AsyncToSyncFutureWrapper;
import com.pelrirex.checkin.model.LockModel;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

public class LockRepository extends RealTimeBaseRepository<LockModel> implements ILockRepository {

    /**
     * Public so callers can read it after lock returns; it is written only inside lock.
     */
    public boolean isTryLock;

    @Inject
    public LockRepository(@Named("firestoreDatabase") FirebaseFirestore database, @Named("realtimeDatabase") FirebaseDatabase realtimeDatabase, @Named("internetConnection") boolean internetOn) {
        super(database, realtimeDatabase, internetOn);
    }

    @Override
    public boolean lock(LockModel givenLock, String parentKey) throws IllegalAccessException, InstantiationException, InterruptedException, ExecutionException {
        // Reset on each call so the flag reflects only this lock call.
        isTryLock = false;
        final AsyncToSyncFutureWrapper<Boolean> future = new AsyncToSyncFutureWrapper<>();
        LockModel model = newModel(LockModel.class);
        // The model instance is used only for its class, which gives the middle path segment and
        // the type the stored record is parsed into.
        DatabaseReference ref = databaseReference.child(parentKey).child(model.getClass().getSimpleName()).child(givenLock.getId());
        ref.runTransaction(new Transaction.Handler() {
            @NonNull
            @Override
            public Transaction.Result doTransaction(@NonNull MutableData currentData) {
                // No stored record means the lock is free, so the given lock is written as is.
                if (currentData.getValue() == null) {
                    currentData.setValue(givenLock);
                    return Transaction.success(currentData);
                } else {
                    // Records that a stored record has been seen; reruns still check the
                    // value they are given.
                    isTryLock = true;
                    LockModel lockInDb = currentData.getValue(model.getClass());
                    // The write is accepted when the stored lock is released, or when the same
                    // station holds it, so a station can take its own lock again. For example, a
                    // stored lock with isLock true at station 2, given station 3, falls through to
                    // abort.
                    if (!lockInDb.getIsLock()) {
                        currentData.setValue(givenLock);
                        return Transaction.success(currentData);
                    } else {
                        if ((lockInDb.getStationNum().equals(givenLock.getStationNum()))) {
                            currentData.setValue(givenLock);
                            return Transaction.success(currentData);
                        }
                    }
                }
                // Aborting leaves the stored lock untouched and makes onComplete report committed
                // as false.
                return Transaction.abort();
            }

            @Override
            public void onComplete(@Nullable DatabaseError databaseError, boolean committed, @Nullable DataSnapshot currentData) {
                if (committed) {
                    future.onResult(true, null);
                } else {
                    future.onResult(false, null);
                }
            }
        });

        // Waits at most TRANS_TIME_OUT_SECONDS for onComplete to deliver the result.
        return future.get(GlobalConst.TRANS_TIME_OUT_SECONDS, TimeUnit.SECONDS);
    }

    @Override
    public void unLock(LockModel givenLock, String parentKey) throws IllegalAccessException, InstantiationException {

        LockModel model = newModel(LockModel.class);
        DatabaseReference ref = databaseReference.child(parentKey).child(model.getClass().getSimpleName()).child(givenLock.getId());
        // Writes givenLock unconditionally, so releasing depends on the caller passing a lock with
        // its locked state cleared. The method returns before the write finishes, and the outcome
        // is not checked.
        ref.setValue(givenLock).addOnCompleteListener(task -> {
           task.isSuccessful();
        });

    }
}
