package com.pelrirex.checkin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import com.pelrirex.checkin.ui.checkin.CheckInPresenter;

/**
 * Reports network changes to the check-in screen: a lost network at once, a new one after
 * InternetCheck confirms the web API host can be reached.
 */
public class InternetListener {
    // One registration per process; a new check-in screen replaces the previous one.
    private static ConnectivityManager.NetworkCallback registered;

    private final CheckInPresenter presenter;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public InternetListener(CheckInPresenter presenter) {
        this.presenter = presenter;
    }

    public void registerConnectionStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return;
        }
        synchronized (InternetListener.class) {
            if (registered != null) {
                try {
                    cm.unregisterNetworkCallback(registered);
                } catch (Exception ignored) {
                    // it was not registered any more
                }
            }
            registered = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    mainHandler.post(() -> new InternetCheck(POSApplication.POSApp.getIsPingTool(),
                            presenter::showInternetStatus));
                }

                @Override
                public void onLost(Network network) {
                    mainHandler.post(() -> presenter.showInternetStatus(false));
                }
            };
            cm.registerDefaultNetworkCallback(registered);
        }
    }
}
