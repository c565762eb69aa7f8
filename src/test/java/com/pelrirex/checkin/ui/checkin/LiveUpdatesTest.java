/*
 * Drives a running check-in screen under Robolectric and checks that back-office writes to
 * Firestore and the realtime database reach the lookup lists without a restart. The single test
 * seeds a waiting-list entry dated tomorrow and an appointment dated today, then starts check-in.
 * It then moves the business date, saves an employee batch, renames a loyalty programme, touches
 * the advertising record and sets the command flags, in that order. After each write it polls with
 * waitUntil. The steps depend on that order, because each one reads the state the step before it
 * left. For example, the date moved to tomorrow decides which of the later entries may appear. The
 * private helpers write the seed documents and block until their Tasks complete.
 */
package com.pelrirex.checkin.ui.checkin;

import static com.pelrirex.checkin.BehindLicence.UID;
import static com.pelrirex.checkin.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.WriteBatch;
import com.pelrirex.checkin.BehindLicence;
import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.TestSupport;
import com.pelrirex.checkin.bl.lookup.LookupWrapper;
import com.pelrirex.checkin.helper.DateUtils;
import com.pelrirex.checkin.model.AppointmentServiceModel;
import com.pelrirex.checkin.model.EmployeeBaseModel;
import com.pelrirex.checkin.model.WaitingListBaseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** J3: live changes of the business date, the command flags and the advertising reach the running check-in screen. */
@RunWith(RobolectricTestRunner.class)
public class LiveUpdatesTest {

    @Test
    public void businessDateCommandFlagsAndAdvertisingChangesTakeEffect() throws Exception {
        BehindLicence.activate();
        Date today = DateUtils.today();
        Date tomorrow = DateUtils.add(today, Calendar.DATE, 1);
        waitingListEntry("wait-tomorrow", tomorrow);
        appointment("appt-today", today);
        BehindLicence.startCheckIn(false);
        LookupWrapper lookups = POSApplication.lookupWrapper;
        // While the business date is still today, the entry dated tomorrow is filtered out and
        // only today's appointment is listed.
        assertEquals(List.of(), ids(lookups.getLookUpWaitingList().getWaitingListBaseModels()));
        assertEquals(List.of("appt-today"), ids(lookups.getLookUpAppointmentService().getAppointmentServiceModels()));

        // The back office moves the business day: the waiting list and the appointments follow the new date.
        BehindLicence.update("BusinessDayModel", "businessday-1", "businessDate", tomorrow);
        // Both lists must reload from the one date change, so both conditions sit in a single
        // predicate that is polled for up to 10000 ms.
        waitUntil(() -> ids(lookups.getLookUpWaitingList().getWaitingListBaseModels()).equals(List.of("wait-tomorrow"))
                && ids(lookups.getLookUpAppointmentService().getAppointmentServiceModels()).isEmpty(), 10000);
        // What comes in for the old date no longer reaches them.
        waitingListEntry("wait-today", today);
        appointment("appt-today-2", today);
        appointment("appt-tomorrow", tomorrow);
        // The test waits until appt-tomorrow arrives and then checks both lists. The two asserts
        // show that the entries dated today, written after the move, were not taken in.
        waitUntil(() -> ids(lookups.getLookUpAppointmentService().getAppointmentServiceModels()).contains("appt-tomorrow"), 5000);
        assertEquals(List.of("appt-tomorrow"), ids(lookups.getLookUpAppointmentService().getAppointmentServiceModels()));
        assertEquals(List.of("wait-tomorrow"), ids(lookups.getLookUpWaitingList().getWaitingListBaseModels()));

        // One back-office save that removes a technician and adds another: each change is applied on its own.
        Map<String, Object> removed = BehindLicence.read("EmployeeModel", "employee-2");
        // The copy is taken before isdeleted is set on removed. So employee-3 keeps employee-2's
        // fields as they were read, with only the id replaced.
        Map<String, Object> added = new HashMap<>(removed);
        removed.put("isdeleted", true);
        added.put("id", "employee-3");
        // Both writes travel in one WriteBatch, so they reach the listeners as one commit. The
        // expected list, employee-1 then employee-3, shows that the deletion and the addition were
        // each applied.
        WriteBatch batch = BehindLicence.firestore().batch();
        batch.set(BehindLicence.firestore().collection("EmployeeModel").document("employee-2"), removed);
        batch.set(BehindLicence.firestore().collection("EmployeeModel").document("employee-3"), added);
        done(batch.commit());
        waitUntil(() -> employeeIds().equals(List.of("employee-1", "employee-3")), 5000);

        // A changed loyalty programme replaces its entry; the list keeps one "None" in front.
        BehindLicence.update("LoyaltyProgramModel", "loyalty-1", "programName", "Visits Plus");
        waitUntil(() -> lookups.getLookUpLoyaltyProgram().getLoyaltyProgramBaseModels().stream().anyMatch(p -> "Visits Plus".equals(p.getProgramName())), 5000);
        // The size is two: the "None" entry plus loyalty-1 under its new name. If the old entry
        // were not replaced, the size would be three.
        assertEquals(2, lookups.getLookUpLoyaltyProgram().getLoyaltyProgramBaseModels().size());

        // An advertising change downloads the commercial videos.
        File video = new File(POSApplication.POSApp.getFilesDir(), "marketing/video/promo1.mp4.mp4");
        File slide = new File(POSApplication.POSApp.getFilesDir(), "slideshow/image/slide2.jpg.jpg");
        // Neither file exists yet, so the file that appears later must come from the advertising
        // change.
        assertFalse(video.exists() || slide.exists());
        // Only updatedAt is written, so a change to that one field is enough to start the
        // download.
        BehindLicence.update("EAdvertisingModel", "advertising-1", "updatedAt", new Date());
        waitUntil(video::exists, 10000);

        // The command flags start both downloads and are written back cleared.
        assertEquals(true, video.delete());
        Map<String, Object> command = BehindLicence.read("CommandModel", "command-1");
        command.put("isMarketing", true);
        command.put("isSlideShow", true);
        // set replaces the whole document with the map read back plus the two flags, so the
        // command's other fields keep their values.
        done(BehindLicence.firestore().collection("CommandModel").document("command-1").set(command));
        waitUntil(() -> video.exists() && slide.exists(), 10000);
        // The flags are read back from Firestore. Boolean.FALSE.equals fails on a missing or null
        // field, so the flags must be written back as an explicit false.
        waitUntil(() -> {
            Map<String, Object> stored = BehindLicence.read("CommandModel", "command-1");
            return Boolean.FALSE.equals(stored.get("isMarketing")) && Boolean.FALSE.equals(stored.get("isSlideShow"));
        }, 10000);
        TestSupport.settle(10000);
    }

