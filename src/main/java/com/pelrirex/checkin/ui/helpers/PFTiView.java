/*
 * View contract for ThirtyInch presenters that need a resumed check and the shared dialogs;
 * PFTiActivity and PFTiFragment supply methods with these exact signatures.
 */
package com.pelrirex.checkin.ui.helpers;

import com.pelrirex.checkin.model.KeyPadType;
import com.pelrirex.checkin.ui.dialog.BsMessage;
import com.pelrirex.checkin.ui.dialog.DialogKeyPad;
import com.pelrirex.checkin.ui.dialog.DialogSelectList;
import com.pelrirex.checkin.ui.dialog.SelectItem;
import com.pelrirex.checkin.util.UiUtilities;

import java.util.List;

import net.grandcentrix.thirtyinch.TiView;
import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThread;

public interface PFTiView extends TiView {

    /**
     * True between the screen's onResume and onPause, as tracked by the base activity and
     * fragment.
     */
    @CallOnMainThread
    boolean getIsResumed();

    @CallOnMainThread
    void hideProgressDialog();

    /**
     * amount is the keypad's starting value, and the callback receives what the user enters.
     */
    @CallOnMainThread
    void showKeypad(KeyPadType keyPadType, double amount, String name, boolean isFullScreen,
                    DialogKeyPad.IDialogKeyPadCallback callback);

    /**
     * The message has only an ok button and ignores its result; use showMessageWithCallback to
     * react to clicks.
     */
    @CallOnMainThread
    void showMessage(UiUtilities.DialogTitleType titleType, StackTraceElement[] stackTraceElements,
                     String message);

    @CallOnMainThread
    void showMessageMonoSpace(UiUtilities.DialogTitleType titleType,
                              StackTraceElement[] stackTraceElements, String message);

    /**
     * The only message method that lets the caller choose the buttons and receive ok or cancel.
     */
    @CallOnMainThread
    void showMessageWithCallback(UiUtilities.DialogTitleType titleType, String message,
                                 boolean showCancel, boolean showOk,
                                 BsMessage.IBsMessageCallback callback);


    /**
     * The dialog cannot be cancelled by the user; hideProgressDialog must close it.
     */
    @CallOnMainThread
    void showProgressDialog(String message);

    @CallOnMainThread
    void showSelectList(String title, List<SelectItem> selectItems,
                        DialogSelectList.IDialogSelectListCallback callback);
}
