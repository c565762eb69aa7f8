/*
 * Binds the done screen's views into the fragment and routes taps on the Done text to
 * onViewClicked; unbind clears the fragment's fields and detaches that click listener.
 */
package com.pelrirex.checkin.ui.checkin.fragments.checkindone;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrirex.checkin.R;

public class CheckInDoneFragment_ViewBinding implements Unbinder {
  public CheckInDoneFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's own field is cleared.
   */
  public View tvDoneView;

  @UiThread
  public CheckInDoneFragment_ViewBinding(final CheckInDoneFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tvDone, "field 'tvDone' and method 'onViewClicked'");
    target.tvDone = Utils.castView(view, R.id.tvDone, "field 'tvDone'", TextView.class);
    tvDoneView = view;
    // ButterKnife's debouncing listener drops further taps until the main thread has processed the
    // previous one, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvWaitNumber = Utils.findRequiredViewAsType(source, R.id.tvWaitNumber, "field 'tvWaitNumber'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", TextView.class);
    // These required lookups are held only in locals: binding still throws if the layout lacks any
    // of these ids, but nothing is assigned to the fragment.
    RecyclerView recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    LinearLayout containerReminders = Utils.findRequiredViewAsType(source, R.id.container_reminders, "field 'containerReminders'", LinearLayout.class);
    target.tvRedemptionValue = Utils.findRequiredViewAsType(source, R.id.tvRedemptionValue, "field 'tvRedemptionValue'", TextView.class);
    target.tvRequirePoints = Utils.findRequiredViewAsType(source, R.id.tvRequirePoints, "field 'tvRequirePoints'", TextView.class);
    target.tvRequirePointValue = Utils.findRequiredViewAsType(source, R.id.tvRequirePointValue, "field 'tvRequirePointValue'", TextView.class);
    RelativeLayout containerPoints = Utils.findRequiredViewAsType(source, R.id.container_points, "field 'containerPoints'", RelativeLayout.class);
    TextView tvRedemptionMessage = Utils.findRequiredViewAsType(source, R.id.tvRedemptionMessage, "field 'tvRedemptionMessage'", TextView.class);
    RelativeLayout containerPointsValue = Utils.findRequiredViewAsType(source, R.id.container_points_value, "field 'containerPointsValue'", RelativeLayout.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInDoneFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDone = null;
    target.tvWaitNumber = null;
    target.tvPoints = null;
    target.tvRedemptionValue = null;
    target.tvRequirePoints = null;
    target.tvRequirePointValue = null;
    target.tvCustomerName = null;

    // The listener is removed from the view itself because the anonymous listener holds a
    // reference to the fragment.
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
  }
}
