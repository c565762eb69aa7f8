/*
 * Connects a check-in-done fragment to its layout with Butter Knife. The constructor looks up each
 * required view in the source view, casts it to the field's type and stores it on the fragment. It
 * also wires the done label's click to the fragment's onViewClicked. unbind reverses this,
 * clearing every stored reference and the click listener so the fragment no longer holds views.
 * The constructor must run before unbind, and unbind may run only once per binding.
 */
package com.pelrirex.checkin.ui.checkin.fragments.checkindone;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrirex.checkin.R;

public class CheckInDoneRangeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  public CheckInDoneRangeFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view it was attached to.
   */
  public View doneView;

  @UiThread
  public CheckInDoneRangeFragment_ViewBinding(final CheckInDoneRangeFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the id is absent from the layout,
    // so a missing view fails here during binding rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.tvDone, "field 'tvDone' and method 'onViewClicked'");
    target.tvDone = Utils.castView(view, R.id.tvDone, "field 'tvDone'", TextView.class);
    doneView = view;
    // The debouncing listener drops further taps until it re-enables itself on the main thread, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.viewProgressLine = Utils.findRequiredView(source, R.id.view_progress_line, "field 'viewProgressLine'");
    target.viewFullLine = Utils.findRequiredView(source, R.id.view_full_line, "field 'viewFullLine'");
    // Each findRequiredViewAsType both checks presence and casts; a view of the wrong class fails
    // the cast with the field's name in the message.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.containerMileStone1 = Utils.findRequiredViewAsType(source, R.id.container_mileStone1, "field 'containerMileStone1'", LinearLayout.class);
    target.containerMileStone2 = Utils.findRequiredViewAsType(source, R.id.container_mileStone2, "field 'containerMileStone2'", LinearLayout.class);
    target.containerMileStone3 = Utils.findRequiredViewAsType(source, R.id.container_mileStone3, "field 'containerMileStone3'", LinearLayout.class);
    target.tvWaitNumber = Utils.findRequiredViewAsType(source, R.id.tvWaitNumber, "field 'tvWaitNumber'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", TextView.class);
    // The progress container must be present in the layout, but it is not kept on the fragment.
    LinearLayout containerProgress = Utils.findRequiredViewAsType(source, R.id.container_progress, "field 'containerProgress'", LinearLayout.class);
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tvValue1, "field 'tvValue1'", TextView.class);
    target.tvPoint1 = Utils.findRequiredViewAsType(source, R.id.tvPoint1, "field 'tvPoint1'", TextView.class);
    target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tvValue2, "field 'tvValue2'", TextView.class);
    target.tvPoint2 = Utils.findRequiredViewAsType(source, R.id.tvPoint2, "field 'tvPoint2'", TextView.class);
    target.tvValue3 = Utils.findRequiredViewAsType(source, R.id.tvValue3, "field 'tvValue3'", TextView.class);
    target.tvPoint3 = Utils.findRequiredViewAsType(source, R.id.tvPoint3, "field 'tvPoint3'", TextView.class);
    target.tvValue4 = Utils.findRequiredViewAsType(source, R.id.tvValue4, "field 'tvValue4'", TextView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.tvPoint4 = Utils.findRequiredViewAsType(source, R.id.tvPoint4, "field 'tvPoint4'", TextView.class);
    target.containerMileStone4 = Utils.findRequiredViewAsType(source, R.id.container_mileStone4, "field 'containerMileStone4'", LinearLayout.class);
    target.tvValue5 = Utils.findRequiredViewAsType(source, R.id.tvValue5, "field 'tvValue5'", TextView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'img5'", ImageView.class);
    target.tvPoint5 = Utils.findRequiredViewAsType(source, R.id.tvPoint5, "field 'tvPoint5'", TextView.class);
    target.containerMileStone5 = Utils.findRequiredViewAsType(source, R.id.container_mileStone5, "field 'containerMileStone5'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInDoneRangeFragment target = this.target;
    // A second unbind call fails fast here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so this binding already reads as unbound if a later
    // step throws.
    this.target = null;

    // Mirrors the constructor's field assignments, so any field added to the binding needs a
    // matching null here.
    target.tvDone = null;
    target.viewProgressLine = null;
    target.viewFullLine = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.containerMileStone1 = null;
    target.containerMileStone2 = null;
    target.containerMileStone3 = null;
    target.tvWaitNumber = null;
    target.tvCustomerName = null;
    target.tvPoints = null;
    target.tvValue1 = null;
    target.tvPoint1 = null;
    target.tvValue2 = null;
    target.tvPoint2 = null;
    target.tvValue3 = null;
    target.tvPoint3 = null;
    target.tvValue4 = null;
    target.img4 = null;
    target.tvPoint4 = null;
    target.containerMileStone4 = null;
    target.tvValue5 = null;
    target.img5 = null;
    target.tvPoint5 = null;
    target.containerMileStone5 = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, which would
    // otherwise stay reachable through the view.
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
