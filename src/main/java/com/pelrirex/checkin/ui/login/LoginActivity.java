/*
 * Shows the activation-code prompt and forwards the entered code to LoginPresenter, which then
 * decides whether to prompt again, start the check-in screen or end the process. Digits come
 * either from the on-screen NumberKeyboard or from typing straight into etInput. Keyboard
 * callbacks rebuild amountShow through KeyPadHelper and copy it into etInput. The OK button and
 * the Done or Enter editor action both read etInput, hide the keypad and call activateWithCode.
 * After attaching, the presenter calls initialize first, then getCodeToActivate to show the
 * keypad, and finally startApp or killApp.
 */
package com.pelrirex.checkin.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.davidmiguel.numberkeyboard.NumberKeyboard;
import com.davidmiguel.numberkeyboard.NumberKeyboardListener;
import com.pelrirex.checkin.R;
import com.pelrirex.checkin.font.MaterialDesignIconsTextView;
import com.pelrirex.checkin.helper.KeyPadHelper;
import com.pelrirex.checkin.model.KeyPadType;
import com.pelrirex.checkin.ui.checkin.CheckInActivity;
import com.pelrirex.checkin.ui.helpers.PFTiActivity;
import com.pelrirex.checkin.util.ToastService;
import com.pelrirex.checkin.util.UiUtilities;

public class LoginActivity extends PFTiActivity<LoginPresenter, LoginView> implements LoginView, NumberKeyboardListener {

    @BindView(R.id.dialog_title)
    public MaterialDesignIconsTextView dialogTitle;
    @BindView(R.id.etInput)
    public EditText etInput;
    @BindView(R.id.numberKeyboard)
    public NumberKeyboard numberKeyboard;
    @BindView(R.id.container_keypad)
    public LinearLayout containerKeypad;

    /**
     * Text built from keypad presses and reset whenever the prompt opens. Submission reads etInput
     * rather than this field, so digits typed directly into the field are not reflected here.
     */
    public String amountShow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiUtilities.hideNav(this.getWindow());
        setContentView(R.layout.activity_login);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Binding must follow setContentView, because required views are looked up in the inflated
        // layout and the lookup fails if they are absent.
        ButterKnife.bind(this);
    }

    @Override
    public void getCodeToActivate(boolean isSupportActivation) {
        // The flag only changes the title here; the presenter keeps the same flag and sends it
        // with the next submitted code.
        if (isSupportActivation) {
            dialogTitle.setText(getString(R.string.t398));

        } else {
            dialogTitle.setText(getString(R.string.t2));
        }

        // Clearing amountShow as well as the field means the next keypad press starts from an
        // empty code.
        amountShow = "";
        showAmount("");
        showKeypad(true);
    }

    @Override
    public void initialize() {
        // Runs before the presenter's first getCodeToActivate, so the keypad starts hidden and
        // only a prompt makes it visible.
        showKeypad(false);
        amountShow = "";
        showAmount("");
        etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        etInput.setShowSoftInputOnFocus(true);
        numberKeyboard.hideLeftAuxButton();
        initDialogButtonsNoKeypad();
    }

    @Override
    public void killApp() {
        try {
            // killProcess ends this process, so finish is reached only if that call returns; any
            // exception is shown as a toast instead.
            android.os.Process.killProcess(android.os.Process.myPid());
            this.finish();
        } catch (Exception ex) {
            ToastService.postToastMessage(ex.getMessage());
        }
    }

    @Override
    public void onLeftAuxButtonClicked() {
        amountShow = KeyPadHelper.onLeftAuxButtonClicked(amountShow);

        showAmount(amountShow);
    }

    @Override
    public void onNumberClicked(int i) {
        // Each press hands the whole current text to KeyPadHelper in STRING mode and replaces it
        // with the returned string, so the helper alone decides how a digit is added.
        amountShow = KeyPadHelper.onNumberClicked(KeyPadType.STRING, amountShow, i);
        showAmount(amountShow);
    }

    @Override
    public void onRightAuxButtonClicked() {
        amountShow = KeyPadHelper.onRightAuxButtonClicked(KeyPadType.STRING, amountShow);
        showAmount(amountShow);
    }

    @OnClick({R.id.dialog_keypad_cancel, R.id.dialog_keypad_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_keypad_cancel:
                killApp();
                break;
            case R.id.dialog_keypad_ok:
                // An empty field is ignored, so OK does nothing until a code is entered; the
                // keypad is hidden before the presenter is asked to activate.
                if (!TextUtils.isEmpty(etInput.getText())) {
                    showKeypad(false);
                    getPresenter().activateWithCode(etInput.getText().toString());
                }
                break;
        }
    }

    @Override
    public void startApp(boolean isDownloadFiles) {
        Intent myIntent = new Intent(LoginActivity.this, CheckInActivity.class);
        // The flag travels as the "isDownloadFiles" extra, and finish removes the login screen so
        // going back from CheckInActivity does not return here.
        myIntent.putExtra("isDownloadFiles", isDownloadFiles);
        LoginActivity.this.startActivity(myIntent);
        LoginActivity.this.finish();
    }

    @Override
    @NonNull
    public LoginPresenter providePresenter() {
        return new LoginPresenter(this);
    }

    private void initDialogButtonsNoKeypad() {
        numberKeyboard.setListener(this);
        // Done, or a key event carrying Enter, submits the same way as the OK button when the
        // field is non-empty; returning false leaves the event unconsumed.
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) ||
                    actionId == EditorInfo.IME_ACTION_DONE) &&
                    !TextUtils.isEmpty(etInput.getText())) {
                showKeypad(false);
                getPresenter().activateWithCode(etInput.getText().toString());

            }
            return false;
        });

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Moving the caret to the end keeps it after the last digit after each keypad
                // setText; changing only the selection does not alter the text, so the watcher is
                // not triggered again.
                etInput.setSelection(etInput.getText().length());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    private void showAmount(String amount) {
        etInput.setText(amount);
    }

    private void showKeypad(boolean show) {
        if (show) {
            containerKeypad.setVisibility(View.VISIBLE);
        } else {
            containerKeypad.setVisibility(View.GONE);
        }
    }
}
