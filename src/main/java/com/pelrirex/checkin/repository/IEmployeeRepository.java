/*
 * Extends the shared repository contract for employee models with getAll, which lists them under a
 * parent key.
 */
package com.pelrirex.checkin.repository;

import com.pelrirex.checkin.model.EmployeeBaseModel;

import java.util.List;
import java.util.concurrent.ExecutionException;

public interface IEmployeeRepository extends IBaseRepository<EmployeeBaseModel>{
    List<EmployeeBaseModel> getAll(final String parentKey) throws InterruptedException, ExecutionException;

}
