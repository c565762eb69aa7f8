package com.pelrirex.checkin.ui.checkin;

import static com.pelrirex.checkin.TestSupport.texts;
import static com.pelrirex.checkin.TestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.kennyc.bottomsheet.BottomSheet;
import com.pelrirex.checkin.BehindLicence;
import com.pelrirex.checkin.R;
import com.pelrirex.checkin.TestSupport;
import com.pelrirex.checkin.bl.foh.CustomerBl;
import com.pelrirex.checkin.bl.foh.DtoMakerBl;
import com.pelrirex.checkin.helper.DateUtils;
import com.pelrirex.checkin.helper.ModelHelper;
import com.pelrirex.checkin.model.AppointmentServiceModel;
import com.pelrirex.checkin.model.AppointmentStatus;
import com.pelrirex.checkin.model.CustomerInfoBaseModel;
import com.pelrirex.checkin.model.RetentionType;
import com.pelrirex.checkin.model.SharedCustomerBaseModel;
import com.pelrirex.checkin.model.SharedCustomerDtoBaseModel;
import com.pelrirex.checkin.model.UserInfoBaseModel;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The steps of a check-in as the back office, the station and a customer take them, and what they leave stored. */
public final class CheckInFlow {

    public static final String PHONE = "5550101234";

    /** A stored customer as the back office writes one (the app's own customer string); loyalty "" leaves the programme to the check-in. */
    public static void addCustomer(String id, String phone, String first, String last, String loyaltyProgramId, int points) {
        SharedCustomerBaseModel c = new CustomerBl(null, null).createEmptyCustomer(1);
        c.setId(id);
        c.setUid(Collections.singletonList(BehindLicence.UID));
        c.setChannels("store-1");
        c.setCellPhone(phone);
        c.setFirstName(first);
        c.setLastName(last);
        c.setECustomerAccountId("account-" + id);
        c.setLoyaltyProgramId(loyaltyProgramId);
        c.setPointsEarned(points);
        c.setPointsBalance(points);
        Map<String, Object> doc = ModelHelper.modelToMap(new DtoMakerBl().makeCustomerString(c));
        Task<Void> task = BehindLicence.firestore().collection("SharedCustomerDtoModel").document(id).set(doc);
        waitUntil(task::isComplete, 5000);
    }

    /** A stored customer as the app reads it back. */
    public static SharedCustomerBaseModel storedCustomer(String id) {
        return new DtoMakerBl().parseCustomer(ModelHelper.modelForMap(BehindLicence.read("SharedCustomerDtoModel", id), SharedCustomerDtoBaseModel.class));
    }

    /** The customer's appointment today: a requested Gel Manicure with Anna (employee-1). */
    public static void addAppointment(String customerId) {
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

    /** Sets fields of a settings group (e.g. the profile's checkInTablet) of a stored document: name, value, name, value... */
    @SuppressWarnings("unchecked")
    public static void setting(String collection, String id, String group, Object... namesAndValues) {
        Map<String, Object> g = new HashMap<>((Map<String, Object>) BehindLicence.read(collection, id).get(group));
        for (int i = 0; i < namesAndValues.length; i += 2) g.put((String) namesAndValues[i], namesAndValues[i + 1]);
        BehindLicence.update(collection, id, group, g);
    }

    /** Sets check-in tablet options of the station profile: name, value, name, value... */
    public static void tablet(Object... namesAndValues) {
        setting("ProfileModel", "profile-1", "checkInTablet", namesAndValues);
    }

    /** The station's printer, as printer setup saves it. */
    public static void printer(String brand, String connType, String ip, String model) {
        setting("ProfileModel", "profile-1", "printerOption", "printerBrand", brand, "printerConnType", connType, "ipAddress", ip, "modelName", model);
    }

    /** The game's last day is in the past. */
    public static void noGameToday() {
        setting("SharedCompanyModel", "company-1", "game", "endDate", 1577923200000L);
    }

    /** Today's queue of technicians (the seed's queue is of another day). */
    public static void queueToday() {
        for (String id : new String[]{"queue-employee-1", "queue-employee-2"}) {
            FirebaseDatabase.getInstance().getReference(BehindLicence.UID + "/QueueModel/" + id + "/businessDateNum").setValue(DateUtils.today().getTime());
        }
    }

    /** Types the phone on the keypad and taps Check In. */
    public static void typePhoneAndCheckIn(CheckInActivity activity, String phone) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the button takes one tap a second
        for (char c : phone.toCharArray()) activity.onNumberClicked(c - '0');
        activity.tvCheckIn.performClick();
        waitUntil(() -> true, 0);
    }

    /** Waits for the step's screen (a fragment of the given class, laid out) and returns it. */
    public static <T extends Fragment> T shown(CheckInActivity activity, Class<T> screen) {
        try {
            waitUntil(() -> {
                Fragment f = activity.getSupportFragmentManager().findFragmentByTag(activity.currentFragmentLoaded);
                return screen.isInstance(f) && f.getView() != null;
            }, 30000);
        } catch (AssertionError e) {
            Dialog d = ShadowDialog.getLatestDialog();
            throw new AssertionError("no " + screen.getSimpleName() + "; shown: '" + activity.currentFragmentLoaded + "'"
                    + (d != null && d.isShowing() ? ", dialog: " + texts(d.getWindow().getDecorView()) : ""), e);
        }
        return screen.cast(activity.getSupportFragmentManager().findFragmentByTag(activity.currentFragmentLoaded));
    }

    /** Waits for a done screen to show the wait number (its points come with it) and returns it. */
    public static <T extends Fragment> T done(CheckInActivity activity, Class<T> screen) {
        T done = shown(activity, screen);
        TextView waitNumber = done.requireView().findViewById(R.id.tvWaitNumber);
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // layout, then the screen's own short delay
            return waitNumber.getText().length() > 0;
        }, 10000);
        return done;
    }

    /** Taps the view with this id; the main looper then runs what it posted (ButterKnife takes the next tap only after that). */
    public static void click(Fragment screen, int id) {
        screen.requireView().findViewById(id).performClick();
        waitUntil(() -> true, 0);
    }

    /** Taps the card (or other clickable view) that shows the text. */
    public static void tap(Fragment screen, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame: the grid lays out its cards
        View v = TestSupport.find(screen.requireView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** Waits for the message sheet to show and returns its view. */
    public static View messageSheet() {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomSheet && ShadowDialog.getLatestDialog().isShowing(), 20000);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The text of the message sheet now shown; the sheet is closed. */
    public static String message() {
        String text = String.join("\n", texts(messageSheet()));
        ShadowDialog.getLatestDialog().dismiss();
        return text;
    }

    /** The check-ins saved to the waiting list (Firestore), as stored. */
    public static List<Map<String, Object>> waitingList() {
        return documents("WaitingListModel");
    }

    public static List<Map<String, Object>> documents(String collection) {
        Task<QuerySnapshot> task = BehindLicence.firestore().collection(collection).get();
        waitUntil(task::isComplete, 5000);
        List<Map<String, Object>> out = new ArrayList<>();
        for (DocumentSnapshot d : task.getResult().getDocuments()) out.add(d.getData());
        return out;
    }

    /** What the Realtime Database stand-in holds at the path (maps, lists and leaves). */
    public static Object rtdb(String path) {
        Object[] value = new Object[1];
        boolean[] read = new boolean[1];
        FirebaseDatabase.getInstance().getReference(BehindLicence.UID + "/" + path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
                read[0] = true;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        waitUntil(() -> read[0], 5000);
        return value[0];
    }
}
