/*
 * Copies the category text, the menu item text and the clickable container of a SearchViewHolder
 * out of its row view into the holder's fields, and unbind later clears them. Both text fields
 * must be RobotoTextView instances in the layout, or the lookup fails when the holder is built.
 */
package com.pelrirex.checkin.ui.dialog.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrirex.checkin.R;
import com.pelrirex.checkin.font.RobotoTextView;

public class DialogSelectListItemAdapter$SearchViewHolder_ViewBinding implements Unbinder {
  public DialogSelectListItemAdapter.SearchViewHolder target;

  @UiThread
  public DialogSelectListItemAdapter$SearchViewHolder_ViewBinding(
      DialogSelectListItemAdapter.SearchViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class throws at once, and the quoted field name appears in
    // the error, so layout mismatches show up when the row is first built.
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", RobotoTextView.class);
    target.tvMenuItem = Utils.findRequiredViewAsType(source, R.id.tvMenuItem, "field 'tvMenuItem'", RobotoTextView.class);
    target.containerDialogSelectItemSearch = Utils.findRequiredViewAsType(source, R.id.container_dialog_select_item_search, "field 'containerDialogSelectItemSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSelectListItemAdapter.SearchViewHolder target = this.target;
    // A second unbind on the same binding throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategory = null;
    target.tvMenuItem = null;
    target.containerDialogSelectItemSearch = null;
  }
}
