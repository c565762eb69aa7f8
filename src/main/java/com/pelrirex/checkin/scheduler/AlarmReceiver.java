/*
 * Handles the scheduled alarm broadcast by calling restartPos on the shared POSApplication.POSApp
 * instance, whatever the intent contains.
 */
package com.pelrirex.checkin.scheduler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelrirex.checkin.POSApplication;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

      POSApplication.POSApp.restartPos();
    }
}
