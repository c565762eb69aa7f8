/*
 * Holds the appointment and customer chosen for this step, plus the callback into the check-in
 * flow. When a view attaches, it first calls initialize with the check-in tablet's screen timeout
 * from the shared lookup data. It then calls loadAppointment with the appointment's services and
 * the full employee list, so the countdown is already running before the list is shown.
 */
package com.pelrirex.checkin.ui.checkin.fragments.checkinappointment;

import androidx.annotation.NonNull;

import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.model.SharedCustomerBaseModel;
import com.pelrirex.checkin.model.dto.AppointmentParm;
import com.pelrirex.checkin.ui.checkin.CheckInPresenter;
import com.pelrirex.checkin.ui.helpers.PFTiPresenter;

import net.grandcentrix.thirtyinch.TiView;

public class CheckInApptPresenter extends PFTiPresenter {
	/**
	 * Typed as CallBackListener; the constructor assigns a CheckInPresenter here, so that class
	 * implements this interface.
	 */
	public CallBackListener checkInPresenter;
	public AppointmentParm appointmentParm;
	public SharedCustomerBaseModel customerRec;

	public CheckInApptPresenter(CheckInPresenter checkInPresenter, AppointmentParm appointmentParm, SharedCustomerBaseModel customerRec) {
		this.checkInPresenter = checkInPresenter;
		this.customerRec = customerRec;
		this.appointmentParm = appointmentParm;
	}

	@Override
	public void attachView(@NonNull final TiView view) {
		// The attached view must implement CheckInApptView, or this cast throws.
		final CheckInApptView v = (CheckInApptView) view;
		super.attachView(v);
		v.initialize(POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getScreenTimeOut());
		// appointmentParm must be non-null at this point, since its services are read
		// unconditionally.
		v.loadAppointment(appointmentParm.getAppointmentServiceModels(),POSApplication.lookupWrapper.getLookUpEmployee().getEmployeeBaseModels());
	}

	/**
	 * The fragment calls these for Yes, No, and Back or timeout.
	 */
	public interface CallBackListener {
		void checkInApptYes(AppointmentParm appointmentParm, SharedCustomerBaseModel customerRec);

		void checkInApptNo(AppointmentParm appointmentParm, SharedCustomerBaseModel customerRec);

		void checkInApptBack();

	}

}
