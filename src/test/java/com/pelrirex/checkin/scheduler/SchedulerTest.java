package com.pelrirex.checkin.scheduler;

import static com.pelrirex.checkin.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.pelrirex.checkin.BehindLicence;
import com.pelrirex.checkin.ExitTrap;
import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/** J18: the profile's auto-restart sets the alarm, and the alarm restarts the app through the check-in screen. */
@RunWith(RobolectricTestRunner.class)
public class SchedulerTest {

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) POSApplication.POSApp.getSystemService(Context.ALARM_SERVICE));
    }

    private final Calendar now = Calendar.getInstance();

    /** Now moved by the given hours and days, in whole seconds. */
    private long at(int hours, int days) {
        Calendar c = (Calendar) now.clone();
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.HOUR_OF_DAY, hours);
        c.add(Calendar.DATE, days);
        return c.getTimeInMillis();
    }

    /** A restart time as the back office stores it: a past day at the time of day of now + hours. */
    private Date restartTime(int hours) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(at(hours, 0));
        c.set(2020, Calendar.JANUARY, 1);
        return c.getTime();
    }

    @Test
    public void dailyRestartSetsTheAlarmAndTheAlarmRestartsTheApp() throws Exception {
        BehindLicence.activate();
        BehindLicence.update("ProfileModel", "profile-1", "autoScheduler", Map.of("autoRestartPc", "Daily", "restartPcTime", restartTime(-1)));
        BehindLicence.startCheckIn(false);

        // The time of day of an hour ago has passed: the restart is tomorrow at that time.
        ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(at(-1, 1), alarm.triggerAtTime);

        try (ExitTrap exit = new ExitTrap()) {
            alarms().fireAlarm(alarm);
            waitUntil(() -> !exit.statuses.isEmpty(), 5000);
            assertEquals(Integer.valueOf(0), exit.statuses.get(0));
        }
        // The restart stopped the scheduler and scheduled the launch screen before exiting.
        ScheduledAlarm relaunch = alarms().peekNextScheduledAlarm();
        Intent launch = shadowOf(relaunch.operation).getSavedIntent();
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(1, alarms().getScheduledAlarms().size());
    }

    @Test
    public void restartIsAtTheNextOccurrenceOfTheTimeAndStopWithoutAlarmDoesNothing() {
        POSApplication app = POSApplication.POSApp;
        app.stopScheduler();
        assertNull(alarms().peekNextScheduledAlarm());

        app.startScheduler(restartTime(1));
        assertEquals(at(1, 0), alarms().peekNextScheduledAlarm().triggerAtTime);
        app.stopScheduler();
        assertNull(alarms().peekNextScheduledAlarm());
    }
}
