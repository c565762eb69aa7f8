/*
 * Builds non-cancelable GifDialog progress overlays with a transparent text background, no dimming
 * and a fixed 100 by 100 size. The create methods are thin entry points that hand off to the two
 * get builders, which differ only in text color and size. Dialogs come back configured but not
 * shown, so the caller decides when to show and dismiss them.
 */
package com.pelrirex.checkin.asyncwrapper;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.pelrirex.checkin.R;
import com.rakezbohara.gifdialog.GifDialog;

public class AsyncDialog {
    
    // Convenience builder function for the GifDialog
    public static GifDialog createDialog(Context context) {
        return getDialog(context, "Processing");
    }
    
    // Builder function for the login dialog with a custom message.
    public static GifDialog createLoginDialog(Context context, String message) {
        return getDialogLogin(context, message);
    }
    
    public static GifDialog getDialog(Context context, String message) {
        GifDialog dialog = GifDialog.Companion.with(context);
        // Turns off cancelling, so whoever shows the dialog also has to dismiss it from code.
        dialog.isCancelable(false);
        dialog.setTextBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        dialog.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        dialog.setResourceId(R.drawable.transparentdot);
        dialog.setText(message);
        dialog.setTextSize(20);
        dialog.setHeight(100);
        dialog.setWidth(100);
        // A dim amount of 0 leaves the screen behind the dialog at full brightness.
        dialog.setDimAmount(0);
        return dialog;
    }
    
    public static GifDialog getDialogLogin(Context context, String message) {
        GifDialog dialog = GifDialog.Companion.with(context);
        dialog.isCancelable(false);
        dialog.setTextBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        // Unlike getDialog, the text uses the app's colorProgress color instead of white.
        dialog.setTextColor(ContextCompat.getColor(context, R.color.colorProgress));
        dialog.setResourceId(R.drawable.transparentdot);
        dialog.setText(message);
        dialog.setTextSize(30);
        dialog.setHeight(100);
        dialog.setWidth(100);
        dialog.setDimAmount(0);
        return dialog;
    }
    
    
    // Overloaded builder function to allow a custom message to be passed in.
    public static GifDialog createDialog(Context context, String message) {
        return getDialog(context, message);
    }
}
