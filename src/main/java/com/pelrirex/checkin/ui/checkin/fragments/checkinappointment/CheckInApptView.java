/*
 * The contract the presenter uses to drive the appointment screen: start the timeout with a given
 * number of seconds, and show the appointment services together with the employee list.
 */
package com.pelrirex.checkin.ui.checkin.fragments.checkinappointment;

import com.pelrirex.checkin.model.AppointmentServiceModel;
import com.pelrirex.checkin.model.EmployeeBaseModel;
import com.pelrirex.checkin.ui.helpers.PFTiView;

import java.util.List;

import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThread;

public interface CheckInApptView extends PFTiView {
	/**
	 * CallOnMainThread makes ThirtyInch deliver this call on the main thread, where the timer and
	 * interaction listener are set up.
	 */
	@CallOnMainThread
	void initialize(int screenTimeOut);

	void loadAppointment(List<AppointmentServiceModel> appointmentServiceModels, List<EmployeeBaseModel> employeeBaseModels);

}
