/*
 * Extends the shared repository contract for waiting-list models. getAll lists every entry under a
 * parent key, and getWaitingList lists those for a date. setListener registers a callback with a
 * date and a parent key.
 */
package com.pelrirex.checkin.repository;

import com.pelrirex.checkin.bl.lookup.ICallBackService;
import com.pelrirex.checkin.model.WaitingListBaseModel;

import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

public interface IWaitingListRepository extends IBaseRepository<WaitingListBaseModel> {
    List<WaitingListBaseModel> getAll(final String parentKey) throws InterruptedException, ExecutionException;
    List<WaitingListBaseModel> getWaitingList(Date date, String parentKey) throws InterruptedException, ExecutionException;
    void setListener(ICallBackService<List<WaitingListBaseModel>> callBack, Date today, String parentKey);
}
