/*
 * Checks the exit path from the check-in screen. Back opens a question sheet; Cancel leaves both
 * the activity and the process alive, while Ok finishes the activity and kills the process. The
 * test then changes the stored business date and checks that the loaded business day still holds
 * today's date.
 */
package com.pelrirex.checkin.ui.checkin;

import static com.pelrirex.checkin.TestSupport.find;
import static com.pelrirex.checkin.TestSupport.texts;
import static com.pelrirex.checkin.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Process;
import android.view.View;

import com.pelrirex.checkin.BehindLicence;
import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.helper.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.Calendar;
import java.util.Date;

/** J19: Back on the check-in screen asks "Exit App?"; Ok stops the live data and ends the app. */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    private static View exitQuestion(CheckInActivity activity) {
        // Clears earlier dialogs so the wait below sees only the sheet that this Back press opens.
        ShadowDialog.reset();
        activity.onBackPressed();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null, 2000);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(texts(sheet.getWindow().getDecorView()).contains("Exit App?"));
        return sheet.getWindow().getDecorView();
    }

    @Test
    public void backAsksAndOkEndsTheApp() throws Exception {
        BehindLicence.activate();
        CheckInActivity activity = BehindLicence.startCheckIn(false).get();

        find(exitQuestion(activity), "Cancel").performClick();
        waitUntil(() -> true, 0);
        // After Cancel, the activity must be neither finishing nor killed.
        assertFalse(activity.isFinishing() || ShadowProcess.wasKilled(Process.myPid()));

        find(exitQuestion(activity), "Ok").performClick();
        waitUntil(() -> ShadowProcess.wasKilled(Process.myPid()), 2000);
        assertTrue(activity.isFinishing());
        // The live data is no longer followed.
        Date tomorrow = DateUtils.add(DateUtils.today(), Calendar.DATE, 1);
        // Moves the stored business date to tomorrow. The loaded value staying at today shows that
        // changes no longer reach the app after exit.
        BehindLicence.update("BusinessDayModel", "businessday-1", "businessDate", tomorrow);
        assertEquals(DateUtils.today(), POSApplication.lookupWrapper.getLookUpBusinessDay().getBusinessDayBaseModels().get(0).getBusinessDate());
    }
}
