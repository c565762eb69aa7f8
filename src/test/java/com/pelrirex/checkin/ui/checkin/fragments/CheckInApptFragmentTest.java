/*
 * Tests the appointment question in the check-in flow. A returning customer with an appointment
 * today sees the appointment list. No leads to the category screen, and Yes saves a waiting-list
 * entry linked to the appointment with its service and employee. A second test runs two nameless
 * new customers through the question with Yes and then No. It checks that each saved entry keeps
 * the referer chosen before the question.
 */
package com.pelrirex.checkin.ui.checkin.fragments;

import static com.pelrirex.checkin.ui.checkin.CheckInFlow.click;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.shown;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.typePhoneAndCheckIn;
import static org.junit.Assert.assertEquals;

import com.pelrirex.checkin.BehindLicence;
import com.pelrirex.checkin.R;
import com.pelrirex.checkin.ui.checkin.CheckInActivity;
import com.pelrirex.checkin.ui.checkin.CheckInFlow;
import com.pelrirex.checkin.ui.checkin.fragments.categorypager.CategoryPagerFragment;
import com.pelrirex.checkin.ui.checkin.fragments.checkinappointment.CheckInApptFragment;
import com.pelrirex.checkin.ui.checkin.fragments.checkindone.CheckInDoneRangeFragment;
import com.pelrirex.checkin.ui.checkin.fragments.referer.RefererFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** J9: a returning customer with an appointment today checks in with it (Yes) or without it (No). */
@RunWith(RobolectricTestRunner.class)
public class CheckInApptFragmentTest {

    @Before
    public void setUp() throws Exception {
        BehindLicence.activate();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void yesChecksInWithTheAppointmentNoGoesOnWithout() {
        CheckInFlow.addCustomer("cust-1", CheckInFlow.PHONE, "ann", "Doe", "loyalty-1", 0);
        CheckInFlow.addAppointment("cust-1");
        CheckInFlow.noGameToday();
        CheckInActivity activity = BehindLicence.startCheckIn(false).get();

        typePhoneAndCheckIn(activity, CheckInFlow.PHONE);
        CheckInApptFragment appt = shown(activity, CheckInApptFragment.class);
        // The title resource differs between this case and the new-customer case below, which uses
        // t380.
        assertEquals(activity.getString(R.string.t379), appt.tvTitle.getText().toString());
        assertEquals(1, appt.lvAppointment.getAdapter().getCount());
        click(appt, R.id.tvNo);
        // Back from the category screen returns to phone entry, so the same activity can check in
        // again.
        click(shown(activity, CategoryPagerFragment.class), R.id.tvBack);

        typePhoneAndCheckIn(activity, CheckInFlow.PHONE);
        click(shown(activity, CheckInApptFragment.class), R.id.tvYes);
        shown(activity, CheckInDoneRangeFragment.class);

        Map<String, Object> entry = CheckInFlow.waitingList().get(0);
        // The entry must carry the seeded appointment's id, and its first item must carry the
        // appointment's service and employee.
        assertEquals("appt-1", entry.get("appointmentId"));
        Map<String, Object> item = ((List<Map<String, Object>>) entry.get("waitingListItems")).get(0);
        assertEquals("Gel Manicure", item.get("itemName"));
        assertEquals("employee-1", ((Map<String, Object>) item.get("userInfo")).get("id"));
    }

    /** A new customer's referer choice and newness reach the save through the appointment question, Yes or No. */
    @Test
    public void newCustomerKeepsRefererThroughTheAppointmentQuestion() {
        // checkApptMethod Always asks the question even of a new customer. isCategory false sends
        // either answer straight to the done screen.
        CheckInFlow.tablet("isGetName", false, "isGetLastName", false, "checkApptMethod", "Always", "isCategory", false);
        CheckInFlow.noGameToday();
        CheckInActivity activity = BehindLicence.startCheckIn(false).get();

        String[] phones = {"5550102001", "5550102002"};
        int[] answers = {R.id.tvYes, R.id.tvNo};
        // The first phone answers Yes and the second answers No, so each answer is checked for
        // keeping the referer.
        for (int i = 0; i < 2; i++) {
            typePhoneAndCheckIn(activity, phones[i]);
            click(shown(activity, RefererFragment.class), R.id.tvGoogle);
            CheckInApptFragment appt = shown(activity, CheckInApptFragment.class);
            assertEquals(activity.getString(R.string.t380), appt.tvTitle.getText().toString());
            click(appt, answers[i]);
            CheckInDoneRangeFragment done = CheckInFlow.done(activity, CheckInDoneRangeFragment.class);
            // With name prompts off there is no name, so the welcome ends in "!" alone.
            assertEquals(activity.getString(R.string.done_welcome) + "!", done.tvCustomerName.getText().toString());
            click(done, R.id.tvDone);
        }
        List<Map<String, Object>> saved = CheckInFlow.waitingList();
        // Two entries, one for each phone, each must hold the Google referer.
        assertEquals(2, saved.size());
        for (Map<String, Object> entry : saved) assertEquals("Google", entry.get("refererOption"));
    }
}
