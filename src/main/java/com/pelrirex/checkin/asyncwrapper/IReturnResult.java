package com.pelrirex.checkin.asyncwrapper;

/**
 * Work that GenericTask runs on a background thread. Anything thrown is sent to IDoThis.onFail.
 */
public interface IReturnResult<T> {
    // Caller to invoke background threaded action and return data.
    T execute() throws Exception;
}
