/*
 * Contract for saving mixed model batches with credentials, as plain lists or as add/remove
 * JobCombo pairs, each in blocking and Async forms; DBService implements it.
 */
package com.pelrirex.checkin.services;

import com.pelrirex.checkin.model.Jobs.JobCombo;

import java.util.List;

public interface IDBService {
    List<Object> saveBatch(List<Object> items, String apiLoginId, String transactionKey) throws Exception;

    void saveBatchAsync(List<Object> items, String apiLoginId, String transactionKey) throws Exception;

    JobCombo saveBatchCombo(JobCombo jobCombo, String apiLoginId, String transactionKey) throws Exception;

    void saveBatchComboAsync(JobCombo jobCombo, String apiLoginId, String transactionKey) throws Exception;
}
