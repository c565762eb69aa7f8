/*
 * Wraps each PosApiService call in a blocking execute and unwraps the Retrofit response, so
 * callers get the RestResponseObject directly or an exception. Every data method funnels through
 * body and so shares one failure rule: a response with an error body throws, while transport
 * failures surface as the IOException from execute. downloadFile skips body and returns the
 * Response itself. All calls block the calling thread, so they belong off the Android main thread.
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

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The web API calls of the check-in screens. An error body becomes an exception carrying its
 * text; downloadFile hands back the raw response.
 */
public class PosApiRepository extends BaseApiRepository implements IPosApiRepository {

    @Inject
    public PosApiRepository(@Named("retrofit") Retrofit retrofit,
                            @Named("posApiService") PosApiService posApiService) {
        super(retrofit, posApiService);
    }

    private static <R> R body(Call<R> call) throws Exception {
        Response<R> response = call.execute();
        // Retrofit sets an error body only for non-2xx responses. A 4xx or 5xx reply therefore
        // becomes an Exception whose message is the raw body text, and reading it with string()
        // consumes it.
        if (response.errorBody() != null) {
            throw new Exception(response.errorBody().string());
        }
        // A 204 or 205 reply gives a null body, so callers must allow for a null
        // RestResponseObject.
        return response.body();
    }

    @Override
    public Response<ResponseBody> downloadFile(String fileUrl) throws IOException {
        // There is no status check here. The caller must test isSuccessful and close the
        // ResponseBody, which holds the connection until it is read or closed.
        return posApiService.downloadFileWithUrl(fileUrl).execute();
    }

    @Override
    public RestResponseObject<EnvieCustomerWebApiDto> getEnvieCustomerByEmail(String email, String apiKey) throws Exception {
        return body(posApiService.getEnvieCustomerByEmail(email, apiKey));
    }

    @Override
    public RestResponseObject<EnvieCustomerWebApiDto> getEnvieCustomerByCardNumber(String cardNumber, String apiKey) throws Exception {
        return body(posApiService.getEnvieCustomerByCardNumber(cardNumber, apiKey));
    }

    @Override
    public RestResponseObject<EnvieCustomerWebApiDto> updateCustomerInfo(EnvieCustomerWebApiDto webApiDto, String apiKey) throws Exception {
        return body(posApiService.updateCustomerInfo(webApiDto, apiKey));
    }

    @Override
    public RestResponseObject<EnvieCustomerWebApiDto> registerOnlineAccess(EnvieCustomerWebApiDto webApiDto, String apiKey) throws Exception {
        return body(posApiService.registerOnlineAccess(webApiDto, apiKey));
    }

    @Override
    public RestResponseObject<TicketBaseModel> lockTicket(LockTicketRequestWebApiDto ticketRequest, String apiKey) throws Exception {
        return body(posApiService.lockTicket(ticketRequest, apiKey));
    }

    @Override
    public RestResponseObject<Boolean> lockAppointment(LockAppointmentRequestWebApiDto appointmentRequest, String apiKey) throws Exception {
        return body(posApiService.lockAppointment(appointmentRequest, apiKey));
    }

    @Override
    public RestResponseObject<String> mergeEnvieCustomer(String sourceId, String destinationId, String apiKey) throws Exception {
        return body(posApiService.mergeEnvieCustomer(sourceId, destinationId, apiKey));
    }

    @Override
    public RestResponseObject<CustomerAccountWebApiDto> updateCustomerAccount(CustomerAccountWebApiDto webApiDto, String apiKey) throws Exception {
        return body(posApiService.updateCustomerAccount(webApiDto, apiKey));
    }

    @Override
    public RestResponseObject<CustomerAccountWebApiDto> registerCustomerAccount(CustomerAccountWebApiDto webApiDto, String apiKey) throws Exception {
        return body(posApiService.registerCustomerAccount(webApiDto, apiKey));
    }

    @Override
    public RestResponseObject<String> updateCorpCustomerPhone(String empId, String phone, String apiKey) throws Exception {
        // Here and in sendWaitListReady and sendAppConfirmation, the service method has a
        // different name from the repository method, so trace calls by the service name.
        return body(posApiService.getUpdateCorpCustomerPhone(empId, phone, apiKey));
    }

    @Override
    public RestResponseObject<String> sendEmployeeWaitListNotify(String waitListId, String apiKey) throws Exception {
        return body(posApiService.getSendEmployeeWaitListNotify(waitListId, apiKey));
    }

    @Override
    public RestResponseObject<String> sendWaitListReady(String ticketId, String apiKey) throws Exception {
        return body(posApiService.getSendWaitListReadySMS(ticketId, apiKey));
    }

    // The reminder's value string (AutoReminder.toString) is the {method} path segment.
    @Override
    public RestResponseObject<String> sendApptReminder(String appointmentId, AutoReminder autoReminder, String apiKey) throws Exception {
        // String.valueOf turns a null reminder into the literal segment "null" instead of
        // throwing.
        return body(posApiService.getSendApptReminder(appointmentId, String.valueOf(autoReminder), apiKey));
    }

    @Override
    public RestResponseObject<String> sendAppConfirmation(String appointmentId, AutoReminder autoReminder, String apiKey) throws Exception {
        return body(posApiService.getSendApptConfirmation(appointmentId, String.valueOf(autoReminder), apiKey));
    }

    @Override
    public RestResponseObject<Integer> getSubscriptionCreditTotal(String customerId, String subscriptionKey, String apiKey) throws Exception {
        return body(posApiService.getSubscriptionCreditTotal(customerId, subscriptionKey, apiKey));
    }

    @Override
    public RestResponseObject<Integer> subtractSubscriptionCredit(String customerId, String subscriptionKey, int credit, String apiKey) throws Exception {
        return body(posApiService.subtractSubscriptionCredit(customerId, subscriptionKey, credit, apiKey));
    }
}
