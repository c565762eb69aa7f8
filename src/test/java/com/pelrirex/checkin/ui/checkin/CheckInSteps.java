package com.pelrirex.checkin.ui.checkin;

import static com.pelrirex.checkin.TestSupport.texts;
import static com.pelrirex.checkin.TestSupport.waitUntil;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.Task;
import com.pelrirex.checkin.BehindLicence;
import com.pelrirex.checkin.bl.foh.CustomerBl;
import com.pelrirex.checkin.bl.foh.DtoMakerBl;
import com.pelrirex.checkin.helper.ModelHelper;
import com.pelrirex.checkin.model.SharedCustomerBaseModel;
import com.pelrirex.checkin.model.SharedCustomerDtoBaseModel;

import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Map;

/** What a customer and the back office do around a phone check-in, for the tests of jobs 5 to 8 and 13. */
public final class CheckInSteps {

    /** A stored customer, as the back office writes one. */
    public static void addCustomer(String id, String phone, String first, String last) {
        SharedCustomerBaseModel c = new CustomerBl(null, null).createEmptyCustomer(1);
        c.setId(id);
        c.setChannels("store-1");
        c.setUid(Collections.singletonList(BehindLicence.UID));
        c.setCellPhone(phone);
        c.setFirstName(first);
        c.setLastName(last);
        c.setECustomerAccountId("account-" + id);
        Task<Void> task = BehindLicence.firestore().collection("SharedCustomerDtoModel").document(id).set(new DtoMakerBl().makeCustomerString(c));
        waitUntil(task::isComplete, 5000);
    }

    /** A stored customer as the app reads it back. */
    public static SharedCustomerBaseModel storedCustomer(String id) {
        return new DtoMakerBl().parseCustomer(ModelHelper.modelForMap(BehindLicence.read("SharedCustomerDtoModel", id), SharedCustomerDtoBaseModel.class));
    }

    /** Sets check-in tablet options of the station profile (name, value, name, value...). */
    @SuppressWarnings("unchecked")
    public static void tablet(Object... options) {
        Map<String, Object> tablet = (Map<String, Object>) BehindLicence.read("ProfileModel", "profile-1").get("checkInTablet");
        for (int i = 0; i < options.length; i += 2) tablet.put((String) options[i], options[i + 1]);
        BehindLicence.update("ProfileModel", "profile-1", "checkInTablet", tablet);
    }

    /** Types the digits on the keypad and taps Check In. */
    public static void enter(CheckInActivity activity, String digits) {
        for (char c : digits.toCharArray()) activity.onNumberClicked(c - '0');
        tap(activity.tvCheckIn);
    }

    /** A tap; the main looper then runs what it posted (ButterKnife takes the next tap only after that). */
    public static void tap(View view) {
        view.performClick();
        waitUntil(() -> true, 0);
    }

    /** Waits for the step screen with this tag. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T shown(CheckInActivity activity, String tag) {
        try {
            waitUntil(() -> tag.equals(activity.currentFragmentLoaded) && activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                    && activity.getSupportFragmentManager().findFragmentByTag(tag).getView() != null, 30000);
        } catch (AssertionError e) {
            Dialog sheet = ShadowDialog.getLatestDialog();
            throw new AssertionError("no " + tag + " but [" + activity.currentFragmentLoaded + "] " + activity.tvPhone.getText()
                    + (sheet != null && sheet.isShowing() ? " under " + texts(sheet.getWindow().getDecorView()) : ""), e);
        }
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The text of the message sheet now shown; the sheet is closed. */
    public static String message() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000);
        Dialog sheet = ShadowDialog.getLatestDialog();
        String text = String.join("\n", texts(sheet.getWindow().getDecorView()));
        sheet.dismiss();
        return text;
    }
}
