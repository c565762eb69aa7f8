/*
 * Tests the printer setup reached by long-pressing the store logo. The password helper presses the
 * digits on the keypad that opens and returns that keypad, so callers can wait for a newer dialog.
 * The first test runs once per brand: it sets up a Wifi printer, restarts the activity, expects a
 * wrong-password toast for 1357, accepts 2468, expects one listed printer, picks it, waits for a
 * new printer wrapper, checks the saved profile option and then prints a wait slip into a cleared
 * record file. The second test uses a USB Snbc printer, where the password alone leads to a new
 * wrapper with no list to pick from.
 */
package com.pelrirex.checkin.ui.checkin.printercommands;

import static com.pelrirex.checkin.TestSupport.find;
import static com.pelrirex.checkin.TestSupport.texts;
import static com.pelrirex.checkin.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.pelrirex.checkin.BehindLicence;
import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.R;
import com.pelrirex.checkin.printer.PrinterWrapper;
import com.pelrirex.checkin.printer.WaitSlipTest;
import com.pelrirex.checkin.ui.checkin.CheckInActivity;
import com.pelrirex.checkin.ui.checkin.CheckInFlow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import printerstub.DeviceRecord;

/** J15: printer setup from a long press on the store logo (password, search, save, reopen). */
@RunWith(RobolectricTestRunner.class)
public class PrinterSetupTest {

    @Before
    public void setUp() throws Exception {
        BehindLicence.activate();
    }

    /** Long-presses the logo and types the password on the keypad that opens. */
    static Dialog password(CheckInActivity a, String password) {
        // Taken before the long press so the wait can tell the keypad from any dialog already
        // open.
        Dialog before = ShadowDialog.getLatestDialog();
        a.imgLogo.performLongClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != before, 5000);
        Dialog keypad = ShadowDialog.getLatestDialog();
        View keys = keypad.findViewById(R.id.numberKeyboard);
        // Each password character is pressed by finding the key whose text is that character
        // inside the keyboard view.
        for (char c : password.toCharArray()) find(keys, String.valueOf(c)).performClick();
        keypad.findViewById(R.id.dialog_keypad_ok).performClick();
        return keypad;
    }

    @Test
    public void setupFindsSavesAndPrintsThroughThePrinter() throws Exception {
        // brand, record name, what the select list shows for the stand-in printer
        String[][] brands = {{"Snbc", "snbc", "SNBC", "127.000.000.001"}, {"Sam4s", "sam4s", "SAM4S: 9100", "127.0.0.1"},
                {"Epson", "epson", "TCP:127.0.0.1", "127.0.0.1"}};
        for (String[] b : brands) {
            // setUp already activated for the first brand; later brands need it again at the start
            // of their run.
            if (b != brands[0]) BehindLicence.activate();
            CheckInFlow.printer(b[0], "Wifi", "", "");
            ActivityController<CheckInActivity> controller = BehindLicence.startCheckIn(false);
            // Back from the screensaver: the screen is inflated again.
            controller.pause().stop().restart().start().resume();
            CheckInActivity a = controller.get();

            // 1357 is expected to be refused with the Wrong password toast, and 2468 accepted.
            password(a, "1357");
            waitUntil(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()), 5000);
            Dialog keypad = password(a, "2468");
            // The wait needs a dialog other than the keypad that also contains the select list,
            // since the keypad itself stays the latest dialog until then.
            waitUntil(() -> ShadowDialog.getLatestDialog() != keypad
                    && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_list_listview) != null, 15000);
            ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_list_listview);
            // Exactly one printer must be listed for each brand.
            assertEquals(1, list.getAdapter().getCount());
            View found = list.getAdapter().getView(0, null, list);
            // The row must show the model name then the address; for Snbc the address keeps its
            // zero-padded form, and the saved option below expects the same text.
            assertEquals(Arrays.asList(b[2], b[3]), texts(found));
            // Kept so the wait below can see the wrapper replaced after the pick.
            PrinterWrapper before = POSApplication.printerWrapper;
            found.findViewById(R.id.container_dialog_select_item_search).performClick();

            waitUntil(() -> POSApplication.printerWrapper != before, 10000);
            Map<?, ?> saved = (Map<?, ?>) BehindLicence.read("ProfileModel", "profile-1").get("printerOption");
            assertEquals(b[3], saved.get("ipAddress"));
            assertEquals(b[2], saved.get("modelName"));
            File f = DeviceRecord.file(b[1], "127.0.0.1");
            // Deleting it first means the later read can only find text printed after this point.
            f.delete();
            waitUntil(() -> true, 0);
            POSApplication.printerWrapper.printWaitSlip("9", "SETUP TICKET\n", 1);
            waitUntil(() -> WaitSlipTest.lines(WaitSlipTest.read(f)).contains("SETUP TICKET"), 10000);
        }
    }

    @Test
    public void usbPrinterReopensWithoutSearch() {
        // Set before the printer is configured and cleared in finally, so the value never carries
        // over into later tests in the same JVM.
        System.setProperty("printers.snbc", "usb");
        try {
            CheckInFlow.printer("Snbc", "Usb", "", "");
            CheckInActivity a = BehindLicence.startCheckIn(false).get();
            PrinterWrapper before = POSApplication.printerWrapper;
            // No select list is awaited here; only the wrapper being replaced shows setup
            // finished.
            password(a, "2468");
            waitUntil(() -> POSApplication.printerWrapper != before, 5000);
            File f = DeviceRecord.file("snbc", "usb");
            f.delete();
            POSApplication.printerWrapper.printWaitSlip("9", "USB TICKET\n", 1);
            waitUntil(() -> WaitSlipTest.read(f).contains("USB TICKET"), 10000);
        } finally {
            System.clearProperty("printers.snbc");
        }
    }
}
