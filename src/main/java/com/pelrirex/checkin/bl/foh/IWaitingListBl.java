/*
 * Contract for creating a check-in entry for a customer and saving it together with a list of
 * objects. The save returns an int and reports an error message and an integer through out
 * parameters.
 */
package com.pelrirex.checkin.bl.foh;

import com.pelrirex.checkin.helper.ParmOut;
import com.pelrirex.checkin.model.SharedCustomerBaseModel;
import com.pelrirex.checkin.model.WaitingListBaseModel;

import java.util.List;
import java.util.concurrent.ExecutionException;

public interface IWaitingListBl {
    WaitingListBaseModel createCheckIn(SharedCustomerBaseModel customer);

    int saveWaitingList(List<Object> list, WaitingListBaseModel waitingListBaseModel, SharedCustomerBaseModel customer, ParmOut<String> errorMsg, ParmOut<Integer> n) throws InterruptedException, ExecutionException, IllegalAccessException, InstantiationException;
}
