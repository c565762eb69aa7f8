/*
 * Checks that the check-in screen follows whether the web API host answers. Stopping the server
 * and moving the main looper past one poll clears the app's internet flag, shows the banner and
 * toasts the loss; a new server and the next poll reverse all three. The registered network
 * callback is then called directly for loss and return.
 */
package com.pelrirex.checkin.bl;

import static com.pelrirex.checkin.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.pelrirex.checkin.BehindLicence;
import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.TestSupport;
import com.pelrirex.checkin.ui.checkin.CheckInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * J21: the check-in screen reports the web API host's reachability (InternetStatus polling every 10 s, and
 * InternetListener on network changes): banner, toast and the app's internet flag.
 */
@RunWith(RobolectricTestRunner.class)
public class InternetStatusTest {

    @Test
    public void pollAndNetworkChangesReportTheInternetState() throws Exception {
        BehindLicence.activate();
        CheckInActivity activity = BehindLicence.startCheckIn(false).get();
        try {
            // With the server stopped, the next poll cannot reach the host.
            TestSupport.webApi.stop();
            nextPoll();
            waitUntil(() -> !POSApplication.POSApp.getIsInternetOn(), 5000);
            assertEquals(View.VISIBLE, activity.tvInternetStatus.getVisibility());
            assertEquals("Internet Disconnected", ShadowToast.getTextOfLatestToast());
        } finally {
            // Clearing the field makes webApi() start a new server on the same port, so the rest
            // of this test and later tests find one running even when an assertion above fails.
            TestSupport.webApi = null;
            TestSupport.webApi();
        }
        nextPoll();
        waitUntil(POSApplication.POSApp::getIsInternetOn, 5000);
        assertEquals(View.GONE, activity.tvInternetStatus.getVisibility());
        assertEquals("Internet Connected", ShadowToast.getTextOfLatestToast());

        // The network callback: a lost network is reported at once, a new one after the host answers.
        ConnectivityManager cm = (ConnectivityManager) POSApplication.POSApp.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Takes the first registered callback in iteration order; the test relies on it being the
        // screen's InternetListener.
        ConnectivityManager.NetworkCallback callback = shadowOf(cm).getNetworkCallbacks().iterator().next();
        // onLost is called directly; cm.getActiveNetwork() only supplies the Network argument.
        callback.onLost(cm.getActiveNetwork());
        waitUntil(() -> !POSApplication.POSApp.getIsInternetOn(), 5000);
        assertEquals(View.VISIBLE, activity.tvInternetStatus.getVisibility());
        callback.onAvailable(cm.getActiveNetwork());
        waitUntil(POSApplication.POSApp::getIsInternetOn, 5000);
        assertEquals(View.GONE, activity.tvInternetStatus.getVisibility());
    }

    private static void nextPoll() {
        // Advances the main looper's clock by 10 s and runs everything due by then, so one polling
        // period passes without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }
}
