/*
 * Extends the shared repository contract for survey-queue models with three list reads under a
 * parent key: all entries, entries for one ticket id, and entries for one waiting-list id.
 */
package com.pelrirex.checkin.repository;

import com.pelrirex.checkin.model.SendSurveyQueueBaseModel;

import java.util.List;
import java.util.concurrent.ExecutionException;

public interface ISendSurveyQueueRepository extends IBaseRepository<SendSurveyQueueBaseModel>{
    List<SendSurveyQueueBaseModel> getAll(final String parentKey) throws InterruptedException, ExecutionException;
    List<SendSurveyQueueBaseModel> getByTicketId(final String parentKey, String ticketId) throws InterruptedException, ExecutionException;
    List<SendSurveyQueueBaseModel> getByWaitingListId(final String parentKey, String waitingListId) throws InterruptedException, ExecutionException;
}
