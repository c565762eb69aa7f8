/*
 * Declares advertising reads beyond the shared base contract: a getAll scoped only by uid.
 */
package com.pelrirex.checkin.repository;

import com.pelrirex.checkin.model.EAdvertisingBaseModel;

import java.util.List;
import java.util.concurrent.ExecutionException;

public interface IAdvertisingRepository extends IBaseRepository<EAdvertisingBaseModel> {
	List<EAdvertisingBaseModel> getAll(String uid) throws InterruptedException, ExecutionException;
}
