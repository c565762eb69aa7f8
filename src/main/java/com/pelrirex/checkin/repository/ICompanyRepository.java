/*
 * Extends the shared repository contract for company models with a getAll that lists them for a
 * given id key.
 */
package com.pelrirex.checkin.repository;

import com.pelrirex.checkin.model.SharedCompanyBaseModel;

import java.util.List;
import java.util.concurrent.ExecutionException;

public interface ICompanyRepository extends IBaseRepository<SharedCompanyBaseModel> {
    List<SharedCompanyBaseModel> getAll(final String id) throws InterruptedException, ExecutionException;
}
