/*
 * Hides the soft keyboard for an activity. One method sets the window's input mode so the keyboard
 * stays hidden from the start, and the other closes a shown keyboard at once through the input
 * method service.
 */
package com.pelrirex.checkin.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Keeps the soft keyboard away from the kiosk screens, which have their own keypads.
 */
public class Keyboard {

    public static void hideKeyboardStartUp(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public static void hideForce(Activity activity) {
        // With no focused view, the decor view's window token is used, so hideSoftInputFromWindow
        // still gets a token for this activity's window.
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
