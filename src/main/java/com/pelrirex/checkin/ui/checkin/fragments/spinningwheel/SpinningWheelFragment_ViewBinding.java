/*
 * Connects the fragment's layout to its fields and handlers. The constructor looks up each id in
 * the inflated view, casts it to the expected widget type, stores it in the matching fragment
 * field, and makes the Done, Spin and Claim views call onViewClicked. unbind clears those fields
 * and detaches the click listeners.
 */
package com.pelrirex.checkin.ui.checkin.fragments.spinningwheel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrirex.checkin.R;

public class SpinningWheelFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  public SpinningWheelFragment target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  public View tvDoneView;

  public View tvSpinView;

  public View tvGetView;

  @UiThread
  public SpinningWheelFragment_ViewBinding(final SpinningWheelFragment target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong type, throws here with the quoted description, so
    // layout and fields must stay in step.
    view = Utils.findRequiredView(source, R.id.tvDone, "field 'tvDone' and method 'onViewClicked'");
    target.tvDone = Utils.castView(view, R.id.tvDone, "field 'tvDone'", TextView.class);
    tvDoneView = view;
    // A debouncing listener filters rapid repeated clicks before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    target.imgWheel = Utils.findRequiredViewAsType(source, R.id.img_wheel, "field 'imgWheel'", ImageView.class);
    target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tvDiscountAmount, "field 'tvDiscountAmount'", TextView.class);
    target.labelDiscount = Utils.findRequiredViewAsType(source, R.id.label_discount, "field 'labelDiscount'", TextView.class);
    target.containerWheelMessage = Utils.findRequiredViewAsType(source, R.id.container_wheel_message, "field 'containerWheelMessage'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSpin, "field 'tvSpin' and method 'onViewClicked'");
    // The Spin view has no field on the fragment; it is only looked up, type-checked, and given
    // the shared click handler.
    TextView tvSpin = Utils.castView(view, R.id.tvSpin, "field 'tvSpin'", TextView.class);
    tvSpinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGet, "field 'tvGet' and method 'onViewClicked'");
    target.tvGet = Utils.castView(view, R.id.tvGet, "field 'tvGet'", TextView.class);
    tvGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.containerLoserMessage = Utils.findRequiredViewAsType(source, R.id.container_loser_message, "field 'containerLoserMessage'", RelativeLayout.class);
    target.containerWinnerMessage = Utils.findRequiredViewAsType(source, R.id.container_winner_message, "field 'containerWinnerMessage'", RelativeLayout.class);
    target.imgPrize = Utils.findRequiredViewAsType(source, R.id.img_prize, "field 'imgPrize'", ImageView.class);
    target.containerImage = Utils.findRequiredViewAsType(source, R.id.container_image, "field 'containerImage'", LinearLayout.class);
    target.containerWheel = Utils.findRequiredViewAsType(source, R.id.container_wheel, "field 'containerWheel'", RelativeLayout.class);
    // Looked up and type-checked only, so the layout must still contain this container.
    LinearLayout containerSpin = Utils.findRequiredViewAsType(source, R.id.container_spin, "field 'containerSpin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing it; a second call therefore throws instead of
    // clearing again.
    SpinningWheelFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Only view fields are nulled; state such as the timer and the media player stays on the
    // fragment.
    target.tvDone = null;
    target.imgArrow = null;
    target.imgWheel = null;
    target.tvDiscountAmount = null;
    target.labelDiscount = null;
    target.containerWheelMessage = null;
    target.tvGet = null;
    target.containerLoserMessage = null;
    target.containerWinnerMessage = null;
    target.imgPrize = null;
    target.containerImage = null;
    target.containerWheel = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
    tvSpinView.setOnClickListener(null);
    tvSpinView = null;
    tvGetView.setOnClickListener(null);
    tvGetView = null;
  }
}
