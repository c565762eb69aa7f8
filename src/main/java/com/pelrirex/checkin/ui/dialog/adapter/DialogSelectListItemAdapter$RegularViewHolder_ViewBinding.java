/*
 * Copies the two child views a RegularViewHolder needs out of its row view into the holder's
 * fields, and unbind later clears those fields again.
 */
package com.pelrirex.checkin.ui.dialog.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrirex.checkin.R;

public class DialogSelectListItemAdapter$RegularViewHolder_ViewBinding implements Unbinder {
  public DialogSelectListItemAdapter.RegularViewHolder target;

  @UiThread
  public DialogSelectListItemAdapter$RegularViewHolder_ViewBinding(
      DialogSelectListItemAdapter.RegularViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id or it is not of the
    // given class, and the quoted field name goes into that error message.
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
    target.containerDialogSelectItem = Utils.findRequiredViewAsType(source, R.id.container_dialog_select_item, "field 'containerDialogSelectItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSelectListItemAdapter.RegularViewHolder target = this.target;
    // Each binding can be unbound only once, so a second unbind call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops the holder before clearing its fields, so neither object keeps a reference
    // to the other afterwards.
    this.target = null;

    target.tvItemName = null;
    target.containerDialogSelectItem = null;
  }
}
