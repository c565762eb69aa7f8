/*
 * Tests the screen that registers a caller or completes a stored customer's details, with all four
 * details prompts on. A new number gets Sign Up, the phone shown with dashes, an email suffix
 * button, an opt-in panel and then the referer screen; the stored record is checked field by
 * field. A stored customer with no last name gets Done with the first name prefilled, and
 * finishing leads to the categories and updates that record. A table of bad inputs must each show
 * its message and keep the screen, and Back must return to the phone step.
 */
package com.pelrirex.checkin.ui.checkin.fragments.registercustomer;

import static com.pelrirex.checkin.ui.checkin.CheckInFlow.addCustomer;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.click;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.message;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.setting;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.shown;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.storedCustomer;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.tablet;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.typePhoneAndCheckIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.pelrirex.checkin.BehindLicence;
import com.pelrirex.checkin.R;
import com.pelrirex.checkin.model.SharedCustomerBaseModel;
import com.pelrirex.checkin.model.dto.CheckInDto;
import com.pelrirex.checkin.ui.checkin.CheckInActivity;
import com.pelrirex.checkin.ui.checkin.fragments.categorypager.CategoryPagerFragment;
import com.pelrirex.checkin.ui.checkin.fragments.referer.RefererFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J7: the register / complete-details screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterCustomerFragmentTest {

    @Before
    public void setUp() throws Exception {
        BehindLicence.activate();
        tablet("isGetName", true, "isGetLastName", true, "isGetEmail", true, "isGetDob", true);
    }

    /**
     * Writes all four fields, blanks included, so each call replaces whatever an earlier call left
     * in them.
     */
    private static void fill(RegisterCustomerFragment screen, String first, String last, String email, String dob) {
        screen.etFirstName.setText(first);
        screen.etLastName.setText(last);
        screen.etEmail.setText(email);
        screen.etDob.setText(dob);
    }

    @Test
    public void newCustomerSignsUpThenDeclinesTheOptIn() {
        // Turns on the company's loyaltySignUp isShowOptInOption flag, whose panel is asserted
        // visible after Sign Up below.
        setting("SharedCompanyModel", "company-1", "loyaltySignUp", "isShowOptInOption", true);
        CheckInActivity activity = BehindLicence.startCheckIn(false).get();

        typePhoneAndCheckIn(activity, "5552223333");
        RegisterCustomerFragment screen = shown(activity, RegisterCustomerFragment.class);
        assertEquals("Sign Up", screen.tvSignUp.getText().toString());
        // The number is shown as 555-222-3333 but stored as plain digits, as the customer check
        // below expects.
        assertEquals("555-222-3333", screen.tvPhone.getText().toString());
        // The trailing space in "Cara " must not survive: the stored first name is expected as
        // "Cara". The email has no domain yet and the DOB is MM/DD, five characters.
        fill(screen, "Cara ", "Diaz", "cara", "07/04");
        click(screen, R.id.tvEmailSuffix1);
        assertEquals("cara@example.com", screen.etEmail.getText().toString());
        click(screen, R.id.tvSignUp);
        assertEquals(View.VISIBLE, screen.containerOptIn.getVisibility());
        // Declining the opt-in is expected to leave the customer SMS-unsubscribed with an empty
        // loyalty program id.
        click(screen, R.id.tvNo);

        CheckInDto checkIn = shown(activity, RefererFragment.class).checkInDto;
        assertTrue(checkIn.getIsNewCustomer());
        SharedCustomerBaseModel customer = storedCustomer(checkIn.getCustomerBaseModel().getId());
        assertEquals("5552223333", customer.getCellPhone());
        assertEquals("Cara", customer.getFirstName());
        assertEquals("Diaz", customer.getLastName());
        assertEquals("cara@example.com", customer.getEmail());
        // The stored month and day are rebuilt into display form, so the check compares against
        // the typed "07/04".
        assertEquals("07/04", com.pelrirex.checkin.util.Utilities.formatDobToDisplay(customer.getDobMonth(), customer.getDobDay()));
        assertTrue(customer.getIsSMSUnSubscribe());
        assertEquals("", customer.getLoyaltyProgramId());
    }

    @Test
    public void storedCustomerCompletesMissingDetails() {
        // The last name and the next field are empty, so the screen has a detail left to ask for.
        addCustomer("customer-ben", "5553334444", "Ben", "", "", 0);
        CheckInActivity activity = BehindLicence.startCheckIn(false).get();

        typePhoneAndCheckIn(activity, "5553334444");
        RegisterCustomerFragment screen = shown(activity, RegisterCustomerFragment.class);
        // Done instead of Sign Up marks a stored customer.
        assertEquals("Done", screen.tvSignUp.getText().toString());
        assertEquals("Ben", screen.etFirstName.getText().toString());
        screen.etLastName.setText("Cho");
        click(screen, R.id.tvSignUp);

        CategoryPagerFragment categories = shown(activity, CategoryPagerFragment.class);
        // The check-in keeps the stored customer's id rather than creating another customer.
        assertEquals("customer-ben", categories.checkInDto.getCustomerBaseModel().getId());
        assertEquals("Cho", storedCustomer("customer-ben").getLastName());
    }

    @Test
    public void invalidInputIsRefusedAndBackReturns() {
        CheckInActivity activity = BehindLicence.startCheckIn(false).get();
        typePhoneAndCheckIn(activity, "5554445555");
        RegisterCustomerFragment screen = shown(activity, RegisterCustomerFragment.class);

        // Columns are first name, last name, email, DOB and a piece of the expected message. "7/4"
        // has three characters, so it fails the length rule; "02/30" has five but no such day
        // exists. Rows leave email or DOB blank where they test something else, so blanks there
        // must not be the problem reported.
        String[][] cases = {
                {"", "Diaz", "", "", "Please enter your First Name"},
                {"Cara", "", "", "", "Please enter your Last Name"},
                {"Cara", "Diaz", "cara@", "", "Email is not in the correct format"},
                {"Cara", "Diaz", "", "7/4", "DOB must be 5 characters"},
                {"Cara", "Diaz", "", "02/30", "This is not a valid Birthdate"},
        };
        for (String[] c : cases) {
            // Refilling all four fields each round keeps a value from the previous row from
            // causing or hiding an error.
            fill(screen, c[0], c[1], c[2], c[3]);
            click(screen, R.id.tvSignUp);
            String shown = message();
            assertTrue(shown, shown.contains(c[4]));
        }
        // No invalid row may move the flow on; the screen must still be the one loaded.
        assertEquals("RegisterCustomerFragment", activity.currentFragmentLoaded);

        click(screen, R.id.tvBack);
        assertEquals("", activity.currentFragmentLoaded);
        assertEquals(View.VISIBLE, activity.containerCheckIn.getVisibility());
    }
}
