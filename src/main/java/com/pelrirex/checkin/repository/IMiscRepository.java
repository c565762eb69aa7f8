/*
 * Raw-typed repository contract for two separate jobs: issuing the next waiting-list number from a
 * counter model, and deleting a per-class collection under a parent key.
 */
package com.pelrirex.checkin.repository;

import com.pelrirex.checkin.model.WaitingListCounterModel;

import java.util.concurrent.ExecutionException;

public interface IMiscRepository extends IBaseRepository {
    int getNextWaitNumber(WaitingListCounterModel model, String parentKey) throws IllegalAccessException, InstantiationException, InterruptedException, ExecutionException;

    <T> void removeCollection (Class<T> clazz, String parentKey);
}
