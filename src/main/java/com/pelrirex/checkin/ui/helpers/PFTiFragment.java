/*
 * Base fragment for ThirtyInch screens with the same helpers as PFTiActivity: a resumed flag kept
 * by onResume and onPause, one lazily created progress dialog, and keypad, message and select list
 * shortcuts through UiUtilities. Every dialog is built from getContext(), so these helpers need
 * the fragment to be attached to an activity. Unlike the activity, it sets no slide animations.
 */
package com.pelrirex.checkin.ui.helpers;

import android.app.ProgressDialog;

import com.pelrirex.checkin.model.KeyPadType;
import com.pelrirex.checkin.ui.dialog.BsMessage;
import com.pelrirex.checkin.ui.dialog.DialogKeyPad;
import com.pelrirex.checkin.ui.dialog.DialogSelectList;
import com.pelrirex.checkin.ui.dialog.SelectItem;
import com.pelrirex.checkin.util.UiUtilities;

import java.util.List;

import net.grandcentrix.thirtyinch.TiFragment;
import net.grandcentrix.thirtyinch.TiPresenter;
import net.grandcentrix.thirtyinch.TiView;

public abstract class PFTiFragment<P extends TiPresenter, V extends TiView>
        extends TiFragment<P, V> {

    public boolean isResumed = false;
    public ProgressDialog progressDialog;

    /**
     * The dialog keeps the context it was first built with, so later shows reuse that same
     * context.
     */
    private ProgressDialog getProgressDialog() {
        if (progressDialog == null)
            progressDialog = new ProgressDialog(getContext());

        return progressDialog;
    }

    public boolean getIsResumed() {
        return isResumed;
    }

    /**
     * If no dialog exists yet, one is created just to find it is not showing; failures are printed
     * and swallowed.
     */
    public void hideProgressDialog() {
        try {
            ProgressDialog progressDialog = getProgressDialog();
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Cleared after the superclass pause, so getIsResumed is false from here until the next
        // onResume.
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        isResumed = true;
    }

    public void showKeypad(KeyPadType keyPadType, double value, String name, boolean isFullScreen,
                           DialogKeyPad.IDialogKeyPadCallback callback) {
        UiUtilities.showKeypad(getContext(), keyPadType, value, name, isFullScreen, callback);
    }

    public void showMessage(UiUtilities.DialogTitleType titleType,
                            StackTraceElement[] stackTraceElements, String message) {
        // Read-only message: no cancel button, an ok button, and callbacks that do nothing.
        UiUtilities.showMessage(titleType, stackTraceElements, message, getContext(), false, true,
                new BsMessage.IBsMessageCallback() {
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
        UiUtilities.showMessageMonoSpace(titleType, stackTraceElements, message, getContext(),
                false, true, new BsMessage.IBsMessageCallback() {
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
        // The stack trace is passed as null; button visibility and click handling come from the
        // caller.
        UiUtilities.showMessage(titleType, null, message, getContext(), showCancel, showOk, callback);
    }

    public void showProgressDialog(String message) {
        try {
            ProgressDialog progressDialog = getProgressDialog();
            progressDialog.setMessage(message);
            // Back and outside touches cannot close the dialog; it stays up until
            // hideProgressDialog runs.
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void showSelectList(String title, List<SelectItem> selectItems,
                               DialogSelectList.IDialogSelectListCallback callback) {
        UiUtilities.showSelectList(getContext(), title, selectItems, callback);
    }
}
