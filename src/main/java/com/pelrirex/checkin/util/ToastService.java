/*
 * Shows a long toast from any thread by posting it to the main looper, using the application
 * context that POSApplication holds.
 */
package com.pelrirex.checkin.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.pelrirex.checkin.POSApplication;

public class ToastService {

	public static void postToastMessage(final String message) {
		Handler uiHandler=new Handler(Looper.getMainLooper());
		uiHandler.post(() -> Toast.makeText(POSApplication.POSApp.getApplicationContext(), message, Toast.LENGTH_LONG).show());
	}
}
