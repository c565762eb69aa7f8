/*
 * Reachability check of the web API host that reads the current base URL on the calling thread,
 * probes it on a pool thread, and posts the boolean to the consumer through a main-looper handler.
 * The probe is either one system ping or a TCP connect to the URL's port.
 */
package com.pelrirex.checkin;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;

/**
 * Checks, in the background, that the web API host of the settings can be reached, and reports the
 * result on the main thread. The check starts in the constructor.
 */
public class InternetCheck {

    public interface Consumer {
        void accept(boolean internet);
    }

    private static final int TIME_OUT_MS = 1500;

    public InternetCheck(boolean isUsePing, Consumer consumer) {
        // Read once here, so a server switch after construction does not change a check already
        // under way.
        String baseUrl = POSApplication.POSApp.getApiBaseUrl();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            boolean result = isReachable(baseUrl, isUsePing);
            mainHandler.post(() -> consumer.accept(result));
        });
    }

    private static boolean isReachable(String baseUrl, boolean isUsePing) {
        // An unset or unparseable URL counts as unreachable, with no network attempt.
        HttpUrl url = baseUrl == null ? null : HttpUrl.parse(baseUrl);
        if (url == null) {
            return false;
        }
        try {
            if (isUsePing) {
                // One packet, waiting up to 2 seconds for its reply; exit code 0 means the host
                // answered.
                Process process = new ProcessBuilder("/system/bin/ping", "-c", "1", "-W", "2", url.host()).start();
                // The whole ping gets 5 seconds; a process still running then is destroyed and
                // reported as unreachable.
                if (!process.waitFor(5, TimeUnit.SECONDS)) {
                    process.destroy();
                    return false;
                }
                return process.exitValue() == 0;
            }
            try (Socket socket = new Socket()) {
                // HttpUrl gives the scheme's default port when the URL names none, e.g. 443 for
                // https; the connect waits at most 1.5 seconds.
                socket.connect(new InetSocketAddress(url.host(), url.port()), TIME_OUT_MS);
                return true;
            }
        } catch (Exception e) {
            return false;
        }
    }
}
