/*
 * Shows a non-cancelable bottom sheet message with optional Ok and Cancel labels, and reports Ok
 * to an optional callback. The one-argument constructor leaves the callback null, so Ok then only
 * closes the sheet. Only dismiss event -1 is handled, which means onCancelClicked is never called
 * from here.
 */
package com.pelrirex.checkin.ui.dialog;

import android.content.Context;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kennyc.bottomsheet.BottomSheet;
import com.kennyc.bottomsheet.BottomSheetListener;

public class BsMessage implements BottomSheetListener {
    public Context context;
    public IBsMessageCallback callback;

    public BsMessage(Context context) {
        this.context = context;
        this.callback = null;
    }

    public BsMessage(Context context, IBsMessageCallback callback) {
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
        switch (dismissEvent) {
            case -1:
                // Guarded because the one-argument constructor sets callback to null.
                if (callback != null)
                    callback.onOkClicked();
                break;

        }
    }

    /**
     * A false flag passes an empty label for that button. The stack array is attached as the
     * sheet's object, which the listener hooks get back as o and do not use.
     */
    public void showBsMessage(String title, StackTraceElement[] stack, String message, boolean showCancel, boolean showOk, boolean isMonoSpace) {
        String cancelText = showCancel ? "Cancel" : "";
        String okText = showOk ? "Ok" : "";

        try {
                new BottomSheet.Builder(context)
                        .setTitleHeader(title)
                        .setTitle("")
                        .setMessage(message)
                        .setPositiveButton(okText)
                        .setNegativeButton(cancelText)
                        .setListener(this)
                        .setCancelable(false)
                        .object(stack)
                        .setIsMonoSpace(isMonoSpace)
                        .show();

        } catch (Exception e) {
            // Errors while building or showing the sheet are only printed, so the caller is not
            // told the message never appeared.
            e.printStackTrace();
        }
    }

    public interface IBsMessageCallback {
        void onOkClicked();

        void onCancelClicked();
    }
}
