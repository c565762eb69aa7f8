/*
 * Two tests of the launch screen with TestSupport.webApi run before each. Typing a code: OK on an
 * empty input must keep the keypad and open no dialog, while nine typed digits and OK must bring a
 * message sheet naming the refusal and this device's id, with Activate, Support and Cancel, where
 * Cancel finishes the activity. A stored code: the keypad starts hidden behind the sheet, and
 * Activate must bring it back with the t2 title.
 */
package com.pelrirex.checkin.ui.login;

import static com.pelrirex.checkin.TestSupport.find;
import static com.pelrirex.checkin.TestSupport.texts;
import static com.pelrirex.checkin.TestSupport.waitUntil;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.messageSheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.R;
import com.pelrirex.checkin.TestSupport;
import com.pelrirex.checkin.model.dto.StationInfo;
import com.pelrirex.checkin.util.LocalStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J1: activation at the launch screen ends in the licence refusal. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.webApi();
    }

    @Test
    public void typedCodeIsRefusedAndCancelEndsTheApp() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.containerKeypad.getVisibility());

        activity.findViewById(R.id.dialog_keypad_ok).performClick();
        waitUntil(() -> true, 0);
        assertEquals(View.VISIBLE, activity.containerKeypad.getVisibility());
        // Null means no dialog has been shown so far in this test.
        assertEquals(null, ShadowDialog.getLatestDialog());

        // c - '0' turns each digit character into its number, for example '7' - '0' gives 7.
        for (char c : "011234567".toCharArray()) activity.onNumberClicked(c - '0');
        assertEquals("011234567", activity.etInput.getText().toString());
        activity.findViewById(R.id.dialog_keypad_ok).performClick();

        View sheet = messageSheet();
        String shown = String.join("\n", texts(sheet));
        assertTrue(shown, shown.contains("Activation refused"));
        assertTrue(shown, shown.contains(POSApplication.MY_DEVICE_ID));
        // Looked up only to require that the Activate and Support buttons exist.
        find(sheet, "Activate");
        find(sheet, "Support");
        find(sheet, "Cancel").performClick();
        waitUntil(activity::isFinishing, 2000);
    }

    @Test
    public void storedCodeIsRefusedWithoutTyping() {
        StationInfo stationInfo = new StationInfo();
        stationInfo.setActivationCode("031234567");
        // Saved before the activity is built so it is already stored when the launch screen
        // starts.
        LocalStorage.saveStationInfo(POSApplication.POSApp, stationInfo);

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertEquals(View.GONE, activity.containerKeypad.getVisibility());
        find(messageSheet(), "Activate").performClick();
        // Activate must reopen the keypad, and its title must then be the t2 string.
        waitUntil(() -> activity.containerKeypad.getVisibility() == View.VISIBLE, 2000);
        assertEquals(activity.getString(R.string.t2), activity.dialogTitle.getText().toString());
    }
}
