/*
 * Binds the advertise activity's video player, progress bar and exit image by id from a root view
 * and routes debounced taps on the exit image to onViewClicked. unbind undoes all of this once.
 */
package com.pelrirex.checkin.ui.advertise;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pelrirex.checkin.R;

public class AdvertiseActivity_ViewBinding implements Unbinder {
  public AdvertiseActivity target;

  public View viewImgExit;

  @UiThread
  public AdvertiseActivity_ViewBinding(AdvertiseActivity target) {
    // Defaults the root to the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertiseActivity_ViewBinding(final AdvertiseActivity target, View source) {
    this.target = target;

    View view;
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", PlayerView.class);
    target.viewProgress = Utils.findRequiredViewAsType(source, R.id.viewProgress, "field 'viewProgress'", ProgressBar.class);
    // The exit image is fetched once as a plain View so that the same reference is cast into the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.imgExit, "field 'imgExit' and method 'onViewClicked'");
    target.imgExit = Utils.castView(view, R.id.imgExit, "field 'imgExit'", ImageView.class);
    viewImgExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertiseActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.viewProgress = null;
    target.imgExit = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewImgExit.setOnClickListener(null);
    viewImgExit = null;
  }
}
