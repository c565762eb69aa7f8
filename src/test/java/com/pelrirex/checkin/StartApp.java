/*
 * Drives the app from launch as a user would: it opens the launcher activity with the package's
 * launch intent, snapshots the activation screen, types a code and presses OK, then snapshots the
 * bottom sheet that answers. Each snapshot prints the visible texts under a title and writes a
 * PNG.
 */
package com.pelrirex.checkin;

import static com.pelrirex.checkin.TestSupport.texts;
import static com.pelrirex.checkin.TestSupport.waitUntil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.kennyc.bottomsheet.BottomSheet;
import com.pelrirex.checkin.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README), not part of the test run: Robolectric creates POSApplication from the manifest and
 * launches the launcher activity; the screen's text is printed and screenshots go to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1024dp-h640dp-land")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The web API server must run before the activity starts; it listens on the port of the
        // app's own URL setting.
        TestSupport.webApi();
        Intent launch = POSApplication.POSApp.getPackageManager().getLaunchIntentForPackage(POSApplication.POSApp.getPackageName());
        Activity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        // With a zero timeout this idles the main looper once and returns, because the condition
        // is checked after the idle, so work posted during setup runs before the first snapshot.
        waitUntil(() -> true, 0);
        show("activation screen", activity.getWindow().getDecorView(), "1-activation");

        // Set with -Dcode=...; c - '0' turns each character into a keypad number, so only digits
        // give presses 0 to 9.
        String code = System.getProperty("code", "011234567");
        for (char c : code.toCharArray()) ((LoginActivity) activity).onNumberClicked(c - '0');
        activity.findViewById(R.id.dialog_keypad_ok).performClick();
        // The reply to the code appears as a BottomSheet; while any other dialog is the latest,
        // the wait goes on for up to 20 s.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomSheet, 20000);
        Dialog sheet = ShadowDialog.getLatestDialog();
        show("after the code " + code, sheet.getWindow().getDecorView(), "2-refusal");
    }

    static void show(String title, View root, String file) throws Exception {
        System.out.println("== " + title + ":\n  " + String.join("\n  ", texts(root)));
        // A view not laid out yet has zero size, which createBitmap rejects, so the 1024x640
        // landscape size of the @Config qualifiers is used instead.
        int w = root.getWidth() > 0 ? root.getWidth() : 1024, h = root.getHeight() > 0 ? root.getHeight() : 640;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start/" + file + ".png");
        // Creates target/start on the first run; without it the FileOutputStream would fail.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("  (screenshot " + out + ")");
    }
}
