package com.pelrirex.checkin.ui.checkin.fragments;

import static com.pelrirex.checkin.ui.checkin.CheckInFlow.click;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.shown;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.typePhoneAndCheckIn;
import static org.junit.Assert.assertEquals;

import com.google.firebase.database.FirebaseDatabase;
import com.pelrirex.checkin.BehindLicence;
import com.pelrirex.checkin.R;
import com.pelrirex.checkin.helper.DateUtils;
import com.pelrirex.checkin.model.AppointmentServiceModel;
import com.pelrirex.checkin.model.AppointmentStatus;
import com.pelrirex.checkin.model.CustomerInfoBaseModel;
import com.pelrirex.checkin.model.RetentionType;
import com.pelrirex.checkin.model.UserInfoBaseModel;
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

    private static void addAppointment(String customerId) {
        AppointmentServiceModel a = new AppointmentServiceModel();
        a.setId("appt-svc-1");
        a.setAppointmentId("appt-1");
        a.setAppointmentDateNum((double) DateUtils.today().getTime());
        a.setBeginTimeNum((double) DateUtils.now().getTime());
        a.setServiceStartTimeNum(DateUtils.now().getTime());
        a.setAppointmentStatus(AppointmentStatus.NEW);
        a.setRetentionType(RetentionType.REQUEST);
        a.setMenuItemId("item-gel");
        a.setItemName("Gel Manicure");
        CustomerInfoBaseModel customer = new CustomerInfoBaseModel();
        customer.setId(customerId);
        a.setCustomerInfo(customer);
        UserInfoBaseModel tech = new UserInfoBaseModel();
        tech.setId("employee-1");
        tech.setFirstName("Anna");
        tech.setLastName("Lee");
        tech.setNickName("Anna");
        a.setUserInfo(tech);
        FirebaseDatabase.getInstance().getReference(BehindLicence.UID + "/AppointmentServiceModel/appt-svc-1").setValue(a);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void yesChecksInWithTheAppointmentNoGoesOnWithout() {
        CheckInFlow.addCustomer("cust-1", "loyalty-1", 0);
        addAppointment("cust-1");
        CheckInFlow.noGameToday();
        CheckInActivity activity = BehindLicence.startCheckIn(false).get();

        typePhoneAndCheckIn(activity);
        CheckInApptFragment appt = shown(activity, CheckInApptFragment.class);
        assertEquals(activity.getString(R.string.t379), appt.tvTitle.getText().toString());
        assertEquals(1, appt.lvAppointment.getAdapter().getCount());
        click(appt, R.id.tvNo);
        click(shown(activity, CategoryPagerFragment.class), R.id.tvBack);

        typePhoneAndCheckIn(activity);
        click(shown(activity, CheckInApptFragment.class), R.id.tvYes);
        shown(activity, CheckInDoneRangeFragment.class);

        Map<String, Object> entry = CheckInFlow.waitingList().get(0);
        assertEquals("appt-1", entry.get("appointmentId"));
        Map<String, Object> item = ((List<Map<String, Object>>) entry.get("waitingListItems")).get(0);
        assertEquals("Gel Manicure", item.get("itemName"));
        assertEquals("employee-1", ((Map<String, Object>) item.get("userInfo")).get("id"));
    }

    /** A new customer's referer choice and newness reach the save through the appointment question, Yes or No. */
    @Test
    public void newCustomerKeepsRefererThroughTheAppointmentQuestion() {
        CheckInFlow.setting("ProfileModel", "profile-1", "checkInTablet", "isGetName", false);
        CheckInFlow.setting("ProfileModel", "profile-1", "checkInTablet", "isGetLastName", false);
        CheckInFlow.setting("ProfileModel", "profile-1", "checkInTablet", "checkApptMethod", "Always");
        CheckInFlow.setting("ProfileModel", "profile-1", "checkInTablet", "isCategory", false);
        CheckInFlow.noGameToday();
        CheckInActivity activity = BehindLicence.startCheckIn(false).get();

        String[] phones = {"5550102001", "5550102002"};
        int[] answers = {R.id.tvYes, R.id.tvNo};
        for (int i = 0; i < 2; i++) {
            typePhoneAndCheckIn(activity, phones[i]);
            click(shown(activity, RefererFragment.class), R.id.tvGoogle);
            CheckInApptFragment appt = shown(activity, CheckInApptFragment.class);
            assertEquals(activity.getString(R.string.t380), appt.tvTitle.getText().toString());
            click(appt, answers[i]);
            CheckInDoneRangeFragment done = CheckInFlow.done(activity, CheckInDoneRangeFragment.class);
            assertEquals(activity.getString(R.string.done_welcome) + "!", done.tvCustomerName.getText().toString());
            click(done, R.id.tvDone);
        }
        List<Map<String, Object>> saved = CheckInFlow.waitingList();
        assertEquals(2, saved.size());
        for (Map<String, Object> entry : saved) assertEquals("Google", entry.get("refererOption"));
    }
}
