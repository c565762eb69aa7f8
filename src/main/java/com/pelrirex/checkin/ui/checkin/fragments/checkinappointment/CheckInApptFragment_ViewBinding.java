/*
 * Connects CheckInApptFragment's annotated fields and click handler to views in its inflated
 * layout, and undoes that on unbind. The constructor looks up each required view by id and stores
 * tvBack, lvAppointment, tvTitle and containerAppointmentList on the target. Clicks on Back, No
 * and Yes are routed through debounced listeners to onViewClicked, and unbind clears both the
 * target's fields and those listeners.
 */
package com.pelrirex.checkin.ui.checkin.fragments.checkinappointment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrirex.checkin.R;

public class CheckInApptFragment_ViewBinding implements Unbinder {
	public CheckInApptFragment target;

	/**
	 * The clickable views are kept so unbind can remove their listeners. No and Yes are held only
	 * here, since the fragment has no fields for them.
	 */
	public View tvBackView;
	public View tvNoView;
	public View tvYesView;

	@UiThread
	public CheckInApptFragment_ViewBinding(final CheckInApptFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws when the id is missing from the layout, and this message names
		// the field and method in that error.
		view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onViewClicked'");
		target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
		tvBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.lvAppointment = Utils.findRequiredViewAsType(source, R.id.lvAppointment, "field 'lvAppointment'", ListView.class);
		view = Utils.findRequiredView(source, R.id.tvNo, "field 'tvNo' and method 'onViewClicked'");
		// Checks that the view is a TextView without storing it on the target.
		Utils.castView(view, R.id.tvNo, "field 'tvNo'", TextView.class);
		tvNoView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvYes, "field 'tvYes' and method 'onViewClicked'");
		Utils.castView(view, R.id.tvYes, "field 'tvYes'", TextView.class);
		tvYesView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		target.containerAppointmentList = Utils.findRequiredViewAsType(source, R.id.container_appointment_list, "field 'containerAppointmentList'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CheckInApptFragment target = this.target;
		// A second unbind throws, because the first one clears target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvBack = null;
		target.lvAppointment = null;
		target.tvTitle = null;
		target.containerAppointmentList = null;

		tvBackView.setOnClickListener(null);
		tvBackView = null;
		tvNoView.setOnClickListener(null);
		tvNoView = null;
		tvYesView.setOnClickListener(null);
		tvYesView = null;
	}
}
