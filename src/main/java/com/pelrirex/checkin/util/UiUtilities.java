/*
 * Static helpers that resolve dialog titles, open keypad, list, three-option and message dialogs,
 * and hide the system bars on activity and dialog windows. The message and three-option methods
 * take their title from getDialogTitleType, and each show method builds a new dialog object per
 * call. Both hide methods return early, leaving the window unchanged, when
 * LocalStorage.hasTestActivationCode() is true.
 */
package com.pelrirex.checkin.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.Window;
import android.view.WindowManager;

import com.pelrirex.checkin.R;
import com.pelrirex.checkin.model.KeyPadType;
import com.pelrirex.checkin.ui.dialog.BsChange;
import com.pelrirex.checkin.ui.dialog.BsMessage;
import com.pelrirex.checkin.ui.dialog.DialogKeyPad;
import com.pelrirex.checkin.ui.dialog.DialogSelectList;
import com.pelrirex.checkin.ui.dialog.SelectItem;

import java.util.List;

import static android.view.View.SYSTEM_UI_FLAG_FULLSCREEN;
import static android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
import static android.view.View.SYSTEM_UI_FLAG_IMMERSIVE;
import static android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
import static android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

public class UiUtilities {

    /**
     * Selects the dialog heading; getDialogTitleType gives the text each value maps to.
     */
    public enum DialogTitleType {
        GOOD_JOB, ERROR, MESSAGE, BATCH_SUMMARY, BATCH_CLOSE, CHANGE, ACTIVATION
    }

    /**
     * Five values map to string resources, and CHANGE and ACTIVATION map to fixed text. If a
     * resource is missing, the NotFoundException is printed and the literal Message is returned
     * instead. A null type throws from the switch and is not caught.
     */
    public static String getDialogTitleType(Context context, DialogTitleType type) {
        try {
            switch (type) {
                case GOOD_JOB:
                    return context.getResources().getString(R.string.dialog_info_good_job);
                case ERROR:
                    return context.getResources().getString(R.string.dialog_info_error);
                case MESSAGE:
                    return context.getResources().getString(R.string.dialog_info_message);
                case BATCH_SUMMARY:
                    return context.getString(R.string.batch_summary);
                case BATCH_CLOSE:
                    return context.getString(R.string.batch_close);
                case CHANGE:
                    return "CHANGE";
                case ACTIVATION:
                    return "Activation";
                default:
                    // Reached only by an enum constant that has no case of its own.
                    return context.getResources().getString(R.string.dialog_info_message);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        return "Message";
    }

    /**
     * Each call creates a new dialog; prevValue, message and forExt go straight to showDialog.
     */
    public static void showKeypad(Context context, KeyPadType keyPadType, double prevValue, String message, boolean forExt, DialogKeyPad.IDialogKeyPadCallback listener) {
        new DialogKeyPad(context, listener).showDialog(keyPadType, prevValue, message, forExt);
    }

    public static void showSelectList(Context context, String value, List<SelectItem> selectItems, DialogSelectList.IDialogSelectListCallback listener) {
        new DialogSelectList(context, listener).showDialog(value, selectItems);
    }

    /**
     * The three button labels yes, later and i_have_one are passed through in that order.
     */
    public static void showThreeOption(Context context, DialogTitleType dialogTitleType, String message, boolean autoClose, String yes, String later, String i_have_one, BsChange.IBChangeCallBack listener) {
        new BsChange(context, listener).showChange(getDialogTitleType(context, dialogTitleType), message, autoClose, yes, later, i_have_one);
    }

    /**
     * Short form with no callback: going by the positions the next overload fills, autoClose is
     * fixed to false, isTokenVerifiedFailed to true, and the last flag to false.
     */
    public static void showMessage(DialogTitleType dialogTitleType, StackTraceElement[] calledFrom, String message, Context context) {
        new BsMessage(context).showBsMessage(getDialogTitleType(context, dialogTitleType), calledFrom, message, false, true, false);
    }

    public static void showMessage(DialogTitleType dialogTitleType, StackTraceElement[] calledFrom, String message, Context context, boolean autoClose, boolean isTokenVerifiedFailed, BsMessage.IBsMessageCallback listener) {
        new BsMessage(context, listener).showBsMessage(getDialogTitleType(context, dialogTitleType), calledFrom, message, autoClose, isTokenVerifiedFailed, false);
    }

    /**
     * Same as the callback overload of showMessage, except that the last showBsMessage flag is
     * true instead of false.
     */
    public static void showMessageMonoSpace(DialogTitleType dialogTitleType, StackTraceElement[]calledFrom, String message, Context context, boolean autoClose, boolean isTokenVerifiedFailed, BsMessage.IBsMessageCallback listener) {
        new BsMessage(context,listener).showBsMessage(getDialogTitleType(context,dialogTitleType), calledFrom,message, autoClose, isTokenVerifiedFailed, true);
    }

    public static void hideNav(Window window) {
        // When this returns true, the window keeps its system bars.
        if (LocalStorage.hasTestActivationCode())
            return;
        if (window != null) {
            WindowManager.LayoutParams attrs = window.getAttributes();
            // The layout attributes get hide-navigation plus plain immersive; the decor view below
            // also gets fullscreen and the layout flags that let content sit under the bars
            // without reflowing when they appear.
            int uiOptions = SYSTEM_UI_FLAG_HIDE_NAVIGATION | SYSTEM_UI_FLAG_IMMERSIVE;
            attrs.systemUiVisibility = uiOptions;
            window.setAttributes(attrs);
            window.getDecorView().setSystemUiVisibility(SYSTEM_UI_FLAG_FULLSCREEN | SYSTEM_UI_FLAG_HIDE_NAVIGATION | SYSTEM_UI_FLAG_IMMERSIVE | SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    }

    public static void hideNavDialog(Window dialogWindow) {
        if (LocalStorage.hasTestActivationCode())
            return;
        if (dialogWindow != null) {
            // FLAG_NOT_FOCUSABLE keeps the dialog window from taking input focus, so while the
            // flag is set it receives no key events and cannot raise the soft keyboard.
            dialogWindow.setFlags(FLAG_NOT_FOCUSABLE,
                    FLAG_NOT_FOCUSABLE);
            // Sticky immersive: a swipe shows the bars only briefly and they hide again on their
            // own, unlike the plain immersive flag in hideNav, where revealed bars stay.
            dialogWindow.getDecorView()
                    .setSystemUiVisibility(
                            SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | SYSTEM_UI_FLAG_FULLSCREEN
                                    | SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
