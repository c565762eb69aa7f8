/*
 * Wires CheckInActivity to its layout. The constructor finds each view by id in the source view,
 * casts it, stores it on the activity's fields, and attaches a debouncing listener that forwards
 * clicks on six views to target.onViewClicked. The clickable views are also kept in this object's
 * view_ fields so unbind can later null every activity field and detach each listener. Binding
 * must happen after the layout is set, and unbind may run only once because a second call throws.
 */
package com.pelrirex.checkin.ui.checkin;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davidmiguel.numberkeyboard.NumberKeyboard;
import com.pelrirex.checkin.R;
import com.pelrirex.checkin.ui.view.ViewFlipperIndicator;

/**
 * Binds CheckInActivity's fields and routes its six clickable views to onViewClicked.
 */
public class CheckInActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, and unbind checks it first, so it marks whether bindings are live.
   */
  public CheckInActivity target;

  public View view_img_prev;

  public View view_img_next;

  public View view_tvCheckIn;

  public View view_tvBackSpace;

  public View view_imgExit;

  public View view_imgStoreLogo;

  @UiThread
  public CheckInActivity_ViewBinding(CheckInActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have called
    // setContentView or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckInActivity_ViewBinding(final CheckInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent from the layout. castView throws when the view has another type, so layout ids and
    // field types must stay in step.
    target.tvPleaseSignIn = Utils.findRequiredViewAsType(source, R.id.tvPleaseSignIn, "field 'tvPleaseSignIn'", TextView.class);
    target.tvInternetStatus = Utils.findRequiredViewAsType(source, R.id.tvInternetStatus, "field 'tvInternetStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgStoreLogo, "field 'imgStoreLogo' and method 'onViewClicked'");
    target.imgStoreLogo = Utils.castView(view, R.id.imgStoreLogo, "field 'imgStoreLogo'", ImageView.class);
    view_imgStoreLogo = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has run its
    // re-enable post, so a quick double tap reaches onViewClicked once. The listener captures
    // target, which keeps the activity reachable until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.numberKeyboard = Utils.findRequiredViewAsType(source, R.id.numberKeyboard, "field 'numberKeyboard'", NumberKeyboard.class);
    target.containerCheckIn = Utils.findRequiredViewAsType(source, R.id.container_check_in, "field 'containerCheckIn'", LinearLayout.class);
    target.containerCheckInButton = Utils.findRequiredViewAsType(source, R.id.container_check_in_button, "field 'containerCheckInButton'", LinearLayout.class);
    target.containerChildScreen = Utils.findRequiredViewAsType(source, R.id.container_child_screen, "field 'containerChildScreen'", FrameLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBackSpace, "field 'tvBackSpace' and method 'onViewClicked'");
    target.tvBackSpace = Utils.castView(view, R.id.tvBackSpace, "field 'tvBackSpace'", TextView.class);
    view_tvBackSpace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.containerFlipper = Utils.findRequiredViewAsType(source, R.id.container_flipper, "field 'containerFlipper'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_prev, "field 'imgPrev' and method 'onViewClicked'");
    target.imgPrev = Utils.castView(view, R.id.img_prev, "field 'imgPrev'", ImageView.class);
    view_img_prev = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "field 'imgNext' and method 'onViewClicked'");
    target.imgNext = Utils.castView(view, R.id.img_next, "field 'imgNext'", ImageView.class);
    view_img_next = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flipper1 = Utils.findRequiredViewAsType(source, R.id.flipper1, "field 'flipper1'", ViewFlipperIndicator.class);
    target.containerKeypad = Utils.findRequiredViewAsType(source, R.id.container_keypad, "field 'containerKeypad'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCheckIn, "field 'tvCheckIn' and method 'onViewClicked'");
    target.tvCheckIn = Utils.castView(view, R.id.tvCheckIn, "field 'tvCheckIn'", TextView.class);
    view_tvCheckIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.containerMain = Utils.findRequiredViewAsType(source, R.id.container_main, "field 'containerMain'", LinearLayout.class);
    // imgExit has no activity field, only a click route. Its view is kept in view_imgExit purely
    // so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.imgExit, "method 'onViewClicked'");
    view_imgExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail fast instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPleaseSignIn = null;
    target.tvInternetStatus = null;
    target.imgStoreLogo = null;
    target.imgLogo = null;
    target.tvVersion = null;
    target.numberKeyboard = null;
    target.containerCheckIn = null;
    target.containerCheckInButton = null;
    target.containerChildScreen = null;
    target.tvPhone = null;
    target.tvBackSpace = null;
    target.containerFlipper = null;
    target.imgPrev = null;
    target.imgNext = null;
    target.flipper1 = null;
    target.containerKeypad = null;
    target.tvCheckIn = null;
    target.containerMain = null;

    // Detaching the listeners drops the views' references to the activity held through the
    // captured target. Nulling the view_ fields afterwards releases the views from this binder.
    view_img_prev.setOnClickListener(null);
    view_img_prev = null;
    view_img_next.setOnClickListener(null);
    view_img_next = null;
    view_tvCheckIn.setOnClickListener(null);
    view_tvCheckIn = null;
    view_tvBackSpace.setOnClickListener(null);
    view_tvBackSpace = null;
    view_imgExit.setOnClickListener(null);
    view_imgExit = null;
    view_imgStoreLogo.setOnClickListener(null);
    view_imgStoreLogo = null;
  }
}
