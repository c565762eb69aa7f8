/*
 * Runs a caller-supplied IReturnResult on an AsyncTask background thread and reports the outcome
 * to an IDoThis callback. TinyTask supplies both at construction. onPreExecute shows the
 * callback's optional dialog. doInBackground stores any thrown exception in a field. onPostExecute
 * then picks onFail or onSuccess and dismisses the dialog.
 */
package com.pelrirex.checkin.asyncwrapper;

import android.os.AsyncTask;

import com.rakezbohara.gifdialog.GifDialog;

public class GenericTask<T> extends AsyncTask<Void, Void, T> {
    
    public IReturnResult<T> returnResult;
    /**
     * Written only by doInBackground and read later in onPostExecute.
     */
    public Exception exception;
    public IDoThis<T> callback;
    public GifDialog dialog;
    
    
    public GenericTask(TinyTask<T> config) {
        this.returnResult = config.getReturnResult();
        this.callback = config.getCallback();
    }
    
    @Override
    public void onPreExecute() {
        displayDialog();
    }
    
    private void displayDialog() {
        // A null dialog means no progress UI, and dismissal is skipped as well.
        dialog = callback.getDialog();
        if (dialog != null) {
            try {
                dialog.showDialog("1");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    
    @Override
    public T doInBackground(Void... voids) {
        T value = null;
        try {
            // On failure value stays null and the exception is kept for onPostExecute.
            value = returnResult.execute();
        } catch (Exception e) {
            exception = e;
        }
        return value;
    }
    
    @Override
    public void onPostExecute(T result) {
        // Cancellation is checked first, so a cancelled task reports onFail even if execute
        // succeeded.
        if (!isCancelled()) {
            if (exception != null) {
                callback.onFail(exception);
            } else {
                callback.onSuccess(result);
            }
        } else {
            callback.onFail(new RuntimeException("task was cancelled"));
        }
        
        // Dismissal runs after the callback in every branch.
        if (dialog != null) {
            try {
                dialog.dismissDialog("1");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    
    @Override
    public void onCancelled(T result) {
        // The framework calls this instead of onPostExecute after cancel, so route it there.
        onPostExecute(result);
    }
}
