/*
 * Contract for taking and releasing a LockModel under a parent key; lock reports with a boolean
 * whether it succeeded, while unLock returns nothing.
 */
package com.pelrirex.checkin.repository;

import com.pelrirex.checkin.model.LockModel;

import java.util.concurrent.ExecutionException;

public interface ILockRepository extends IBaseRepository<LockModel>{
    boolean lock(LockModel model, String parentKey) throws IllegalAccessException, InstantiationException, InterruptedException, ExecutionException;
    void unLock(LockModel model, String parentKey) throws IllegalAccessException, InstantiationException;

}
