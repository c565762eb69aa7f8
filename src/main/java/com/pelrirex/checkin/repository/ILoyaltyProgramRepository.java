/*
 * Extends the shared repository contract for loyalty program models with getAll, which lists them
 * under a parent key.
 */
package com.pelrirex.checkin.repository;

import com.pelrirex.checkin.model.LoyaltyProgramBaseModel;

import java.util.List;
import java.util.concurrent.ExecutionException;

public interface ILoyaltyProgramRepository extends IBaseRepository<LoyaltyProgramBaseModel>{
    List<LoyaltyProgramBaseModel> getAll(final String parentKey) throws InterruptedException, ExecutionException;

}
