/*
 * Tests the service-category step of check-in. Skip must save a waiting-list entry with no items.
 * Tapping a category must save that service with its name and price. Back from the technician step
 * must clear the earlier choice. Each test seeds a customer and the tablet settings through
 * CheckInFlow, checks in by phone, and reads the saved waiting-list documents.
 */
package com.pelrirex.checkin.ui.checkin.fragments;

import static com.pelrirex.checkin.ui.checkin.CheckInFlow.click;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.done;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.message;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.shown;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.tap;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.typePhoneAndCheckIn;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.waitingList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelrirex.checkin.BehindLicence;
import com.pelrirex.checkin.R;
import com.pelrirex.checkin.TestSupport;
import com.pelrirex.checkin.ui.checkin.CheckInActivity;
import com.pelrirex.checkin.ui.checkin.CheckInFlow;
import com.pelrirex.checkin.ui.checkin.fragments.categorypager.CategoryPagerFragment;
import com.pelrirex.checkin.ui.checkin.fragments.checkindone.CheckInDoneRangeFragment;
import com.pelrirex.checkin.ui.checkin.fragments.techpager.TechPagerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** J10: the service-category step; Skip checks in without a service, a tapped category with it. */
@RunWith(RobolectricTestRunner.class)
public class CategoryPagerFragmentTest {

    @Before
    public void setUp() throws Exception {
        BehindLicence.activate();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void skipThenChooseACategory() {
        CheckInFlow.addCustomer("cust-1", CheckInFlow.PHONE, "ann", "Doe", "loyalty-1", 0);
        CheckInFlow.noGameToday();
        // With isTech off, a tapped category leads straight to the done screen, with no technician
        // step.
        CheckInFlow.tablet("isTech", false);
        CheckInActivity activity = BehindLicence.startCheckIn(false).get();

        typePhoneAndCheckIn(activity, CheckInFlow.PHONE);
        CategoryPagerFragment categories = shown(activity, CategoryPagerFragment.class);
        List<String> shownTexts = TestSupport.texts(categories.requireView());
        // The greeting shows the stored first name "ann" with a capital letter.
        assertTrue(shownTexts.toString(), shownTexts.containsAll(List.of("Hello Ann!", "Manicure", "Pedicure")));
        click(categories, R.id.tvSkip);
        click(done(activity, CheckInDoneRangeFragment.class), R.id.tvDone);
        // Skip saves an entry whose waitingListItems is an empty list.
        assertEquals(List.of(), waitingList().get(0).get("waitingListItems"));

        typePhoneAndCheckIn(activity, CheckInFlow.PHONE);
        tap(shown(activity, CategoryPagerFragment.class), "Pedicure");
        shown(activity, CheckInDoneRangeFragment.class);
        assertEquals(1, waitingList().size()); // the open entry of the first check-in takes the service
        Map<String, Object> entry = waitingList().get(0);
        Map<String, Object> item = ((List<Map<String, Object>>) entry.get("waitingListItems")).get(0);
        assertEquals("Pedicure", item.get("itemName"));
        // The delta of 0 means the saved price must be exactly 35.0.
        assertEquals(35.0, ((Number) item.get("price")).doubleValue(), 0);
    }

    @Test
    public void backFromTheTechniciansStartsTheChoiceAgain() {
        CheckInFlow.addCustomer("cust-1", CheckInFlow.PHONE, "ann", "Doe", "loyalty-1", 0);
        // With multi-service selection on, a tap only marks the category, and Next moves on to the
        // technicians.
        CheckInFlow.tablet("isSelectMultiService", true);
        CheckInActivity activity = BehindLicence.startCheckIn(false).get();

        typePhoneAndCheckIn(activity, CheckInFlow.PHONE);
        CategoryPagerFragment categories = shown(activity, CategoryPagerFragment.class);
        tap(categories, "Pedicure");
        click(categories, R.id.tvNext);
        click(shown(activity, TechPagerFragment.class), R.id.tvBack);
        // Nothing shows as chosen any more, so Next asks for a service.
        click(shown(activity, CategoryPagerFragment.class), R.id.tvNext);
        // message returns the text of the last shown message, which here is the missing-service
        // warning.
        assertTrue(message().contains("Please select a service"));
    }
}
