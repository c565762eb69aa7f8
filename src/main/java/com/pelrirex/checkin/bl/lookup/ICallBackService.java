/*
 * Receives listener updates: the data, the Firestore DocumentChange type, a myProfileLoaded flag
 * and an error message.
 */
package com.pelrirex.checkin.bl.lookup;

import com.google.firebase.firestore.DocumentChange;

public interface ICallBackService<T> {
    void yourDataHasChanged(T data, DocumentChange.Type type, boolean myProfileLoaded, String errorMessage);
}
