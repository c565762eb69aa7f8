/*
 * Contract for the customer, ticket, appointment, notification and subscription-credit calls
 * against the POS API, plus a raw file download. Apart from downloadFile, every method takes the
 * key to send as a parameter and returns the server's RestResponseObject wrapper, so no stored key
 * is needed to call them.
 */
package com.pelrirex.checkin.repository.api;

import com.pelrirex.checkin.model.AutoReminder;
import com.pelrirex.checkin.model.TicketBaseModel;
import com.pelrirex.checkin.model.api.CustomerAccountWebApiDto;
import com.pelrirex.checkin.model.api.EnvieCustomerWebApiDto;
import com.pelrirex.checkin.model.api.LockAppointmentRequestWebApiDto;
import com.pelrirex.checkin.model.api.LockTicketRequestWebApiDto;
import com.pelrirex.checkin.model.api.RestResponseObject;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface IPosApiRepository extends IBaseApiRepository {
    /**
     * Returns the raw Retrofit response rather than a wrapper, so the caller must check
     * isSuccessful itself and close the ResponseBody to release the connection.
     */
    Response<ResponseBody> downloadFile(String fileUrl) throws IOException;

    RestResponseObject<EnvieCustomerWebApiDto> getEnvieCustomerByEmail(String email, String apiKey) throws Exception;
    RestResponseObject<EnvieCustomerWebApiDto> getEnvieCustomerByCardNumber(String cardNumber, String apiKey) throws Exception;
    RestResponseObject<EnvieCustomerWebApiDto> updateCustomerInfo(EnvieCustomerWebApiDto webApiDto, String apiKey) throws Exception;
    RestResponseObject<EnvieCustomerWebApiDto> registerOnlineAccess(EnvieCustomerWebApiDto webApiDto, String apiKey) throws Exception;

    RestResponseObject<TicketBaseModel> lockTicket(LockTicketRequestWebApiDto ticketRequest, String apiKey) throws Exception;
    RestResponseObject<Boolean> lockAppointment(LockAppointmentRequestWebApiDto appointmentRequest, String apiKey) throws Exception;
    RestResponseObject<String> mergeEnvieCustomer(String sourceId, String destinationId, String apiKey) throws Exception;

    RestResponseObject<CustomerAccountWebApiDto> updateCustomerAccount(CustomerAccountWebApiDto webApiDto, String apiKey) throws Exception;
    RestResponseObject<CustomerAccountWebApiDto> registerCustomerAccount(CustomerAccountWebApiDto webApiDto, String apiKey) throws Exception;
    RestResponseObject<String> updateCorpCustomerPhone(String empId, String phone, String apiKey) throws Exception;
    RestResponseObject<String> sendEmployeeWaitListNotify(String waitListId, String apiKey) throws Exception;
    RestResponseObject<String> sendWaitListReady(String ticketId, String apiKey) throws Exception;
    /**
     * PosApiService takes the delivery method as a String path segment, so an implementation must
     * turn the AutoReminder into that string before calling the service; sendAppConfirmation below
     * has the same shape.
     */
    RestResponseObject<String> sendApptReminder(String appointmentId, AutoReminder autoReminder, String apiKey) throws Exception;
    RestResponseObject<String> sendAppConfirmation(String appointmentId, AutoReminder autoReminder, String apiKey) throws Exception;
    RestResponseObject<Integer> getSubscriptionCreditTotal(String customerId, String subscriptionKey, String apiKey) throws Exception;
    /**
     * The int credit ends up as decimal text in the last path segment of the matching service
     * call, for example 5 is sent as the segment 5.
     */
    RestResponseObject<Integer> subtractSubscriptionCredit(String customerId, String subscriptionKey, int credit, String apiKey) throws Exception;
}
