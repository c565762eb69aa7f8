/*
 * Exercises the phone step of check-in: finding a stored customer, refusing bad input, registering
 * a new customer with no name prompts, and notifying the booked employee. Each test starts from
 * activate in setUp and seeds data through the CheckInFlow helpers. It then starts check-in
 * without file downloads and types a phone number. Results are read from the fragment that
 * appears, from the Firestore documents, and from the requests recorded by the TestSupport web
 * API.
 */
package com.pelrirex.checkin.ui.checkin.checkincommands;

import static com.pelrirex.checkin.TestSupport.waitUntil;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.addAppointment;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.addCustomer;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.click;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.message;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.noGameToday;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.shown;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.storedCustomer;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.tablet;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.typePhoneAndCheckIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pelrirex.checkin.BehindLicence;
import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.R;
import com.pelrirex.checkin.TestSupport;
import com.pelrirex.checkin.helper.DateUtils;
import com.pelrirex.checkin.model.dto.CheckInDto;
import com.pelrirex.checkin.ui.checkin.CheckInActivity;
import com.pelrirex.checkin.ui.checkin.fragments.categorypager.CategoryPagerFragment;
import com.pelrirex.checkin.ui.checkin.fragments.checkinappointment.CheckInApptFragment;
import com.pelrirex.checkin.ui.checkin.fragments.referer.RefererFragment;
import com.pelrirex.checkin.ui.checkin.fragments.registercustomer.RegisterCustomerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.Map;

/** J5 check-in by phone, J6 a nameless new customer registered on its own, J13 the employee notify. */
@RunWith(RobolectricTestRunner.class)
public class CheckInCustomerTest {

    @Before
    public void setUp() throws Exception {
        BehindLicence.activate();
    }

    @Test
    public void phoneFindsTheStoredCustomerOrStartsANewOne() {
        addCustomer("customer-ann", "5551234567", "Ann", "Lee", "", 0);
        String item = (String) BehindLicence.read("SharedCustomerDtoModel", "customer-ann").get("customerItem");
        BehindLicence.update("SharedCustomerDtoModel", "customer-ann", "customerItem", item.replace("|Female|", "|Male|"));
        CheckInActivity activity = BehindLicence.startCheckIn(false).get();

        typePhoneAndCheckIn(activity, "5551234567");
        CategoryPagerFragment categories = shown(activity, CategoryPagerFragment.class);
        assertEquals("customer-ann", categories.checkInDto.getCustomerBaseModel().getId());
        // The phone box is emptied once the check-in moves on to the next step.
        assertEquals("", activity.tvPhone.getText().toString());
        // The store's default loyalty programme is given and saved; the customer keeps its account.
        waitUntil(() -> "loyalty-1".equals(storedCustomer("customer-ann").getLoyaltyProgramId()), 5000);
        assertEquals("account-customer-ann", storedCustomer("customer-ann").eCustomerAccountId);

        // Back returns to phone entry, so the second number is typed on the same activity.
        activity.onBackPressed();
        typePhoneAndCheckIn(activity, "5559876543");
        RegisterCustomerFragment register = shown(activity, RegisterCustomerFragment.class);
        // An unknown number yields no stored record and sets the new-customer flag, and the typed
        // number is carried into the registration screen.
        assertNull(register.currentCustomerRec);
        assertTrue(register.isNewCustomer);
        assertEquals("5559876543", register.cellPhone);
    }

    @Test
    public void shortNumberAndStaleBusinessDateAreRefused() {
        CheckInActivity activity = BehindLicence.startCheckIn(false).get();

        // Nine digits is one short of the ten that are required.
        typePhoneAndCheckIn(activity, "555123456");
        assertTrue(message().contains("Please enter a 10-digit Phone Number"));
        assertEquals("", activity.tvPhone.getText().toString());

        // Yesterday is 86400000 ms, or 24 hours, before the start of today.
        Date yesterday = new Date(DateUtils.today().getTime() - 86400000L);
        BehindLicence.update("BusinessDayModel", "businessday-1", "businessDate", yesterday);
        // The test waits until the lookup holds the stale date, so the refusal below comes from
        // that date and not from start-up state.
        waitUntil(() -> yesterday.equals(POSApplication.lookupWrapper.getLookUpBusinessDay().getBusinessDayBaseModels().get(0).getBusinessDate()), 10000);
        typePhoneAndCheckIn(activity, "5551234567");
        assertTrue(message().contains("Business Date is not set"));
        assertEquals("", activity.tvPhone.getText().toString());
    }

    @Test
    public void namelessNewCustomerIsRegisteredOnItsOwn() throws Exception {
        // tablet takes field names paired with values. With all four prompts off, no registration
        // form is shown and the flow goes straight to the referer step.
        tablet("isGetName", false, "isGetLastName", false, "isGetEmail", false, "isGetDob", false);
        CheckInActivity activity = BehindLicence.startCheckIn(false).get();

        typePhoneAndCheckIn(activity, "5550001111");
        CheckInDto checkIn = shown(activity, RefererFragment.class).checkInDto;
        assertTrue(checkIn.getIsNewCustomer());
        Map<String, Object> customer = BehindLicence.read("SharedCustomerDtoModel", checkIn.getCustomerBaseModel().getId());
        assertEquals("5550001111", customer.get("cellPhone"));
        assertEquals("", customer.get("firstName"));
        // The customerItem string must contain the corporate customer id between pipes, which ties
        // the shared customer to its ECorpCustomerModel record.
        assertTrue((String) customer.get("customerItem"), ((String) customer.get("customerItem")).contains("|" + checkIn.getCorpCustomerId() + "|"));
        assertEquals("5550001111", BehindLicence.read("ECorpCustomerModel", checkIn.getCorpCustomerId()).get("phone"));
        boolean registered = false;
        // Scans every account the fake web API received; |= keeps the flag true once any account
        // has the new number.
        for (JsonObject account : TestSupport.webApi().getAccounts()) registered |= "5550001111".equals(account.get("CellPhone").getAsString());
        assertTrue(registered);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void savedCheckInNotifiesTheBookedEmployee() throws Exception {
        noGameToday();
        addCustomer("customer-dee", "5556667777", "Dee", "Fox", "", 0);
        addAppointment("customer-dee");
        CheckInActivity activity = BehindLicence.startCheckIn(false).get();
        // The count is taken before the check-in, so get(before) below is the first notify this
        // check-in sent.
        int before = TestSupport.webApi.getNotifies().size();

        typePhoneAndCheckIn(activity, "5556667777");
        click(shown(activity, CheckInApptFragment.class), R.id.tvYes);

        waitUntil(() -> TestSupport.webApi.getNotifies().size() > before, 20000);
        String waitListId = TestSupport.webApi.getNotifies().get(before).get("waitListId").getAsString();
        Map<String, Object> waiting = BehindLicence.read("WaitingListModel", waitListId);
        // The notify's waitListId must name a saved waiting-list entry whose customerInfo is
        // customer-dee.
        assertEquals("customer-dee", ((Map<String, Object>) waiting.get("customerInfo")).get("id"));
    }
}
