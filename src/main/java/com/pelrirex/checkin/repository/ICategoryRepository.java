/*
 * Extends the shared repository contract for category models with getAll, which lists categories
 * under a given parent key.
 */
package com.pelrirex.checkin.repository;

import com.pelrirex.checkin.model.CategoryBaseModel;

import java.util.List;
import java.util.concurrent.ExecutionException;

public interface ICategoryRepository extends IBaseRepository<CategoryBaseModel> {
    List<CategoryBaseModel> getAll(final String parentKey) throws InterruptedException, ExecutionException;
}
