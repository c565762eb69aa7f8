/*
 * Activates, starts the check-in screen and waits for background start-up work to write the device
 * report into the stored command document. The report is then compared field by field with what
 * this machine reports.
 */
package com.pelrirex.checkin.bl.foh;

import static com.pelrirex.checkin.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import com.pelrirex.checkin.BehindLicence;
import com.pelrirex.checkin.util.NetworkUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** J20: the check-in screen's start reports this device (version, local IP, rooted flag) in its command document. */
@RunWith(RobolectricTestRunner.class)
public class CommandBlTest {

    @Test
    public void startUpWritesTheDeviceReportToTheCommand() throws Exception {
        BehindLicence.activate();
        BehindLicence.startCheckIn(false);

        // The document is read again on each pass until the field appears, for up to 10 s.
        waitUntil(() -> BehindLicence.read("CommandModel", "command-1").get("deviceInfo") != null, 10000);
        // The expected IP comes from the same NetworkUtil call, so it matches on any machine;
        // isRooted false needs a test machine without test-keys or an su binary.
        assertEquals(Map.of("versionName", "1.0", "versionCode", "1", "localIp", NetworkUtil.getLocalIp(), "isRooted", false),
                BehindLicence.read("CommandModel", "command-1").get("deviceInfo"));
    }
}
