/*
 * Extends the shared repository contract for SharedCustomerDtoBaseModel with getAll and
 * getCustomerByPhone, both reading under a parent key; the phone lookup returns a list, not one
 * model.
 */
package com.pelrirex.checkin.repository;

import com.pelrirex.checkin.model.SharedCustomerDtoBaseModel;

import java.util.List;
import java.util.concurrent.ExecutionException;

public interface ICustomerDtoRepository extends IBaseRepository<SharedCustomerDtoBaseModel>{
    List<SharedCustomerDtoBaseModel> getAll(final String parentKey) throws InterruptedException, ExecutionException;
    List<SharedCustomerDtoBaseModel> getCustomerByPhone(final String parentKey, String phoneNumber) throws InterruptedException, ExecutionException;
}
