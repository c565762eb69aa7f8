package com.pelrirex.checkin.ui.checkin.fragments.registercustomer;

import static com.pelrirex.checkin.ui.checkin.CheckInSteps.addCustomer;
import static com.pelrirex.checkin.ui.checkin.CheckInSteps.enter;
import static com.pelrirex.checkin.ui.checkin.CheckInSteps.message;
import static com.pelrirex.checkin.ui.checkin.CheckInSteps.shown;
import static com.pelrirex.checkin.ui.checkin.CheckInSteps.storedCustomer;
import static com.pelrirex.checkin.ui.checkin.CheckInSteps.tablet;
import static com.pelrirex.checkin.ui.checkin.CheckInSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.pelrirex.checkin.BehindLicence;
import com.pelrirex.checkin.model.SharedCustomerBaseModel;
import com.pelrirex.checkin.model.dto.CheckInDto;
import com.pelrirex.checkin.ui.checkin.CheckInActivity;
import com.pelrirex.checkin.ui.checkin.fragments.categorypager.CategoryPagerFragment;
import com.pelrirex.checkin.ui.checkin.fragments.referer.RefererFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** J7: the register / complete-details screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterCustomerFragmentTest {

    @Before
    public void setUp() throws Exception {
        BehindLicence.activate();
        tablet("isGetName", true, "isGetLastName", true, "isGetEmail", true, "isGetDob", true);
    }

    private static void fill(RegisterCustomerFragment screen, String first, String last, String email, String dob) {
        screen.etFirstName.setText(first);
        screen.etLastName.setText(last);
        screen.etEmail.setText(email);
        screen.etDob.setText(dob);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void newCustomerSignsUpThenDeclinesTheOptIn() {
        Map<String, Object> signUp = (Map<String, Object>) BehindLicence.read("SharedCompanyModel", "company-1").get("loyaltySignUp");
        signUp.put("isShowOptInOption", true);
        BehindLicence.update("SharedCompanyModel", "company-1", "loyaltySignUp", signUp);
        CheckInActivity activity = BehindLicence.startCheckIn(false).get();

        enter(activity, "5552223333");
        RegisterCustomerFragment screen = shown(activity, "RegisterCustomerFragment");
        assertEquals("Sign Up", screen.tvSignUp.getText().toString());
        assertEquals("555-222-3333", screen.tvPhone.getText().toString());
        fill(screen, "Cara ", "Diaz", "cara", "07/04");
        tap(screen.tvEmailSuffix1);
        assertEquals("cara@example.com", screen.etEmail.getText().toString());
        tap(screen.tvSignUp);
        assertEquals(View.VISIBLE, screen.containerOptIn.getVisibility());
        tap(screen.getView().findViewById(com.pelrirex.checkin.R.id.tvNo));

        CheckInDto checkIn = ((RefererFragment) shown(activity, "RefererFragment")).checkInDto;
        assertTrue(checkIn.getIsNewCustomer());
        SharedCustomerBaseModel customer = storedCustomer(checkIn.getCustomerBaseModel().getId());
        assertEquals("5552223333", customer.getCellPhone());
        assertEquals("Cara", customer.getFirstName());
        assertEquals("Diaz", customer.getLastName());
        assertEquals("cara@example.com", customer.getEmail());
        assertEquals("07/04", com.pelrirex.checkin.util.Utilities.formatDobToDisplay(customer.getDobMonth(), customer.getDobDay()));
        assertTrue(customer.getIsSMSUnSubscribe());
        assertEquals("", customer.getLoyaltyProgramId());
    }

    @Test
    public void storedCustomerCompletesMissingDetails() {
        addCustomer("customer-ben", "5553334444", "Ben", "");
        CheckInActivity activity = BehindLicence.startCheckIn(false).get();

        enter(activity, "5553334444");
        RegisterCustomerFragment screen = shown(activity, "RegisterCustomerFragment");
        assertEquals("Done", screen.tvSignUp.getText().toString());
        assertEquals("Ben", screen.etFirstName.getText().toString());
        screen.etLastName.setText("Cho");
        tap(screen.tvSignUp);

        CategoryPagerFragment categories = shown(activity, "CategoryPagerFragment");
        assertEquals("customer-ben", categories.checkInDto.getCustomerBaseModel().getId());
        assertEquals("Cho", storedCustomer("customer-ben").getLastName());
    }

    @Test
    public void invalidInputIsRefusedAndBackReturns() {
        CheckInActivity activity = BehindLicence.startCheckIn(false).get();
        enter(activity, "5554445555");
        RegisterCustomerFragment screen = shown(activity, "RegisterCustomerFragment");

        String[][] cases = {
                {"", "Diaz", "", "", "Please enter your First Name"},
                {"Cara", "", "", "", "Please enter your Last Name"},
                {"Cara", "Diaz", "cara@", "", "Email is not in the correct format"},
                {"Cara", "Diaz", "", "7/4", "DOB must be 5 characters"},
                {"Cara", "Diaz", "", "02/30", "This is not a valid Birthdate"},
        };
        for (String[] c : cases) {
            fill(screen, c[0], c[1], c[2], c[3]);
            tap(screen.tvSignUp);
            String shown = message();
            assertTrue(shown, shown.contains(c[4]));
        }
        assertEquals("RegisterCustomerFragment", activity.currentFragmentLoaded);

        tap(screen.tvBack);
        assertEquals("", activity.currentFragmentLoaded);
        assertEquals(View.VISIBLE, activity.containerCheckIn.getVisibility());
    }
}
