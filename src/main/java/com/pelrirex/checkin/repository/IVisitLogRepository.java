/*
 * Extends the shared repository contract for visit logs. getCustomerVisitLog lists one customer's
 * entries for a bizId under a parent key. setListener registers a callback for visit-log lists
 * from a given date.
 */
package com.pelrirex.checkin.repository;

import com.pelrirex.checkin.bl.lookup.ICallBackService;
import com.pelrirex.checkin.model.VisitLogModel;

import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

public interface IVisitLogRepository extends IBaseRepository<VisitLogModel>{
    List<VisitLogModel> getCustomerVisitLog(final String parentKey, String bizId, String customerId)
            throws IllegalAccessException, InstantiationException, InterruptedException, ExecutionException;

    void setListener(ICallBackService<List<VisitLogModel>> callBackService, Class<VisitLogModel> modelClass, Date from, String parentKey) throws IllegalAccessException, InstantiationException;

}
