/*
 * Shows a non-cancelable bottom sheet with right, middle and left buttons and turns its dismiss
 * event into one of three callback calls. showChange builds and shows the sheet with this object
 * as its listener, so onSheetDismissed does the routing. The shown and item-selected hooks do
 * nothing.
 */
package com.pelrirex.checkin.ui.dialog;

import android.content.Context;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kennyc.bottomsheet.BottomSheet;
import com.kennyc.bottomsheet.BottomSheetListener;

public class BsChange implements BottomSheetListener {
    public Context context;
    public IBChangeCallBack callback;

    public BsChange(Context context, IBChangeCallBack callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSheetShown(@NonNull BottomSheet bottomSheet, @Nullable Object o) {

    }

    @Override
    public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem menuItem, @Nullable Object o) {

    }

    @Override
    public void onSheetDismissed(@NonNull BottomSheet bottomSheet, @Nullable Object o, int dismissEvent) {
        // -1, -2 and -3 match the positive, negative and neutral buttons set in showChange. -4 and
        // -5 also go to the middle callback, and any other value calls nothing.
        switch (dismissEvent) {
            case -1:
                callback.onRightButton();
                break;
            case -2:
            case -4:
            case -5:
                callback.onMiddleButton();
                break;
            case -3:
                callback.onLeftButton();
                break;

        }

    }

    /**
     * setCancelable(false) means the sheet is left through its buttons, and object(null) makes the
     * listener's object argument null.
     */
    public void showChange(String title, String message, boolean hasChanged, String rightButton, String middleButton, String leftButton) {
        new BottomSheet.Builder(context)
                .setTitleHeader(title)
                .setIsChange(hasChanged)
                .setTitle("")
                .setMessage(message)
                .setPositiveButton(rightButton)
                .setNegativeButton(middleButton)
                .setNeutralButton(leftButton)
                .setListener(this)
                .setCancelable(false)
                .object(null)
                .show();
    }

    public interface IBChangeCallBack {
        void onRightButton();

        void onMiddleButton();

        void onLeftButton();
    }
}
