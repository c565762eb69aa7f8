/*
 * Checks that after activation the start-up load opens the check-in screen with its sign-in prompt
 * and Check In button visible. It also checks that the seeded profile is loaded and a printer
 * wrapper exists.
 */
package com.pelrirex.checkin.ui.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.pelrirex.checkin.BehindLicence;
import com.pelrirex.checkin.POSApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J2: the start-up data load ends in the check-in screen of the seeded store. */
@RunWith(RobolectricTestRunner.class)
public class CheckInActivityTest {

    @Before
    public void setUp() throws Exception {
        BehindLicence.activate();
    }

    @Test
    public void startUpLoadShowsTheCheckInScreen() {
        // Passing false to startCheckIn is used where no media download is awaited, unlike the
        // tests that pass true.
        CheckInActivity activity = BehindLicence.startCheckIn(false).get();

        assertEquals(View.VISIBLE, activity.tvPleaseSignIn.getVisibility());
        assertEquals(View.VISIBLE, activity.tvCheckIn.getVisibility());
        assertEquals("profile-1", POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getId());
        assertNotNull(POSApplication.printerWrapper);
    }
}
