/*
 * Binds the Done text, wait number and message views of the shorter done screen, sending Done taps
 * through a debouncing listener to onViewClicked; unbind clears the three fields and detaches the
 * listener.
 */
package com.pelrirex.checkin.ui.checkin.fragments.checkindone;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrirex.checkin.R;

public class CheckInDoneNoneFragment_ViewBinding implements Unbinder {
  public CheckInDoneNoneFragment target;

  /**
   * Held so unbind can clear the click listener, which captures the fragment.
   */
  public View tvDoneView;

  @UiThread
  public CheckInDoneNoneFragment_ViewBinding(final CheckInDoneNoneFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is of another type.
    view = Utils.findRequiredView(source, R.id.tvDone, "field 'tvDone' and method 'onViewClicked'");
    target.tvDone = Utils.castView(view, R.id.tvDone, "field 'tvDone'", TextView.class);
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvWaitNumber = Utils.findRequiredViewAsType(source, R.id.tvWaitNumber, "field 'tvWaitNumber'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInDoneNoneFragment target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDone = null;
    target.tvWaitNumber = null;
    target.tvCustomerName = null;

    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
  }
}
