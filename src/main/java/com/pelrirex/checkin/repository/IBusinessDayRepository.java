/*
 * Declares business-day reads scoped by uid, on top of the shared base contract.
 */
package com.pelrirex.checkin.repository;

import com.pelrirex.checkin.model.BusinessDayBaseModel;

import java.util.List;
import java.util.concurrent.ExecutionException;

public interface IBusinessDayRepository extends IBaseRepository<BusinessDayBaseModel> {
    List<BusinessDayBaseModel>   getAll(String uid) throws InterruptedException, ExecutionException;
}