    /**
     * Writes a WaitingListModel document keyed by id that carries the uid list, the not-deleted
     * flag and the business date, then blocks until the write task completes.
     */
    private static void waitingListEntry(String id, Date businessDate) {
        Map<String, Object> doc = new HashMap<>();
        doc.put("id", id);
        doc.put("uid", List.of(UID));
        doc.put("isdeleted", false);
        doc.put("businessDate", businessDate);
        done(BehindLicence.firestore().collection("WaitingListModel").document(id).set(doc));
    }

    /**
     * Appointments go to the realtime database under UID/AppointmentServiceModel/id, with the date
     * stored as epoch milliseconds in appointmentDateNum.
     */
    private static void appointment(String id, Date date) {
        Map<String, Object> appt = new HashMap<>();
        appt.put("id", id);
        appt.put("appointmentDateNum", date.getTime());
        done(POSApplication.POSApp.getRealtimeDatabase().getReference(UID + "/AppointmentServiceModel/" + id).setValue(appt));
    }

    /**
     * Waits up to 5000 ms. isComplete is true on success and on failure alike, so this helper does
     * not tell the two apart.
     */
    private static void done(Task<?> task) {
        waitUntil(task::isComplete, 5000);
    }

    private static List<String> employeeIds() {
        List<String> out = new ArrayList<>();
        for (EmployeeBaseModel e : POSApplication.lookupWrapper.getLookUpEmployee().getEmployeeBaseModels()) out.add(e.getId());
        return out;
    }

    /**
     * Keeps the order of the models so the asserts compare exact sequences. Any element that is
     * not a WaitingListBaseModel is cast to AppointmentServiceModel, and another type throws
     * ClassCastException.
     */
    private static List<String> ids(List<?> models) {
        List<String> out = new ArrayList<>();
        for (Object m : models) {
            out.add(m instanceof WaitingListBaseModel ? ((WaitingListBaseModel) m).getId() : ((AppointmentServiceModel) m).getId());
        }
        return out;
    }
}
