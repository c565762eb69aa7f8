package com.pelrirex.checkin.asyncwrapper;

import android.os.AsyncTask;

/**
 * Fluent start of a GenericTask: perform(work).whenDone(callback).go(). go() must be called on the
 * main thread; the work runs on AsyncTask.THREAD_POOL_EXECUTOR so a long task does not hold up the
 * serial executor.
 */
public final class TinyTask<T> {
    private final IReturnResult<T> returnResult;
    private IDoThis<T> callback;

    private TinyTask(IReturnResult<T> returnResult) {
        this.returnResult = returnResult;
    }

    public static <T> TinyTask<T> perform(IReturnResult<T> returnResult) {
        return new TinyTask<>(returnResult);
    }

    public TinyTask<T> whenDone(IDoThis<T> callback) {
        this.callback = callback;
        return this;
    }

    public void go() {
        new GenericTask<>(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public IReturnResult<T> getReturnResult() {
        return returnResult;
    }

    public IDoThis<T> getCallback() {
        return callback;
    }
}
