/*
 * Attaches the four views of a tech card to a MyViewHolder's public fields by resource id, and
 * nulls them again on unbind. The holder is kept only between construction and the first unbind
 * call.
 */
package com.pelrirex.checkin.ui.checkin.fragments.techpager.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrirex.checkin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TechAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public TechAdapter.MyViewHolder target;

  @UiThread
  public TechAdapter$MyViewHolder_ViewBinding(TechAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup uses Butterknife's required-view helper, which fails at once if the layout lacks
    // the id or holds a view of another type. The string names the field in that error.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.imgTech = Utils.findRequiredViewAsType(source, R.id.imgTech, "field 'imgTech'", CircleImageView.class);
    target.tvTechName = Utils.findRequiredViewAsType(source, R.id.tvTechName, "field 'tvTechName'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TechAdapter.MyViewHolder target = this.target;
    // Because target is nulled below, a second unbind on the same binding throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.imgTech = null;
    target.tvTechName = null;
    target.cardView = null;
  }
}
