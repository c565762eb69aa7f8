/*
 * Connects TechPagerFragment's fields to views in its layout, and routes taps on Back and Skip to
 * onViewClicked through debounced listeners. unbind clears these links again.
 */
package com.pelrirex.checkin.ui.checkin.fragments.techpager;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrirex.checkin.R;
import com.pelrirex.checkin.ui.view.LoopViewPager;

import me.relex.circleindicator.CircleIndicator;

public class TechPagerFragment_ViewBinding implements Unbinder {
  public TechPagerFragment target;

  public View tvBackView;

  public View tvSkipView;

  /**
   * The findRequired calls throw if an id is missing from the layout or has the wrong view type,
   * so a layout mismatch fails at bind time.
   */
  @UiThread
  public TechPagerFragment_ViewBinding(final TechPagerFragment target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", LoopViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener drops a tap that follows an earlier one too quickly, so a fast
    // double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSkip, "field 'tvSkip' and method 'onViewClicked'");
    // The fragment has no field for Skip; the cast only checks that its type is TextView.
    Utils.castView(view, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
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
    TechPagerFragment target = this.target;
    // A second call throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.indicator = null;
    target.tvBack = null;

    // The listeners are removed so that the views no longer point back to the fragment after
    // unbinding.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
  }
}
