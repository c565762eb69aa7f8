/*
 * Contract for packing customers into delimited DTO strings, unpacking them again, and building a
 * queue model from a stored queue record.
 */
package com.pelrirex.checkin.bl.foh;

import com.pelrirex.checkin.model.QueueBaseModel;
import com.pelrirex.checkin.model.QueueModel;
import com.pelrirex.checkin.model.SharedCustomerBaseModel;
import com.pelrirex.checkin.model.SharedCustomerDtoBaseModel;

public interface IDtoMakerBl {
    SharedCustomerDtoBaseModel makeCustomerString(SharedCustomerBaseModel customer);
    QueueBaseModel makeQueueBaseModel(QueueModel queueInfoBaseModel,String channels, String uid);
    /**
     * Expected to read back the form that makeCustomerString writes.
     */
    SharedCustomerBaseModel parseCustomer(SharedCustomerDtoBaseModel customerDtoBaseModel);
}
