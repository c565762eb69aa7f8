/*
 * Connects the fragment's layout to its public view fields by resource id and sends taps on the
 * DONE label to onViewClicked. The constructor runs once per inflated view and fills every field;
 * unbind clears them all and detaches the click listener. The fragment keeps this object as its
 * Unbinder and calls unbind from onDestroyView. After that call, the fragment's fields are null
 * until the next binding.
 */
package com.pelrirex.checkin.ui.checkin.fragments.checkindone;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrirex.checkin.R;

/**
 * One instance exists per bound view. After unbind it keeps no reference to the fragment or its
 * views.
 */
public class CheckInDonePerVisitFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A second call to unbind detects this and throws.
     */
    public CheckInDonePerVisitFragment target;
    /**
     * The DONE view is kept here so unbind can remove its click listener once the fragment's field
     * is null.
     */
    public View viewTvDone;

    @UiThread
    public CheckInDonePerVisitFragment_ViewBinding(final CheckInDonePerVisitFragment target, View source) {
        this.target = target;
        View view;
        // The DONE label is looked up as a plain View, so one reference can take the listener and
        // also be cast into the field. A missing id makes the lookup fail, and the quoted text
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tvDone, "field 'tvDone' and method 'onViewClicked'");
        target.tvDone = Utils.castView(view, R.id.tvDone, "field 'tvDone'", TextView.class);
        viewTvDone = view;
        // A debouncing listener drops taps that come in rapid succession, so a quick double tap
        // does not end the check-in twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Each remaining field is looked up and cast in one step. A missing view or a view of the
        // wrong type fails at bind time, with the quoted field name in the error.
        target.tvWaitNumber = Utils.findRequiredViewAsType(source, R.id.tvWaitNumber, "field 'tvWaitNumber'", TextView.class);
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
        target.tvMaxPoints = Utils.findRequiredViewAsType(source, R.id.tvMaxPoints, "field 'tvMaxPoints'", TextView.class);
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.img5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'img5'", ImageView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
        target.img6 = Utils.findRequiredViewAsType(source, R.id.img6, "field 'img6'", ImageView.class);
        target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
        target.img7 = Utils.findRequiredViewAsType(source, R.id.img7, "field 'img7'", ImageView.class);
        target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
        target.img8 = Utils.findRequiredViewAsType(source, R.id.img8, "field 'img8'", ImageView.class);
        target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
        target.img9 = Utils.findRequiredViewAsType(source, R.id.img9, "field 'img9'", ImageView.class);
        target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv9, "field 'tv9'", TextView.class);
        target.img10 = Utils.findRequiredViewAsType(source, R.id.img10, "field 'img10'", ImageView.class);
        target.containerImg10 = Utils.findRequiredViewAsType(source, R.id.container_img10, "field 'containerImg10'", FrameLayout.class);
        target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", TextView.class);
        target.container1 = Utils.findRequiredViewAsType(source, R.id.container1, "field 'container1'", RelativeLayout.class);
        target.container2 = Utils.findRequiredViewAsType(source, R.id.container2, "field 'container2'", RelativeLayout.class);
        target.container3 = Utils.findRequiredViewAsType(source, R.id.container3, "field 'container3'", RelativeLayout.class);
        target.container4 = Utils.findRequiredViewAsType(source, R.id.container4, "field 'container4'", RelativeLayout.class);
        target.container5 = Utils.findRequiredViewAsType(source, R.id.container5, "field 'container5'", RelativeLayout.class);
        target.container6 = Utils.findRequiredViewAsType(source, R.id.container6, "field 'container6'", RelativeLayout.class);
        target.container7 = Utils.findRequiredViewAsType(source, R.id.container7, "field 'container7'", RelativeLayout.class);
        target.container8 = Utils.findRequiredViewAsType(source, R.id.container8, "field 'container8'", RelativeLayout.class);
        target.container9 = Utils.findRequiredViewAsType(source, R.id.container9, "field 'container9'", RelativeLayout.class);
        target.container10 = Utils.findRequiredViewAsType(source, R.id.container10, "field 'container10'", RelativeLayout.class);
        target.containerImg5 = Utils.findRequiredViewAsType(source, R.id.container_img5, "field 'containerImg5'", FrameLayout.class);
        target.tvRewardMessage = Utils.findRequiredViewAsType(source, R.id.tvRewardMessage, "field 'tvRewardMessage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckInDonePerVisitFragment target = this.target;
        // Guards against a second unbind; the fragment unbinds once per onDestroyView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's reference is cleared first, so the guard above also holds if a later step
        // fails.
        this.target = null;
        // After this, fragment code that runs late, such as timer ticks or presenter callbacks,
        // sees null views. showMDoneMessage checks tvCustomerName for this reason.
        target.tvDone = null;
        target.tvWaitNumber = null;
        target.tvCustomerName = null;
        target.tvMaxPoints = null;
        target.img1 = null;
        target.tv1 = null;
        target.img2 = null;
        target.tv2 = null;
        target.img3 = null;
        target.tv3 = null;
        target.img4 = null;
        target.tv4 = null;
        target.img5 = null;
        target.tv5 = null;
        target.img6 = null;
        target.tv6 = null;
        target.img7 = null;
        target.tv7 = null;
        target.img8 = null;
        target.tv8 = null;
        target.img9 = null;
        target.tv9 = null;
        target.img10 = null;
        target.containerImg10 = null;
        target.tvPoints = null;
        target.container1 = null;
        target.container2 = null;
        target.container3 = null;
        target.container4 = null;
        target.container5 = null;
        target.container6 = null;
        target.container7 = null;
        target.container8 = null;
        target.container9 = null;
        target.container10 = null;
        target.containerImg5 = null;
        target.tvRewardMessage = null;
        // Detaching the listener stops the DONE view from keeping a reference to the fragment
        // through the click callback.
        viewTvDone.setOnClickListener(null);
        viewTvDone = null;
    }
}
