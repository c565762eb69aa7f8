package com.pelrirex.checkin.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.di.modules.GsonEpochAdapter;
import com.pelrirex.checkin.model.dto.LocalCounters;
import com.pelrirex.checkin.model.dto.StationInfo;

import java.util.Date;

/**
 * What this device keeps between runs (SharedPreferences, values as JSON): the station info of
 * the last activation, the time zone, and the offline wait-number counter.
 */
public final class LocalStorage {
    private static final String PREFS = "pos_local";
    private static final String KEY_STATION_INFO = "station_info";
    private static final String KEY_TIME_ZONE = "time_zone";
    private static final String KEY_LOCAL_COUNTERS = "local_counters";
    // Offline wait numbers of station n start at n * STATION_OFFSET + 1, so two offline stations
    // do not hand out the same number.
    private static final int STATION_OFFSET = 1000;

    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Date.class, new GsonEpochAdapter().nullSafe())
            .create();

    private LocalStorage() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The stored station info, or an empty one. Never null. */
    public static StationInfo getStationInfo(Context context) {
        StationInfo info = GSON.fromJson(prefs(context).getString(KEY_STATION_INFO, null), StationInfo.class);
        return info != null ? info : new StationInfo();
    }

    public static void saveStationInfo(Context context, StationInfo stationInfo) {
        prefs(context).edit().putString(KEY_STATION_INFO, GSON.toJson(stationInfo)).apply();
    }

    public static void saveTimeZone(Context context, String timeZone) {
        prefs(context).edit().putString(KEY_TIME_ZONE, timeZone).apply();
    }

    /** No test activation codes exist: every code goes through the server's activation. */
    public static boolean isTestCode(String activationCode) {
        return false;
    }

    public static boolean hasTestActivationCode() {
        if (POSApplication.POSApp == null) {
            return false;
        }
        return isTestCode(getStationInfo(POSApplication.POSApp).getActivationCode());
    }

    /**
     * The next local wait number for the business date (the offline fallback of the shared
     * counter); the count starts again when the business date changes.
     */
    public static synchronized int getNextWaitNumber(Date businessDate, int stationNum) {
        SharedPreferences prefs = prefs(POSApplication.POSApp);
        LocalCounters counters = GSON.fromJson(prefs.getString(KEY_LOCAL_COUNTERS, null), LocalCounters.class);
        if (counters == null || counters.getBusinessDate() == null || !counters.getBusinessDate().equals(businessDate)) {
            counters = new LocalCounters();
            counters.setBusinessDate(businessDate);
        }
        counters.setWaitList(counters.getWaitList() + 1);
        prefs.edit().putString(KEY_LOCAL_COUNTERS, GSON.toJson(counters)).commit();
        return stationNum * STATION_OFFSET + counters.getWaitList();
    }
}
