/*
 * Declares appointment-service reads filtered by a date and a uid, both as a one-off list and
 * through a callback listener.
 */
package com.pelrirex.checkin.repository;

import com.pelrirex.checkin.bl.lookup.ICallBackService;
import com.pelrirex.checkin.model.AppointmentServiceModel;

import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

public interface IAppointmentServiceRtRepository extends IBaseRepository<AppointmentServiceModel> {
	List<AppointmentServiceModel> getTodayAndFuture(Date now, String uid) throws IllegalAccessException, InstantiationException, InterruptedException, ExecutionException;

	/**
	 * Declares IllegalAccessException and InstantiationException, the exceptions thrown when
	 * target is instantiated reflectively.
	 */
	void setListener(ICallBackService<List<AppointmentServiceModel>> callback, Class<AppointmentServiceModel> target, Date date, String uid) throws IllegalAccessException, InstantiationException;
}
