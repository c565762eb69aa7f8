/*
 * Connects LoginActivity's @BindView fields and its @OnClick handler to the views of a layout, and
 * undoes that on unbind. The constructor looks up each required view in the source and wires the
 * cancel and OK buttons to onViewClicked through debouncing listeners. It keeps those two button
 * views so that unbind can detach their listeners and clear every bound field.
 */
package com.pelrirex.checkin.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davidmiguel.numberkeyboard.NumberKeyboard;
import com.pelrirex.checkin.R;
import com.pelrirex.checkin.font.MaterialDesignIconsTextView;
import com.pelrirex.checkin.font.RobotoTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  public View view7f0900c1;

  public View view7f0900c2;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit source the activity's decor view is searched, so this must run after
    // setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", MaterialDesignIconsTextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
    target.numberKeyboard = Utils.findRequiredViewAsType(source, R.id.numberKeyboard, "field 'numberKeyboard'", NumberKeyboard.class);
    view = Utils.findRequiredView(source, R.id.dialog_keypad_cancel, "field 'dialogKeypadCancel' and method 'onViewClicked'");
    // castView only checks that the button is a RobotoTextView; the cast result is not stored.
    Utils.castView(view, R.id.dialog_keypad_cancel, "field 'dialogKeypadCancel'", RobotoTextView.class);
    view7f0900c1 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_keypad_ok, "field 'dialogKeypadOk' and method 'onViewClicked'");
    Utils.castView(view, R.id.dialog_keypad_ok, "field 'dialogKeypadOk'", RobotoTextView.class);
    view7f0900c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.containerKeypad = Utils.findRequiredViewAsType(source, R.id.container_keypad, "field 'containerKeypad'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitle = null;
    target.etInput = null;
    target.numberKeyboard = null;
    target.containerKeypad = null;

    view7f0900c1.setOnClickListener(null);
    view7f0900c1 = null;
    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
  }
}
