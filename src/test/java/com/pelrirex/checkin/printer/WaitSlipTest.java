/*
 * Checks that a check-in prints wait slips through each supported printer brand, and checks how
 * the slip text is laid out. The first test drives a real check-in per brand and reads the command
 * record the printer writes. The second builds a check-in record by hand and compares the ticket
 * text line by line. The shared helpers turn a record into lines and build the expected key/value
 * rows.
 */
package com.pelrirex.checkin.printer;

import static com.pelrirex.checkin.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelrirex.checkin.BehindLicence;
import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.bl.foh.CustomerBl;
import com.pelrirex.checkin.model.DiscountMethod;
import com.pelrirex.checkin.model.UserInfoBaseModel;
import com.pelrirex.checkin.model.WaitingListBaseModel;
import com.pelrirex.checkin.model.WaitingListItemBaseModel;
import com.pelrirex.checkin.ui.checkin.CheckInActivity;
import com.pelrirex.checkin.ui.checkin.CheckInFlow;
import com.pelrirex.checkin.ui.checkin.checkincommands.CheckInCustomer;

import org.apache.commons.lang.StringUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import printerstub.DeviceRecord;

/** J14: a check-in prints its wait slip on the station's printer; the slip's layout rules. */
@RunWith(RobolectricTestRunner.class)
public class WaitSlipTest {

    @Before
    public void setUp() throws Exception {
        BehindLicence.activate();
    }

