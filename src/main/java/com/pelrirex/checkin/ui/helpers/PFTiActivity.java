/*
 * Base activity for ThirtyInch screens that adds the helpers PFTiView declares: a resumed flag, a
 * single reusable progress dialog, and shortcuts to the keypad, message and select list dialogs in
 * UiUtilities. onResume and onPause keep isResumed up to date, so getIsResumed reports whether the
 * screen is in the foreground. Every startActivity(Intent) and finish call also sets a horizontal
 * slide animation, so screens slide in from the right when opened and back out to the right when
 * closed.
 */
package com.pelrirex.checkin.ui.helpers;

import android.app.ProgressDialog;
import android.content.Intent;

import com.pelrirex.checkin.R;
import com.pelrirex.checkin.model.KeyPadType;
import com.pelrirex.checkin.ui.dialog.BsMessage;
import com.pelrirex.checkin.ui.dialog.DialogKeyPad;
import com.pelrirex.checkin.ui.dialog.DialogSelectList;
import com.pelrirex.checkin.ui.dialog.SelectItem;
import com.pelrirex.checkin.util.UiUtilities;

import java.util.List;

import net.grandcentrix.thirtyinch.TiActivity;
import net.grandcentrix.thirtyinch.TiPresenter;
import net.grandcentrix.thirtyinch.TiView;

public abstract class PFTiActivity<P extends TiPresenter, V extends TiView>
        extends TiActivity<P, V> {

    public boolean isResumed = false;
    public ProgressDialog progressDialog;

    /**
     * The dialog is created on first use and then reused, so every show and hide call works on the
     * same instance and a later message replaces the earlier one.
     */
    private ProgressDialog getProgressDialog() {
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this);

        return progressDialog;
    }

    @Override
    public void finish() {
        super.finish();
        // The transition must be set right after finish to apply to this close: the old screen
        // slides in from the left and this one slides out to the right.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    public boolean getIsResumed() {
        return isResumed;
    }

    /**
     * Asking for the dialog creates one if none exists yet, and dismiss is only called while it is
     * showing, so calling hide twice or before any show does nothing.
     */
    public void hideProgressDialog() {
        try {
            ProgressDialog progressDialog = getProgressDialog();
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        } catch (Exception ex) {
            // Any failure while dismissing is only printed, so the caller goes on as if the dialog
            // were hidden.
            ex.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        isResumed = true;
    }

    public void showKeypad(KeyPadType keyPadType, double value, String name,
                           boolean isFullScreen, DialogKeyPad.IDialogKeyPadCallback callback) {
        UiUtilities.showKeypad(PFTiActivity.this, keyPadType, value, name, isFullScreen, callback);
    }

    public void showMessage(UiUtilities.DialogTitleType titleType,
                            StackTraceElement[] stackTraceElements, String message) {
        // No cancel button and an ok button, with callbacks that ignore both choices, so the
        // message can only be read and closed.
        UiUtilities.showMessage(titleType, stackTraceElements, message,
                this, false, true, new BsMessage.IBsMessageCallback() {
                    @Override
                    public void onOkClicked() {

                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });
    }

    public void showMessageMonoSpace(UiUtilities.DialogTitleType titleType,
                                     StackTraceElement[] stackTraceElements, String message) {
        UiUtilities.showMessageMonoSpace(titleType, stackTraceElements, message, this, false,
                true, new BsMessage.IBsMessageCallback() {
                    @Override
                    public void onOkClicked() {

                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });
    }

    public void showMessageWithCallback(UiUtilities.DialogTitleType titleType, String message,
                                        boolean showCancel, boolean showOk,
                                        BsMessage.IBsMessageCallback callback) {
        // Unlike showMessage, no stack trace is passed, and the caller chooses the buttons and
        // gets the clicks.
        UiUtilities.showMessage(titleType, null, message, this, showCancel, showOk, callback);
    }

    public void showProgressDialog(String message) {
        try {
            ProgressDialog progressDialog = getProgressDialog();
            progressDialog.setMessage(message);
            // Not cancelable, so the user cannot close the dialog with back or by touching outside
            // it; only hideProgressDialog closes it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception ex) {
            // A failed show is printed and swallowed, so the caller cannot tell whether the dialog
            // appeared.
            ex.printStackTrace();
        }
    }

    public void showSelectList(String title, List<SelectItem> selectItems,
                               DialogSelectList.IDialogSelectListCallback callback) {
        UiUtilities.showSelectList(this, title, selectItems, callback);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Only this overload is overridden, so other ways of starting an activity keep the default
        // animation.
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }
}
