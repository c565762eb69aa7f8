package com.pelrirex.checkin.asyncwrapper;

import com.rakezbohara.gifdialog.GifDialog;

/**
 * Outcome and progress hooks for GenericTask.
 */
public interface IDoThis<T> {
    
    // Allow caller to execute task on getting the result
    // The callback thread will be on the UI thread.
    void onSuccess(T result);
    
    /**
     * Receives the exception thrown by execute, or a RuntimeException when the task is cancelled.
     */
    void onFail(Exception anyException);
    
    //dialog for caller to show progress
    GifDialog getDialog();
}
