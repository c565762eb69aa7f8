/*
 * Binds and releases the views of one appointment row holder: the constructor looks up each id
 * inside the row view and stores the result in the holder's fields, and unbind clears them again.
 */
package com.pelrirex.checkin.ui.checkin.fragments.checkinappointment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrirex.checkin.R;

public class CheckInApptAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CheckInApptAdapter.ViewHolder target;

  @UiThread
  public CheckInApptAdapter$ViewHolder_ViewBinding(CheckInApptAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the row or the view has another type,
    // so the row layout must contain all four.
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInApptAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemName = null;
    target.tvTime = null;
    target.tvNickName = null;
    target.viewDivider = null;
  }
}
