/*
 * Extends the shared repository contract for ECorpCustomerBaseModel with three reads under a
 * parent key: all entries, entries matching an id, and entries matching a phone number, each
 * returned as a list.
 */
package com.pelrirex.checkin.repository;

import com.pelrirex.checkin.model.ECorpCustomerBaseModel;

import java.util.List;
import java.util.concurrent.ExecutionException;

public interface ICorpCustomerRepository extends IBaseRepository<ECorpCustomerBaseModel> {
    List<ECorpCustomerBaseModel> getAll(final String parentKey) throws InterruptedException, ExecutionException;
    List<ECorpCustomerBaseModel> getById(final String parentKey, String id) throws InterruptedException, ExecutionException;
    List<ECorpCustomerBaseModel> getByPhone(String parentKey, String phoneNumber) throws InterruptedException, ExecutionException;
}
