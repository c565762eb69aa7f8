/*
 * Extends the shared repository contract for profile models with getAll, which lists them under a
 * parent key.
 */
package com.pelrirex.checkin.repository;

import com.pelrirex.checkin.model.ProfileBaseModel;

import java.util.List;
import java.util.concurrent.ExecutionException;

public interface IProfileRepository extends IBaseRepository<ProfileBaseModel> {
    List<ProfileBaseModel> getAll(final String parentKey) throws InterruptedException, ExecutionException;
}
