/*
 * Binds the shared repository contract to QueueModel without adding any methods.
 */
package com.pelrirex.checkin.repository;

import com.pelrirex.checkin.model.QueueModel;

public interface IQueueRtRepository extends IBaseRepository<QueueModel> {
}
