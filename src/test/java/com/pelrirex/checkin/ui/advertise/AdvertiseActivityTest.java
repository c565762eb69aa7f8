/*
 * Drives the screensaver end to end. It seeds a second commercial and starts the check-in screen,
 * then waits for the media downloads and lets the profile's idle timeout pass. It then checks that
 * the commercials screen is launched with both files in order. That screen plays each item for the
 * player's default duration and closes itself. The check-in screen is then resumed to confirm its
 * keypad and long-presses still work, and a tap on the store logo opens commercials that a touch
 * closes.
 */
package com.pelrirex.checkin.ui.advertise;

import static com.pelrirex.checkin.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.gms.tasks.Task;
import com.pelrirex.checkin.BehindLicence;
import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.TestSupport;
import com.pelrirex.checkin.ui.checkin.CheckInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/** J17: the screensaver plays the downloaded commercials in order, closes, and the check-in screen works again. */
@RunWith(RobolectricTestRunner.class)
public class AdvertiseActivityTest {

    @Test
    public void screensaverPlaysTheVideosThenReturnsToCheckIn() throws Exception {
        BehindLicence.activate();
        // A second commercial.
        Map<String, Object> ad = BehindLicence.read("EAdvertisingModel", "advertising-1");
        ad.put("id", "advertising-2");
        ad.put("videoUrl", ad.get("videoUrl").toString().replace("promo1", "promo2"));
        Task<Void> saved = BehindLicence.firestore().collection("EAdvertisingModel").document("advertising-2").set(ad);
        waitUntil(saved::isComplete, 5000);

        ActivityController<CheckInActivity> checkIn = BehindLicence.startCheckIn(true);
        // The downloads run one after another on AsyncTask's serial executor; wait until they are done.
        AtomicBoolean downloaded = new AtomicBoolean();
        // The serial executor runs tasks in order, so this task runs only after every download
        // queued before it.
        AsyncTask.execute(() -> downloaded.set(true));
        waitUntil(downloaded::get, 20000);

        // The profile's screensaver timeout (minutes) passes without a touch.
        int timeout = POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getScreenSaverTimeOut();
        // Idling one second short of the timeout must not start anything; the final second at the
        // next step triggers the launch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(timeout).minusSeconds(1));
        assertNull(shadowOf(checkIn.get()).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent intent = shadowOf(checkIn.get()).getNextStartedActivity();
        assertEquals(AdvertiseActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("isAutoClose", false));
        // The list holds the downloaded file names, with the doubled extension, in commercial
        // order.
        assertEquals(Arrays.asList("promo1.mp4.mp4", "promo2.mp4.mp4"), intent.getStringArrayListExtra("files"));

        // The check-in screen is paused and stopped, as when another activity covers it, before
        // the commercials screen is built.
        checkIn.pause().stop();
        AdvertiseActivity advertise = Robolectric.buildActivity(AdvertiseActivity.class, intent).setup().get();
        waitUntil(() -> advertise.player.getPlaybackState() == Player.STATE_READY, 5000);
        assertEquals(0, advertise.player.getCurrentWindowIndex());
        // Each item plays for defaultItemDurationMs. One period moves to the second video; a
        // second period ends the list, and with isAutoClose set the screen finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SimpleExoPlayer.defaultItemDurationMs));
        assertEquals(1, advertise.player.getCurrentWindowIndex());
        assertFalse(advertise.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SimpleExoPlayer.defaultItemDurationMs));
        assertTrue(advertise.isFinishing());

        // Back on the check-in screen: the long-presses still work.
        checkIn.restart().resume();
        CheckInActivity screen = checkIn.get();
        waitUntil(() -> screen.containerKeypad.getVisibility() == View.VISIBLE, 10000);
        screen.onNumberClicked(5);
        assertEquals("5", screen.tvPhone.getText().toString());
        // A long-press on backspace clears the whole number, so "5" becomes "".
        assertTrue(screen.tvBackSpace.performLongClick());
        assertEquals("", screen.tvPhone.getText().toString());
        assertTrue(screen.imgLogo.performLongClick());
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        TestSupport.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Password");
        ShadowDialog.getLatestDialog().dismiss();

        // A tap on the store logo opens the commercials; a touch closes them.
        screen.imgStoreLogo.performClick();
        AdvertiseActivity tapped = Robolectric.buildActivity(AdvertiseActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (10, 10) on the player view is enough to close the screen opened
        // from the logo.
        tapped.videoPlayer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(tapped.isFinishing());
    }
}
