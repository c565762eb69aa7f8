/*
 * Shows a numeric keypad dialog and returns the typed value through a callback. showDialog creates
 * or reuses the Dialog, loads the layout, sets the initial value from KeyPadHelper and wires the
 * buttons. Each key press replaces amountShow through KeyPadHelper and redraws it with showAmount.
 * isOkCancelPress makes sure closing by Ok, Cancel or dismissDialog does not also raise a cancel
 * from the dismiss listener, while any other way of closing reports onCancelClicked.
 */
package com.pelrirex.checkin.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import com.davidmiguel.numberkeyboard.NumberKeyboard;
import com.davidmiguel.numberkeyboard.NumberKeyboardListener;
import com.pelrirex.checkin.R;
import com.pelrirex.checkin.helper.KeyPadHelper;
import com.pelrirex.checkin.model.KeyPadType;
import com.pelrirex.checkin.util.UiUtilities;
import com.pelrirex.checkin.util.Utilities;

public class DialogKeyPad implements NumberKeyboardListener {
    public interface IDialogKeyPadCallback{
        void onOkClicked(String amountShow);
        void onCancelClicked();
    }
    public Context context;
    public final IDialogKeyPadCallback callBacks;
    public Dialog mDialog;
    public TextView mDialogDefaultValue;
    public TextView mDialogOKButton,mDialogCancelButton;
    /**
     * Set true just before each deliberate dismiss and reset to false in showDialog.
     */
    public boolean isOkCancelPress;
    /**
     * Raw text that KeyPadHelper builds and that is handed to onOkClicked; the display may show it
     * formatted.
     */
    public String amountShow;
    public  KeyPadType keyPadType;
    /**
     * Defaults to true; showDialog overwrites it on every call.
     */
    public boolean isRequireValue=true;

    public DialogKeyPad(Context context, IDialogKeyPadCallback callBacks) {
        this.context = context;
        this.callBacks = callBacks;
    }

    private void initDialogButtons()
    {
        //OK BUTTON
        mDialogOKButton.setOnClickListener(v ->{
            // When a value is required and amountShow is empty, Ok does nothing and the dialog
            // stays open.
            if(isRequireValue) {
                if (!TextUtils.isEmpty(amountShow)) {
                    // Must come before dismiss so that the dismiss listener does not also report a
                    // cancel.
                    isOkCancelPress = true;
                    mDialog.dismiss();
                    callBacks.onOkClicked(amountShow);
                }
            }
            else
            {
                isOkCancelPress = true;
                mDialog.dismiss();
                callBacks.onOkClicked(amountShow);
            }

        });


        mDialogCancelButton.setOnClickListener(view ->
        {
            isOkCancelPress = true;
            mDialog.dismiss();
            callBacks.onCancelClicked();
        });

        // Catches closes that do not come from the buttons or dismissDialog and reports them as a
        // cancel.
        mDialog.setOnDismissListener(dialogInterface -> {
            if (!isOkCancelPress)
                callBacks.onCancelClicked();
        });


    }

    /**
     * DECIMAL text is parsed and shown as currency. Text that does not parse, for example an empty
     * string, throws NumberFormatException, which is caught, and the previous display stays.
     */
    private void showAmount(String text)
    {
        try
        {
            if(keyPadType==KeyPadType.DECIMAL)
                mDialogDefaultValue.setText(Utilities.printCurrency(Double.parseDouble(text)));
            else
                mDialogDefaultValue.setText(text);
        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Closes the dialog from code without either callback firing.
     */
    public void dismissDialog()
    {
        isOkCancelPress = true;
        mDialog.dismiss();
    }




    @Override
    public void onLeftAuxButtonClicked() {
        amountShow= KeyPadHelper.onLeftAuxButtonClicked(amountShow);
        showAmount(amountShow);
    }

    @Override
    public void onNumberClicked(int number) {
        amountShow=KeyPadHelper.onNumberClicked(keyPadType,amountShow,number);
        showAmount(amountShow);

    }

    @Override
    public void onRightAuxButtonClicked() {
        amountShow = KeyPadHelper.onRightAuxButtonClicked(keyPadType, amountShow);
        showAmount(amountShow);
    }

    /**
     * The Dialog is created once and reused; setContentView replaces its views each time, so the
     * views and listeners are looked up again below.
     */
    public void showDialog(KeyPadType keyPadType, double defaultAmount, String title, boolean requiredValue) {
        if (mDialog == null)
             mDialog =new Dialog(context, R.style.CustomDialogTheme);

        isRequireValue=requiredValue;
        mDialog.setContentView(R.layout.dialog_keypad);

        //region keypad Modification
        NumberKeyboard numberKeyboard=mDialog.findViewById(R.id.numberKeyboard);
        numberKeyboard.setListener(this);
        //endregion

        UiUtilities.hideNavDialog(mDialog.getWindow());
        mDialog.show();
        TextView title_txt=mDialog.findViewById(R.id.dialog_title);
        title_txt.setText(title);

        mDialogDefaultValue = mDialog.findViewById(R.id.dialog_amount);
        mDialogOKButton = mDialog.findViewById(R.id.dialog_keypad_ok);
        mDialogCancelButton = mDialog.findViewById(R.id.dialog_keypad_cancel);


        this.keyPadType=keyPadType;

        //SETTING INITIAL VALUE
        amountShow = KeyPadHelper.defaultValue(keyPadType, defaultAmount);

        // The default is shown raw, so a DECIMAL default only appears as currency after the first
        // key press.
        mDialogDefaultValue.setText(amountShow); //default amount

        // PASSWORD hides the digits; every other type uses phone input.
        if (keyPadType .equals(KeyPadType.PASSWORD))
            mDialogDefaultValue.setTransformationMethod(PasswordTransformationMethod.getInstance());
        else
            mDialogDefaultValue.setInputType(InputType.TYPE_CLASS_PHONE);

        //REGION KEY PAD MODIFICATIONS

        switch (this.keyPadType) {
            case STRING:
            case INTEGER:
            case PASSWORD:
                numberKeyboard.hideLeftAuxButton();
                break;
            // DECIMAL is the only type with the left auxiliary key, which goes through
            // KeyPadHelper.onLeftAuxButtonClicked.
            case DECIMAL:
                numberKeyboard.showLeftAuxButton();
                break;
        }

        //region assign buttons
        isOkCancelPress = false;
         //DIALOG ALL BUTTONS
        initDialogButtons();

        //endregion

    }

}
