package com.pelrirex.checkin;

import static com.pelrirex.checkin.TestSupport.waitUntil;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.helper.DateUtils;
import com.pelrirex.checkin.ui.checkin.CheckInActivity;
import com.pelrirex.checkin.util.FirestoreManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Activation always refuses (the licence check stays); the tests of the other jobs begin behind it by
 * setting up what a successful activation leaves, then start the check-in screen as LoginActivity does.
 */
public final class BehindLicence {

    public static final String UID = "test-uid";

    /** Fresh stores from the seed, the services, the database, the sign-in and the station's values. */
    public static void activate() throws Exception {
        // The last test's work on AsyncTask's serial executor (e.g. its check-in screen's app-version save) ends
        // on the stores it began with: reset under it, it waits out a 60 s timeout with later downloads and prints behind it.
        AtomicBoolean idle = new AtomicBoolean();
        AsyncTask.execute(() -> idle.set(true));
        waitUntil(idle::get, 70000);
        TestSupport.webApi();
        FirebaseApp.resetForTests();
        POSApplication.lookupWrapper = null;
        POSApplication.printerWrapper = null;
        POSApplication app = POSApplication.POSApp;
        app.initializeServices(1);
        app.connectDb();
        AtomicReference<Object> user = new AtomicReference<>();
        Thread signIn = new Thread(() -> {
            try {
                user.set(FirestoreManager.getSharedInstance(app, app.getServerType(), 1).signInFireStore(UID + "@salon.test", "secret"));
            } catch (Exception e) {
                user.set(e);
            }
        });
        signIn.start();
        waitUntil(() -> user.get() != null, 10000);
        app.setUid(((FirebaseUser) user.get()).getUid());
        app.setDefaultSyncGatewayChannel("store-1");
        app.setDefaultSyncGatewayCorpChannel("corp-1");
        app.setEnvieAPIKey("api-key-1");
        app.setIsFranchise(false);
        app.setCorpUids(Collections.singletonList(UID));
        // The seed's device and business day are this device's and today's.
        update("ProfileModel", "profile-1", "deviceId", POSApplication.MY_DEVICE_ID);
        update("BusinessDayModel", "businessday-1", "businessDate", DateUtils.today());
    }

    public static ActivityController<CheckInActivity> startCheckIn(boolean isDownloadFiles) {
        Intent intent = new Intent(POSApplication.POSApp, CheckInActivity.class).putExtra("isDownloadFiles", isDownloadFiles);
        ActivityController<CheckInActivity> controller = Robolectric.buildActivity(CheckInActivity.class, intent).setup();
        CheckInActivity activity = controller.get();
        waitUntil(() -> activity.containerKeypad != null && activity.containerKeypad.getVisibility() == View.VISIBLE, 30000);
        // The start-up's background work (device report, downloads) ends within this test.
        TestSupport.settle(30000);
        return controller;
    }

    public static FirebaseFirestore firestore() {
        return POSApplication.POSApp.getFirestoreDatabase();
    }

    /** A document of the Firestore stand-in as it is stored. */
    public static Map<String, Object> read(String collection, String id) {
        Task<DocumentSnapshot> task = firestore().collection(collection).document(id).get();
        waitUntil(task::isComplete, 5000);
        Map<String, Object> data = task.getResult().getData();
        return data == null ? null : new HashMap<>(data);
    }

    /** Writes one field of a stored document, as another station or the back office would. */
    public static void update(String collection, String id, String field, Object value) {
        Map<String, Object> data = read(collection, id);
        data.put(field, value);
        Task<Void> task = firestore().collection(collection).document(id).set(data);
        waitUntil(task::isComplete, 5000);
    }
}
