package com.pelrirex.checkin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import webapistub.WebApiServer;

/** Shared by the tests: the web API stand-in on this machine, main-looper waits and screen text. */
public final class TestSupport {

    public static WebApiServer webApi;

    public static synchronized WebApiServer webApi() throws Exception {
        if (webApi == null) {
            // The port of the app's own setting (res/values/settings.xml).
            int port = android.net.Uri.parse(POSApplication.POSApp.getString(R.string.web_api_url_1)).getPort();
            webApi = WebApiServer.start(port, new File("stubs/webapi-files"), new File("target/webapi-records"));
        }
        return webApi;
    }

    /** Runs the main looper until the condition holds; background work goes on meanwhile. */
    public static void waitUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting; app threads: " + appThreads());
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs the main looper until no other thread runs app code. A test must not end with app work waiting for
     * the main looper (Robolectric clears it for the next test, and the work would hold AsyncTask's serial
     * executor until its timeout).
     */
    public static void settle(long millis) {
        Thread self = Thread.currentThread();
        waitUntil(() -> Thread.getAllStackTraces().entrySet().stream().noneMatch(e -> e.getKey() != self
                && java.util.Arrays.stream(e.getValue()).anyMatch(el -> el.getClassName().startsWith("com.pelrirex"))), millis);
    }

    private static String appThreads() {
        StringBuilder out = new StringBuilder();
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement el : e.getValue()) {
                if (el.getClassName().startsWith("com.pelrirex") && !el.getClassName().endsWith("TestSupport")) {
                    out.append("\n  ").append(e.getKey().getName()).append(" at ").append(el);
                    break;
                }
            }
        }
        return out.toString();
    }

    /** The texts of every shown TextView (buttons included) under root, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out, null);
        return out;
    }

    public static TextView find(View root, String text) {
        List<View> views = new ArrayList<>();
        collect(root, null, views);
        for (View v : views) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        }
        throw new AssertionError("no view shows " + text + " in " + texts(root));
    }

    private static void collect(View v, List<String> texts, List<View> views) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (views != null) views.add(v);
        if (texts != null && v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts, views);
        }
    }
}