    /**
     * Returns "" when the file is absent or unreadable, so a poll taken before anything is printed
     * sees an empty record rather than an exception; "".split(...) then has length 1 and the wait
     * keeps going.
     */
    public static String read(File f) {
        try {
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /** The printed lines of a record: commands dropped, a line feed command (ESC d n) read as the end of a line. */
    public static List<String> lines(String record) {
        // Line-feed markers must become newlines before the remaining command tokens are stripped,
        // or the feeds would vanish and lines would merge: "A<1B 64 02>B<X>C" becomes "A\nBC" and
        // then ["A", "BC"].
        return Arrays.asList(record.replaceAll("<1B 64 [0-9A-F]{2}>", "\n").replaceAll("<[^>]*>", "").split("\n"));
    }

    /** A slip row: the key and the value at the two ends of a separator-wide line. */
    static String row(int width, String key, String value) {
        // The padding is what is left of the width once the key and value are placed: width 48
        // with "CUSTOMER" (8) and "Ann Lee" (7) gives 33 spaces. A negative count repeats to "",
        // leaving the two joined.
        return key + StringUtils.repeat(" ", width - key.length() - value.length()) + value;
    }

    @Test
    public void checkInPrintsWaitSlipOnEachBrand() throws Exception {
        // brand, record name, address and model as printer setup saves them, line width
        Object[][] brands = {{"Epson", "epson", "127.0.0.1", "TCP:127.0.0.1", 46},
                {"Snbc", "snbc", "127.000.000.001", "SNBC", 40}, {"Sam4s", "sam4s", "127.0.0.1", "SAM4S: 9100", 46}};
        for (Object[] b : brands) {
            // The first brand relies on setUp's activation. Every later row activates again before
            // its own check-in; rows are compared by reference.
            if (b != brands[0]) BehindLicence.activate();
            File f = DeviceRecord.file((String) b[1], "127.0.0.1");
            f.delete();
            // A check-in that goes straight to saving (no category, tech, referer or game).
            CheckInFlow.tablet("isCategory", false, "isTech", false, "isShowReferer", false, "waitSlipNum", 2);
            CheckInFlow.printer((String) b[0], "Wifi", (String) b[2], (String) b[3]);
            CheckInFlow.noGameToday();
            CheckInFlow.addCustomer("cust-1", "5551234567", "Ann", "Lee", "", 0);
            CheckInActivity a = BehindLicence.startCheckIn(false).get();
            CheckInFlow.typePhoneAndCheckIn(a, "5551234567");

            // Waits until the record holds the "<1D 56" command twice, which makes the split give
            // three pieces; two is the count this test expects with waitSlipNum set to 2.
            waitUntil(() -> read(f).split("<1D 56").length == 3, 20000);
            List<String> lines = lines(read(f));
            // Printed rows are two columns wider than the brand's listed width: Epson 46 gives 48
            // and Snbc 40 gives 42.
            int width = (int) b[4] + 2;
            // Expects exactly two lines reading "1" and two customer rows in the whole record,
            // with the brand and the lines in each failure message.
            assertEquals(b[0] + ": " + lines, 2, Collections.frequency(lines, "1"));
            assertEquals(b[0] + ": " + lines, 2, Collections.frequency(lines, row(width, "CUSTOMER", "Ann Lee")));
            assertEquals(b[0] + ": " + lines, 4, Collections.frequency(lines, StringUtils.repeat("_", width)));
            // Only the start of the check-in line is fixed; the rest varies, so the line is
            // matched by its prefix and its exact width.
            assertTrue(b[0] + ": " + lines, lines.stream().anyMatch(l -> l.startsWith("CHECK IN ") && l.length() == width));
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void slipRowsFollowTheCheckIn() throws Exception {
        // Star's driver opens at start-up (no I/O until a print; its SDK then fails with no device here).
        CheckInFlow.printer("Starmicronics", "Wifi", "127.0.0.1", "TSP100");
        // Sets addOnLineNumWaitSlip to 1 in the company's print settings before the screen starts.
        // The copy is edited in place and written back whole.
        Map<String, Object> salon = (Map<String, Object>) BehindLicence.read("SharedCompanyModel", "company-1").get("companySalon");
        ((Map<String, Object>) salon.get("printSetting")).put("addOnLineNumWaitSlip", 1);
        BehindLicence.update("SharedCompanyModel", "company-1", "companySalon", salon);
        CheckInActivity a = BehindLicence.startCheckIn(false).get();
        // This Star model gives a page width of 36, so the rows below are 38 wide and the heading
        // is centred in 36.
        assertEquals(36, POSApplication.printerWrapper.getPageWidth());

        CheckInCustomer checkIn = new CheckInCustomer(a.getPresenter().view, a);
        // An empty customer has no name, which is why the customer row reads "N/A".
        WaitingListBaseModel rec = checkIn.waitingListBl.createCheckIn(new CustomerBl(null, null).createEmptyCustomer(1));
        rec.setAppointmentId("appt-1");
        rec.getWaitTotal().setIsSpin(true);
        rec.getWaitTotal().setGameAmount(10);
        rec.getWaitTotal().setDiscountMethod(DiscountMethod.PERCENT);
        WaitingListItemBaseModel item = new WaitingListItemBaseModel();
        item.setItemName("Pedicure");
        item.setUserInfo(new UserInfoBaseModel());
        item.getUserInfo().setNickName("Kim");
        rec.getWaitingListItems().add(item);
        List<String> lines = Arrays.asList(checkIn.thermalPrintBl.getWaitTicket(rec).split("\n"));

        String sep = StringUtils.repeat("_", 38);
        // The fourth line (index 3) falls between the two checked ranges and is not checked.
        assertEquals(Arrays.asList(sep, "", row(38, "CUSTOMER", "N/A")), lines.subList(0, 3));
        assertEquals(Arrays.asList(row(38, "LUCKY SPIN", "10 % OFF"), sep, "",
                StringUtils.center("APPOINTMENT", 36), "", row(38, "Pedicure", "Kim"), " ", " ", " ", sep),
                lines.subList(4, lines.size()));
        // Switching the discount method changes only the spin row's value: "10 % OFF" for percent
        // becomes "$10 OFF" for an amount.
        rec.getWaitTotal().setDiscountMethod(DiscountMethod.AMOUNT);
        assertTrue(checkIn.thermalPrintBl.getWaitTicket(rec).contains(row(38, "LUCKY SPIN", "$10 OFF") + "\n"));
    }
}
