/*
 * Schedules a single wakeup alarm that broadcasts to AlarmReceiver at a given Date, and can cancel
 * it. startAlarm stores the PendingIntent in a shared field that stopAlarmManager later cancels,
 * so stop must follow start on the same instance.
 */
package com.pelrirex.checkin.scheduler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;
import java.util.Date;

public class Scheduler {

    public PendingIntent pendingIntent;
    public static final int ALARM_REQUEST_CODE=133;

    private void triggerAlarmManager(Context context,Date Date) {
        try {

            Calendar cal = Calendar.getInstance();
            cal.setTime(Date);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // RTC_WAKEUP takes wall-clock milliseconds and wakes the device; exceptions are only
            // printed, never passed to the caller.
            alarmManager.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
        } catch (Exception e){
            e.printStackTrace();
        }
    }


        public void startAlarm(Context context,Date Date) {
            pendingIntent= PendingIntent.getBroadcast(context, ALARM_REQUEST_CODE, new Intent(context, AlarmReceiver.class), 0);
            triggerAlarmManager(context,Date);
    }

    public void stopAlarmManager(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }
}
