/*
 * Binds the category fragment's views from its inflated layout and sends taps on Back and Skip to
 * the fragment's onViewClicked through debouncing click listeners; unbind undoes this once.
 */
package com.pelrirex.checkin.ui.checkin.fragments.categorypager;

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

public class CategoryPagerFragment_ViewBinding implements Unbinder {
  public CategoryPagerFragment target;

  public View tvBackView;

  public View tvSkipView;

  @UiThread
  public CategoryPagerFragment_ViewBinding(final CategoryPagerFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout or the view has the wrong
    // type.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", LoopViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSkip, "field 'tvSkip' and method 'onViewClicked'");
    // Skip is not stored on the fragment; it is only type-checked here and kept in this class so
    // its listener can be cleared later.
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
    CategoryPagerFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.indicator = null;
    target.tvBack = null;

    // Removing the listeners drops their reference to the fragment, so the released views no
    // longer hold it.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
  }
}
