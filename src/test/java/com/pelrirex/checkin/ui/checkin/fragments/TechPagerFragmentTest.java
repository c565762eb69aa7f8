/*
 * Drives a check-in from the phone step to the service categories and checks the technician list
 * for two services. For Manicure the list must hold the next-available entry plus Anna and Ben,
 * and Back must lead to the categories again. For Pedicure Ben must be absent, and tapping Anna
 * must lead to the done screen. The last checks read the first item of the first waiting-list
 * record and expect it to name Pedicure with userInfo id employee-1.
 */
package com.pelrirex.checkin.ui.checkin.fragments;

import static com.pelrirex.checkin.ui.checkin.CheckInFlow.click;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.shown;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.tap;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.typePhoneAndCheckIn;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.waitingList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** J11: the technician step lists today's queue for the chosen service; Back goes to the services. */
@RunWith(RobolectricTestRunner.class)
public class TechPagerFragmentTest {

    @Before
    public void setUp() throws Exception {
        BehindLicence.activate();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void chooseATechnicianOfTheService() {
        // The same CheckInFlow.PHONE value is typed at the phone step below.
        CheckInFlow.addCustomer("cust-1", CheckInFlow.PHONE, "ann", "Doe", "loyalty-1", 0);
        CheckInFlow.noGameToday();
        CheckInFlow.queueToday();
        // startCheckIn returns an ActivityController; get() gives the created activity.
        CheckInActivity activity = BehindLicence.startCheckIn(false).get();

        typePhoneAndCheckIn(activity, CheckInFlow.PHONE);
        tap(shown(activity, CategoryPagerFragment.class), "Manicure");
        TechPagerFragment techs = shown(activity, TechPagerFragment.class);
        // containsAll ignores order and extra entries, and the list itself is the failure message,
        // so a failure shows every text found.
        List<String> names = TestSupport.texts(techs.requireView());
        assertTrue(names.toString(), names.containsAll(List.of(activity.getString(R.string.next_available), "Anna", "Ben")));
        // Back must show the category pager again, which the next shown call expects.
        click(techs, R.id.tvBack);

        tap(shown(activity, CategoryPagerFragment.class), "Pedicure");
        // A fresh lookup is needed because the second tap opens a new technician fragment.
        techs = shown(activity, TechPagerFragment.class);
        names = TestSupport.texts(techs.requireView());
        assertFalse(names.toString(), names.contains("Ben")); // Pedicure is Anna's only
        tap(techs, "Anna");
        shown(activity, CheckInDoneRangeFragment.class);
        // The first index picks the first waiting-list record and the second its first item; these
        // casts are unchecked, which the annotation on the method allows.
        Map<String, Object> item = ((List<Map<String, Object>>) waitingList().get(0).get("waitingListItems")).get(0);
        assertEquals("Pedicure", item.get("itemName"));
        assertEquals("employee-1", ((Map<String, Object>) item.get("userInfo")).get("id"));
    }
}
