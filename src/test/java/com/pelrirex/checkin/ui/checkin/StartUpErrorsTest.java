/*
 * Checks how the check-in start-up reacts when a setup record it needs is unusable. Each error
 * case calls activate, breaks one Firestore document, and launches CheckInActivity with
 * isDownloadFiles false. It then waits for a BottomSheet, checks its message and presses Ok, which
 * must kill the process and leave the activity finishing. A deleted survey scheduler is the other
 * case: it is not an error, and the check-in prompt stays visible with an empty scheduler list.
 */
package com.pelrirex.checkin.ui.checkin;

import static com.pelrirex.checkin.TestSupport.find;
import static com.pelrirex.checkin.TestSupport.texts;
import static com.pelrirex.checkin.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Process;
import android.view.View;

import com.kennyc.bottomsheet.BottomSheet;
import com.pelrirex.checkin.BehindLicence;
import com.pelrirex.checkin.POSApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

/** J2 error paths: a missing company, business day or profile stops the start-up with its own message; no survey scheduler does not. */
@RunWith(RobolectricTestRunner.class)
public class StartUpErrorsTest {

    @Test
    public void missingCompanyBusinessDayOrProfileShowsItsMessageAndOkEndsTheApp() throws Exception {
        // Each case goes through activate again before it breaks its one record.
        startsWithError("SharedCompanyModel", "company-1", "isdeleted", true, "Company is not set");
        startsWithError("BusinessDayModel", "businessday-1", "isdeleted", true, "Business Date is not set");
        // The profile is not deleted but given another deviceId, so the profile no longer matches
        // this device.
        startsWithError("ProfileModel", "profile-1", "deviceId", "another-device", "There are no Profiles setup !!! POS will now exit...");
    }

    @Test
    public void storeWithNoSurveySchedulerStillShowsTheCheckInScreen() throws Exception {
        BehindLicence.activate();
        BehindLicence.update("SchedulerModel", "scheduler-1", "isdeleted", true);

        CheckInActivity activity = BehindLicence.startCheckIn(false).get();

        assertEquals(View.VISIBLE, activity.tvCheckIn.getVisibility());
        assertEquals(0, POSApplication.lookupWrapper.getLookUpScheduler().getSchedulerBaseModels().size());
    }

    private static void startsWithError(String collection, String id, String field, Object value, String message) throws Exception {
        BehindLicence.activate();
        BehindLicence.update(collection, id, field, value);
        // Resetting the recorded dialogs and killed processes keeps a sheet or kill left from the
        // previous case from satisfying the waits below.
        ShadowDialog.reset();
        ShadowProcess.clearKilledProcesses();
        Intent intent = new Intent(POSApplication.POSApp, CheckInActivity.class).putExtra("isDownloadFiles", false);
        CheckInActivity activity = Robolectric.buildActivity(CheckInActivity.class, intent).setup().get();

        // The latest dialog must be a BottomSheet that is showing; any other dialog keeps the wait
        // going for up to 30000 ms.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomSheet && ShadowDialog.getLatestDialog().isShowing(), 30000);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The failure text lists every text found in the sheet, so a wrong message can be seen
        // directly.
        assertTrue(message + " in " + texts(sheet), texts(sheet).contains(message));
        find(sheet, "Ok").performClick();
        // ShadowProcess records kill calls, so this wait passes once Ok has asked to kill the
        // current process id.
        waitUntil(() -> ShadowProcess.wasKilled(Process.myPid()), 2000);
        assertTrue(activity.isFinishing());
    }
}
