/*
 * Declares app-info reads beyond the base contract: getAll takes no uid, and setListener takes
 * only a callback, with no uid, date or class.
 */
package com.pelrirex.checkin.repository;

import com.pelrirex.checkin.bl.lookup.ICallBackService;
import com.pelrirex.checkin.model.AppInfoBaseModel;

import java.util.List;
import java.util.concurrent.ExecutionException;

public interface IAppInfoRepository extends IBaseRepository<AppInfoBaseModel> {
	List<AppInfoBaseModel> getAll() throws InterruptedException, ExecutionException;

	void setListener(ICallBackService<List<AppInfoBaseModel>> callback);
}
