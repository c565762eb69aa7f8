package com.pelrirex.checkin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.bl.lookup.LookupWrapper;
import com.pelrirex.checkin.di.components.DaggerFirestorePOSApplicationComponent;
import com.pelrirex.checkin.di.components.DaggerServicesComponent;
import com.pelrirex.checkin.di.modules.RestAPIModule;
import com.pelrirex.checkin.model.dto.ListenerDto;
import com.pelrirex.checkin.printer.PrinterWrapper;
import com.pelrirex.checkin.scheduler.Scheduler;
import com.pelrirex.checkin.ui.checkin.start.StartConnection;
import com.pelrirex.checkin.ui.login.LoginActivity;
import com.pelrirex.checkin.util.FirestoreManager;
import com.pelrirex.checkin.util.TimberLogImplementation;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import timber.log.Timber;

/**
 * The app's start. It holds the per-activation state that LoginPresenter fills in, builds the
 * services component for the web API server picked by the activation code, and owns the database
 * handles and the auto-restart scheduler.
 */
public class POSApplication extends Application implements HasActivityInjector {

    public static POSApplication POSApp;
    // Written on a background task (activation), read on the main thread.
    public static volatile com.pelrirex.checkin.di.components.ServicesComponent ServicesComponent;
    public static LookupWrapper lookupWrapper;
    public static PrinterWrapper printerWrapper;
    public static String MY_DEVICE_ID;

    @Inject
    DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;

    private volatile int serverNumber = 1;
    private volatile String apiBaseUrl;
    private volatile FirebaseFirestore firestoreDatabase;
    private volatile FirebaseDatabase realtimeDatabase;
    // Starts true: the repositories read it once when injected, before any check has reported.
    private volatile boolean isInternetOn = true;
    private boolean isPingTool;
    private String uid;
    private ListenerDto listenerDto;
    private StartConnection startConnection;
    private final Scheduler scheduler = new Scheduler();
    private boolean isSchedulerStarted;
    private String defaultSyncGatewayChannel;
    private String defaultSyncGatewayCorpChannel;
    private String envieAPIKey;
    private boolean isFranchise;
    private List<String> corpUids;

    @Override
    public void onCreate() {
        super.onCreate();
        POSApp = this;
        DaggerFirestorePOSApplicationComponent.create().inject(this);
        // One log tree per process start (tests create the application many times).
        Timber.uprootAll();
        new TimberLogImplementation().init();
        MY_DEVICE_ID = readDeviceId();
        listenerDto = new ListenerDto();
    }

    /**
     * The device's ANDROID_ID. Where there is none (Robolectric gives null unless a test sets it),
     * an id made once and kept in this app's preferences.
     */
    private String readDeviceId() {
        String id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences prefs = getSharedPreferences("pos_device", MODE_PRIVATE);
        id = prefs.getString("device_id", null);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return dispatchingAndroidInjector;
    }

    /**
     * Builds a new services component whose web API base URL is the setting of the given server.
     */
    public void initializeServices(int serverNumber) {
        this.serverNumber = serverNumber;
        this.apiBaseUrl = getWebApiUrl(serverNumber);
        ServicesComponent = DaggerServicesComponent.builder()
                .restAPIModule(new RestAPIModule(apiBaseUrl))
                .build();
    }

    public String getWebApiUrl(int serverNumber) {
        return getString(serverNumber == 3 ? R.string.web_api_url_3 : R.string.web_api_url_1);
    }

    /**
     * The base URL in use, or server 1's before any activation picked one.
     */
    public String getApiBaseUrl() {
        return apiBaseUrl != null ? apiBaseUrl : getWebApiUrl(1);
    }

    public String getServerType() {
        return getString(R.string.server_type);
    }

    /**
     * Opens the Firestore and Realtime databases of the Firebase app that belongs to the current
     * server; FirestoreManager signs in to the same app.
     */
    public synchronized void connectDb() {
        FirebaseApp app = FirestoreManager.getFirebaseApp(this, getServerType(), serverNumber);
        firestoreDatabase = FirebaseFirestore.getInstance(app);
        realtimeDatabase = FirebaseDatabase.getInstance(app);
    }

    public FirebaseFirestore getFirestoreDatabase() {
        return firestoreDatabase;
    }

    public FirebaseDatabase getRealtimeDatabase() {
        return realtimeDatabase;
    }

    /**
     * Sets the one-shot restart alarm at the next occurrence of the given time of day.
     */
    public void startScheduler(Date restartPcTime) {
        if (restartPcTime == null) {
            return;
        }
        Calendar time = Calendar.getInstance();
        time.setTime(restartPcTime);
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
        next.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
        next.set(Calendar.SECOND, time.get(Calendar.SECOND));
        next.set(Calendar.MILLISECOND, 0);
        if (!next.getTime().after(new Date())) {
            next.add(Calendar.DATE, 1);
        }
        scheduler.startAlarm(this, next.getTime());
        isSchedulerStarted = true;
    }

    public void stopScheduler() {
        // Scheduler has no PendingIntent to cancel until startAlarm ran.
        if (isSchedulerStarted) {
            scheduler.stopAlarmManager(this);
            isSchedulerStarted = false;
        }
    }

    /**
     * Restarts through the check-in screen; without one, it goes back to the activation screen.
     */
    public void restartPos() {
        if (startConnection != null) {
            startConnection.restart();
        } else {
            startActivity(new Intent(this, LoginActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }

    /**
     * A device id the server gave (support activation) becomes this device's id; an empty one
     * keeps the id in use.
     */
    public void setDeviceId(String deviceId) {
        if (!TextUtils.isEmpty(deviceId)) {
            MY_DEVICE_ID = deviceId;
        }
    }

    public boolean getIsInternetOn() {
        return isInternetOn;
    }

    public void setIsInternetOn(boolean isInternetOn) {
        this.isInternetOn = isInternetOn;
    }

    public boolean getIsPingTool() {
        return isPingTool;
    }

    public void setIsPingTool(boolean isPingTool) {
        this.isPingTool = isPingTool;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public ListenerDto getListenerDto() {
        return listenerDto;
    }

    public void setListenerDto(ListenerDto listenerDto) {
        this.listenerDto = listenerDto;
    }

    public StartConnection getStartConnection() {
        return startConnection;
    }

    public void setStartConnection(StartConnection startConnection) {
        this.startConnection = startConnection;
    }

    public String getDefaultSyncGatewayChannel() {
        return defaultSyncGatewayChannel;
    }

    public void setDefaultSyncGatewayChannel(String defaultSyncGatewayChannel) {
        this.defaultSyncGatewayChannel = defaultSyncGatewayChannel;
    }

    public String getDefaultSyncGatewayCorpChannel() {
        return defaultSyncGatewayCorpChannel;
    }

    public void setDefaultSyncGatewayCorpChannel(String defaultSyncGatewayCorpChannel) {
        this.defaultSyncGatewayCorpChannel = defaultSyncGatewayCorpChannel;
    }

    public String getEnvieAPIKey() {
        return envieAPIKey;
    }

    public void setEnvieAPIKey(String envieAPIKey) {
        this.envieAPIKey = envieAPIKey;
    }

    public boolean getIsFranchise() {
        return isFranchise;
    }

    public void setIsFranchise(boolean isFranchise) {
        this.isFranchise = isFranchise;
    }

    public List<String> getCorpUids() {
        return corpUids;
    }

    public void setCorpUids(List<String> corpUids) {
        this.corpUids = corpUids;
    }
}
