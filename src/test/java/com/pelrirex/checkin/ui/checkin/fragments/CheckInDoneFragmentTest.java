/*
 * Checks that the company's loyalty redemption type and the tablet's point-balance setting decide
 * which done screen follows a check-in. The test checks in the same customer four times on one
 * activity and changes the settings between check-ins: Range, then PerVisit, then Fixed, then
 * Fixed with the balance hidden. Every check-in must show wait number #1, and the points shown
 * follow each screen's rule.
 */
package com.pelrirex.checkin.ui.checkin.fragments;

import static com.pelrirex.checkin.TestSupport.waitUntil;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.click;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.done;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.typePhoneAndCheckIn;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelrirex.checkin.BehindLicence;
import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.R;
import com.pelrirex.checkin.ui.checkin.CheckInActivity;
import com.pelrirex.checkin.ui.checkin.CheckInFlow;
import com.pelrirex.checkin.ui.checkin.fragments.checkindone.CheckInDoneFragment;
import com.pelrirex.checkin.ui.checkin.fragments.checkindone.CheckInDoneNoneFragment;
import com.pelrirex.checkin.ui.checkin.fragments.checkindone.CheckInDonePerVisitFragment;
import com.pelrirex.checkin.ui.checkin.fragments.checkindone.CheckInDoneRangeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J16: the done screen the company's redemption type picks shows the wait number and the customer's points. */
@RunWith(RobolectricTestRunner.class)
public class CheckInDoneFragmentTest {

    @Before
    public void setUp() throws Exception {
        BehindLicence.activate();
    }

    /**
     * The view with this id must be a TextView, or the cast throws.
     */
    private static String text(Fragment screen, int id) {
        return ((TextView) screen.requireView().findViewById(id)).getText().toString();
    }

    /**
     * Types the fixed phone, waits for the expected done screen, and asserts wait number #1 on
     * every visit.
     */
    private static <T extends Fragment> T checkIn(CheckInActivity activity, Class<T> screen) {
        typePhoneAndCheckIn(activity, CheckInFlow.PHONE);
        T done = done(activity, screen);
        assertEquals("#1", text(done, R.id.tvWaitNumber));
        return done;
    }

    /**
     * After writing the type, the helper waits until the company in the lookup reflects it, so the
     * next check-in picks the screen for that type.
     */
    private static void redemption(String type) {
        CheckInFlow.setting("SharedCompanyModel", "company-1", "loyaltyRedemption", "redemptionType", type);
        waitUntil(() -> type.equals(POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0)
                .getLoyaltyRedemption().getRedemptionType().toString()), 5000);
    }

    @Test
    public void eachRedemptionTypeHasItsDoneScreen() {
        CheckInFlow.addCustomer("cust-1", CheckInFlow.PHONE, "ann", "Doe", "loyalty-1", 150);
        CheckInFlow.noGameToday();
        CheckInFlow.tablet("isCategory", false);
        CheckInActivity activity = BehindLicence.startCheckIn(false).get();

        // 150 seeded points with a 10-point visit gives 160. At 10 points per dollar that would be
        // $16, so the "$12" shown comes from the programme's own rule.
        CheckInDoneRangeFragment range = checkIn(activity, CheckInDoneRangeFragment.class);
        assertEquals("160", text(range, R.id.tvPoints)); // 150 + 10 for the visit
        assertEquals("$12", range.tvValue2.getText().toString());
        click(range, R.id.tvDone);

        redemption("PerVisit"); // a second check-in today joins the open entry: same number, no new points
        assertEquals("16", text(checkIn(activity, CheckInDonePerVisitFragment.class), R.id.tvPoints)); // stamps of 10 points
        // The screen is closed without pressing Done before the next setting change.
        activity.closeCurrentFragment();

        redemption("Fixed");
        CheckInDoneFragment fixed = checkIn(activity, CheckInDoneFragment.class);
        assertEquals("160", text(fixed, R.id.tvPoints));
        activity.closeCurrentFragment();

        // With the point balance hidden, the None screen appears even though the redemption type
        // is still Fixed.
        CheckInFlow.tablet("isShowPointBalance", false);
        waitUntil(() -> !POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getIsShowPointBalance(), 5000);
        CheckInDoneNoneFragment none = checkIn(activity, CheckInDoneNoneFragment.class);
        // A returning customer gets the welcome-back text followed by the capitalised first name.
        assertEquals(activity.getString(R.string.done_welcome_back) + " Ann!", text(none, R.id.tvCustomerName));
    }
}
