package com.pelrirex.checkin.asyncwrapper;

import androidx.annotation.NonNull;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Lets a thread block on a callback-based call: pass this as the listener, then call get().
 */
public class AsyncToSyncFutureWrapper<T> implements Future<T>, AsyncToSyncFutureResult<T> {
    
    // Holds the returned result from the async call.
    public volatile T result = null;
    
    public volatile boolean cancelled = false;
    
    // Released once a result is delivered or the future is cancelled.
    public final CountDownLatch countDownLatch = new CountDownLatch(1);
    
    /**
     * Written before the latch is released in onResult, so a waiter that wakes sees it.
     */
    public Exception anyException = null;
    
    // Cancels this future if it has not completed yet.
    public boolean cancel(boolean mayInterruptIfRunning) {
        
        // Releasing the latch wakes any thread blocked in get(), which then returns the current
        // result.
        if (!isDone()) {
            countDownLatch.countDown();
            cancelled = true;
            
            return true;
        } else {
            return false;
        }
        
    }
    
    public T get() throws InterruptedException, ExecutionException {
        
        // Wait for indefinite amount of time.
        countDownLatch.await();
        // A failure reported through onResult is rethrown wrapped, rather than returned as a
        // value.
        if (anyException != null) {
            throw new ExecutionException(anyException);
        }
        // If we get here then we are clear to return result.
        return result;
    }
    
    /**
     * On timeout no TimeoutException is raised; this returns whatever result holds, which may
     * still be null.
     */
    public T get(long timeout, @NonNull TimeUnit unit)
        throws InterruptedException, ExecutionException {
        
        // Wait for given time before telling the caller we have managed to make no progress.
        countDownLatch.await(timeout, unit);
        if (anyException != null) {
            throw new ExecutionException(anyException);
        }
        // Return the result if it has been set.
        return result;
    }
    
    public boolean isCancelled() {
        return cancelled;
    }
    
    public boolean isDone() {
        
        // True once onResult or cancel has counted the latch down.
        return countDownLatch.getCount() == 0;
    }
    
    // Async caller notifies this future through the listener of the outcome.
    public void onResult(T operationResult, Exception anyException) {
        
        // Both fields are set before countDown so waiters never see a half-written outcome.
        result = operationResult;
        this.anyException = anyException;
        // Flag to any waiters that we have finished and notify the result.
        countDownLatch.countDown();
    }
}
