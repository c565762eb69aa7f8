/*
 * With all four details prompts turned off, a phone number leads from the phone step straight to
 * the referer screen. Choosing Google must open the category pager holding the very same
 * CheckInDto object, whose waiting-list record now carries GOOGLE. After Back and a second number,
 * the referer's own Back button must return to the phone step, with no fragment name loaded and
 * the check-in container visible.
 */
package com.pelrirex.checkin.ui.checkin.fragments.referer;

import static com.pelrirex.checkin.ui.checkin.CheckInFlow.click;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.shown;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.tablet;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.typePhoneAndCheckIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.pelrirex.checkin.BehindLicence;
import com.pelrirex.checkin.R;
import com.pelrirex.checkin.model.RefererOption;
import com.pelrirex.checkin.model.dto.CheckInDto;
import com.pelrirex.checkin.ui.checkin.CheckInActivity;
import com.pelrirex.checkin.ui.checkin.fragments.categorypager.CategoryPagerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J8: the referer question after a new customer's registration. */
@RunWith(RobolectricTestRunner.class)
public class RefererFragmentTest {

    @Before
    public void setUp() throws Exception {
        BehindLicence.activate();
        // Arguments are key and value pairs; all four prompts off is what lets the test expect the
        // referer screen right after the phone step.
        tablet("isGetName", false, "isGetLastName", false, "isGetEmail", false, "isGetDob", false);
    }

    @Test
    public void choiceIsKeptAndTheCheckInMovesOnWhileBackReturns() {
        CheckInActivity activity = BehindLicence.startCheckIn(false).get();

        typePhoneAndCheckIn(activity, "5557778888");
        RefererFragment referer = shown(activity, RefererFragment.class);
        // Kept before the click so assertSame can prove the same object, not a copy, reaches the
        // categories.
        CheckInDto checkIn = referer.checkInDto;
        click(referer, R.id.tvGoogle);
        CategoryPagerFragment categories = shown(activity, CategoryPagerFragment.class);
        assertSame(checkIn, categories.checkInDto);
        assertEquals(RefererOption.GOOGLE, checkIn.getWaitingListRec().refererOption);

        // Leaves the category pager before typing a second number to reach the referer screen
        // again.
        activity.onBackPressed();
        typePhoneAndCheckIn(activity, "5557779999");
        click(shown(activity, RefererFragment.class), R.id.tvBack);
        // An empty name is what the activity holds once the phone step is back in front.
        assertEquals("", activity.currentFragmentLoaded);
        assertEquals(View.VISIBLE, activity.containerCheckIn.getVisibility());
    }
}
