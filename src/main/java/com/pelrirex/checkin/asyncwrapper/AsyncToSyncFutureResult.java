package com.pelrirex.checkin.asyncwrapper;

/**
 * Callback that delivers an async outcome; a non-null exception means the call failed.
 */
public interface AsyncToSyncFutureResult<T> {
    
    
    // Result instance passed by async callback
    void onResult(T result, Exception anyException);
}
