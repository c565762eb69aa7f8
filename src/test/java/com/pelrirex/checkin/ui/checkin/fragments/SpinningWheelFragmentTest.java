/*
 * Runs one full check-in through the wheel game and then checks everything the save wrote. The
 * customer picks Manicure, skips the technicians, spins, and claims the prize. The done screen
 * must then show the next ticket number and the new point total. The test also checks the
 * waiting-list entry, the counter, the print queue, the visit and loyalty logs, and the survey
 * queue.
 */
package com.pelrirex.checkin.ui.checkin.fragments;

import static com.pelrirex.checkin.TestSupport.waitUntil;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.click;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.done;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.rtdb;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.shown;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.tap;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.typePhoneAndCheckIn;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.waitingList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.firebase.database.FirebaseDatabase;
import com.pelrirex.checkin.BehindLicence;
import com.pelrirex.checkin.R;
import com.pelrirex.checkin.ui.checkin.CheckInActivity;
import com.pelrirex.checkin.ui.checkin.CheckInFlow;
import com.pelrirex.checkin.ui.checkin.fragments.categorypager.CategoryPagerFragment;
import com.pelrirex.checkin.ui.checkin.fragments.checkindone.CheckInDoneRangeFragment;
import com.pelrirex.checkin.ui.checkin.fragments.spinningwheel.SpinningWheelFragment;
import com.pelrirex.checkin.ui.checkin.fragments.techpager.TechPagerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collection;
import java.util.Map;

/** J12: the wheel game, then the save: wait number, logs, survey and print queues. */
@RunWith(RobolectricTestRunner.class)
public class SpinningWheelFragmentTest {

    @Before
    public void setUp() throws Exception {
        BehindLicence.activate();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void spinClaimAndSave() {
        CheckInFlow.addCustomer("cust-1", CheckInFlow.PHONE, "ann", "Doe", "loyalty-1", 150);
        // With the ToStation print method, the saved check-in puts a slip in
        // WaitingListPrintQueueModel, which is checked below.
        CheckInFlow.tablet("printMethod", "ToStation");
        CheckInFlow.queueToday();
        // The counter is seeded at 41, so this check-in is expected to take ticket 42.
        FirebaseDatabase.getInstance().getReference(BehindLicence.UID + "/WaitingListCounterModel/store-1")
                .setValue(Map.of("id", "store-1", "ticketNum", 41));
        CheckInActivity activity = BehindLicence.startCheckIn(false).get();

        typePhoneAndCheckIn(activity, CheckInFlow.PHONE);
        tap(shown(activity, CategoryPagerFragment.class), "Manicure");
        // Skipping the technician choice brings up the wheel.
        click(shown(activity, TechPagerFragment.class), R.id.tvSkip);
        SpinningWheelFragment wheel = shown(activity, SpinningWheelFragment.class);
        click(wheel, R.id.tvSpin);
        waitUntil(() -> {
            // Each poll advances the main looper by 200 ms so that the spin animation can run; the
            // wait gives up after 20000 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return wheel.containerWinnerMessage.getVisibility() == View.VISIBLE; // every seeded slice wins
        }, 20000);
        click(wheel, R.id.tvGet);

        CheckInDoneRangeFragment doneScreen = done(activity, CheckInDoneRangeFragment.class);
        // The seeded 41 plus one gives #42.
        assertEquals("#42", doneScreen.tvWaitNumber.getText().toString());
        assertEquals("160", doneScreen.tvPoints.getText().toString()); // 150 + 10 for the visit

        Map<String, Object> entry = waitingList().get(0);
        assertEquals(42L, ((Number) entry.get("waitListNum")).longValue());
        Map<String, Object> total = (Map<String, Object>) entry.get("waitTotal");
        assertEquals(true, total.get("isSpin"));
        assertTrue(((Number) total.get("gameAmount")).intValue() > 0);
        // The counter is written back as 42, so the next check-in continues from there.
        assertEquals(42L, ((Map<String, Object>) rtdb("WaitingListCounterModel/store-1")).get("ticketNum"));
        // Only the first child of the queue is read, so one slip is expected.
        Map<String, Object> slip = (Map<String, Object>) ((Map<String, Object>) rtdb("WaitingListPrintQueueModel")).values().iterator().next();
        assertEquals(42L, slip.get("waitListNum"));
        Collection<Object> visits = ((Map<String, Object>) rtdb("VisitLogModel")).values();
        assertEquals("cust-1", ((Map<String, Object>) visits.iterator().next()).get("customerId"));
        Map<String, Object> loyalty = (Map<String, Object>) ((Map<String, Object>) rtdb("LoyaltyLogModel")).values().iterator().next();
        // The loyalty log records the 10 points given for the visit.
        assertEquals(10L, loyalty.get("points"));
        Map<String, Object> survey = CheckInFlow.documents("SendSurveyQueueModel").get(0);
        // The survey queue entry points back to the saved waiting-list entry by its id.
        assertEquals(entry.get("id"), survey.get("waitingListId"));
    }
}
