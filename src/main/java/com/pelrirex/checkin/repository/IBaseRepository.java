/*
 * Sets the common contract that the typed repository interfaces extend: reads, single and batched
 * saves, network toggling, and live lookups delivered through ICallBackService with matching
 * listener removal. T fixes the entity type, and methods taking Class<T> receive it again at
 * runtime, since type parameters are erased.
 */
package com.pelrirex.checkin.repository;

import com.pelrirex.checkin.bl.lookup.ICallBackService;
import com.pelrirex.checkin.model.Jobs.JobCombo;

import java.util.List;
import java.util.concurrent.ExecutionException;

public interface IBaseRepository<T> {
    List<T>  getAll(String uid, Class<T> target) throws IllegalAccessException, InstantiationException, InterruptedException, ExecutionException;
    T        findById(String key, String uid, Class<T> target);
    void     delete(T entity, String uid);
    String   save(T entity, String uid, String refrenceDocId) throws Exception;
    void     saveBatchAsync(List<Object> entities, String uid, String refrenceDocId) throws Exception;
    JobCombo saveBatchCombo(JobCombo models, String uid, String refrenceDocId) throws Exception;
    /**
     * saveBatch and saveBatchAsync take List<Object> rather than List<T>, so a batch is not
     * limited to this repository's entity type.
     */
    List<Object> saveBatch(List<Object> entities, String uid, String refrenceDocId) throws Exception;
    void     saveBatchComboAsync(JobCombo job, String uid, String refrenceDocId) throws Exception;
    boolean  turnOffNetwork() throws InterruptedException, ExecutionException;
    boolean  turnOnNetwork() throws InterruptedException, ExecutionException;
    void     loadLookUps(ICallBackService<List<T>> callback, Class<T> target, String uid) throws IllegalAccessException, InstantiationException;
    void     removeListener();
    void     removeQueryListener();
}
