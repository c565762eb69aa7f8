package com.pelrirex.checkin.ui.checkin;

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
import com.pelrirex.checkin.BehindLicence;
import com.pelrirex.checkin.R;
import com.pelrirex.checkin.TestSupport;
import com.pelrirex.checkin.bl.foh.DtoMakerBl;
import com.pelrirex.checkin.helper.DateUtils;
import com.pelrirex.checkin.helper.ModelHelper;
import com.pelrirex.checkin.model.GenderType;
import com.pelrirex.checkin.model.SharedCustomerBaseModel;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Steps of a check-in as a customer takes them on the check-in screen, and the data they start from. */
public final class CheckInFlow {

    public static final String PHONE = "5550101234";

    /** A returning customer stored as the back office stores one (the app's own customer string). */
    public static void addCustomer(String id, String loyaltyProgramId, int points) {
        SharedCustomerBaseModel c = new SharedCustomerBaseModel();
        c.setId(id);
        c.setUid(Collections.singletonList(BehindLicence.UID));
        c.setChannels("store-1");
        c.setCellPhone(PHONE);
        c.setFirstName("ann");
        c.setLastName("Doe");
        c.setGender(GenderType.FEMALE);
        c.setLoyaltyProgramId(loyaltyProgramId);
        c.setPointsEarned(points);
        c.setPointsBalance(points);
        Map<String, Object> doc = ModelHelper.modelToMap(new DtoMakerBl().makeCustomerString(c));
        Task<Void> task = BehindLicence.firestore().collection("SharedCustomerDtoModel").document(id).set(doc);
        waitUntil(task::isComplete, 5000);
    }

    /** Sets one field of a settings group (e.g. the profile's checkInTablet) of a stored document. */
    @SuppressWarnings("unchecked")
    public static void setting(String collection, String id, String group, String field, Object value) {
        Map<String, Object> g = new HashMap<>((Map<String, Object>) BehindLicence.read(collection, id).get(group));
        g.put(field, value);
        BehindLicence.update(collection, id, group, g);
    }

    /** The game's last day is in the past. */
    public static void noGameToday() {
        setting("SharedCompanyModel", "company-1", "game", "endDate", 1577923200000L);
    }

    public static void typePhoneAndCheckIn(CheckInActivity activity) {
        typePhoneAndCheckIn(activity, PHONE);
    }

    public static void typePhoneAndCheckIn(CheckInActivity activity, String phone) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the button takes one tap a second
        for (char c : phone.toCharArray()) activity.onNumberClicked(c - '0');
        activity.tvCheckIn.performClick();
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
                    + (d == null ? "" : ", dialog: " + TestSupport.texts(d.getWindow().getDecorView())), e);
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

    /** Taps the card (or other clickable view) that shows the text. */
    public static void tap(Fragment screen, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame: the grid lays out its cards
        View v = TestSupport.find(screen.requireView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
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

    /** Today's queue of technicians (the seed's queue is of another day). */
    public static void queueToday() {
        for (String id : new String[]{"queue-employee-1", "queue-employee-2"}) {
            FirebaseDatabase.getInstance().getReference(BehindLicence.UID + "/QueueModel/" + id + "/businessDateNum").setValue(DateUtils.today().getTime());
        }
    }

    public static void click(Fragment screen, int id) {
        screen.requireView().findViewById(id).performClick();
    }
}
