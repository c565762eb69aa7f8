/*
 * Extends the shared repository contract for scheduler models with getAll, which lists them under
 * a parent key.
 */
package com.pelrirex.checkin.repository;

import com.pelrirex.checkin.model.SchedulerBaseModel;

import java.util.List;
import java.util.concurrent.ExecutionException;

public interface ISchedulerRepository extends IBaseRepository<SchedulerBaseModel>{
    List<SchedulerBaseModel> getAll(final String parentKey) throws InterruptedException, ExecutionException ;
}
