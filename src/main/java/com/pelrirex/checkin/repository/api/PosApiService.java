/*
 * Retrofit interface declaring the POS API's HTTP endpoints; Retrofit turns each method into a
 * Call whose relative path is resolved against the base URL of the Retrofit instance that creates
 * it. Repositories call execute on the returned Call and read either the RestResponseObject body
 * or the error body. Most endpoints send the caller's key in a PFX-ApiKey header, while the four
 * routes with a pfspublic segment carry no key and the download takes a full URL.
 */
package com.pelrirex.checkin.repository.api;

import com.pelrirex.checkin.model.TicketBaseModel;
import com.pelrirex.checkin.model.api.ActivationRequestWebApiDto;
import com.pelrirex.checkin.model.api.AuthRequestWebApiDto;
import com.pelrirex.checkin.model.api.CustomerAccountWebApiDto;
import com.pelrirex.checkin.model.api.EnvieCustomerWebApiDto;
import com.pelrirex.checkin.model.api.LockAppointmentRequestWebApiDto;
import com.pelrirex.checkin.model.api.LockTicketRequestWebApiDto;
import com.pelrirex.checkin.model.api.LoginAuthWebApiDto;
import com.pelrirex.checkin.model.api.RestResponseObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface PosApiService {
    @Headers("Accept: application/json")
    @GET("GetHello/{name}")
    Call<RestResponseObject<String>> getHello(@Path("name") String name, @Header("PFX-ApiKey") String apiKey);

    /**
     * {pfspublic} is a variable segment followed by the literal segment pfspublic;
     * LoginApiRepository passes "pfs" for it.
     */
    @Headers("Accept: application/json")
    @GET("GetTestPublicAPI/{name}/{pfspublic}/pfspublic")
    Call<RestResponseObject<String>> getTestPublicApi(@Path("name") String name, @Path("pfspublic") String pfspublic);

    /**
     * Despite the get prefix, login and both activation calls are POSTs that send the DTO as the
     * request body, serialized by the Retrofit instance's converter.
     */
    @Headers("Accept: application/json")
    @POST("PostLoginPOS/{pfspublic}/pfspublic")
    Call<RestResponseObject<LoginAuthWebApiDto>> getLoginPOS(@Body AuthRequestWebApiDto auth, @Path("pfspublic") String pfspublic);

    @Headers("Accept: application/json")
    @POST("PostActivate/{pfspublic}/pfspublic")
    Call<RestResponseObject<LoginAuthWebApiDto>> getActivate(@Body ActivationRequestWebApiDto auth, @Path("pfspublic") String pfspublic);

    @Headers("Accept: application/json")
    @POST("PostActivateSupport/{pfspublic}/pfspublic")
    Call<RestResponseObject<LoginAuthWebApiDto>> getActivateSupport(@Body ActivationRequestWebApiDto auth, @Path("pfspublic") String pfspublic);

    /**
     * This path keeps a trailing slash, unlike the card-number and phone lookups below.
     */
    @Headers("Accept: application/json")
    @GET("GetEnvieCustomerByEmail/{email}/")
    Call<RestResponseObject<EnvieCustomerWebApiDto>> getEnvieCustomerByEmail(@Path("email") String email, @Header("PFX-ApiKey") String apiKey);

    /**
     * Card number 1234 requests GetEnvieCustomerByCardNumber/1234.
     */
    @Headers("Accept: application/json")
    @GET("GetEnvieCustomerByCardNumber/{cardNumber}")
    Call<RestResponseObject<EnvieCustomerWebApiDto>> getEnvieCustomerByCardNumber(@Path("cardNumber") String cardNumber, @Header("PFX-ApiKey") String apiKey);

    @Headers("Accept: application/json")
    @GET("GetEnvieCustomerByPhone/{phone}")
    Call<RestResponseObject<EnvieCustomerWebApiDto>> getEnvieCustomerByPhone(@Path("phone") String phone, @Header("PFX-ApiKey") String apiKey);

    /**
     * Shares the PostUpdateCustomerAccount path with updateCustomerAccount; only the body type
     * differs.
     */
    @Headers("Accept: application/json")
    @POST("PostUpdateCustomerAccount")
    Call<RestResponseObject<EnvieCustomerWebApiDto>> updateCustomerInfo(@Body EnvieCustomerWebApiDto envieCustomerDto, @Header("PFX-ApiKey") String apiKey);

    @Headers("Accept: application/json")
    @POST("PostRegisterOnlineAccess")
    Call<RestResponseObject<EnvieCustomerWebApiDto>> registerOnlineAccess(@Body EnvieCustomerWebApiDto envieCustomerDto, @Header("PFX-ApiKey") String apiKey);

    /**
     * Returns the ticket model inside the wrapper, while lockAppointment returns only a Boolean.
     */
    @Headers("Accept: application/json")
    @POST("PostLockTicket")
    Call<RestResponseObject<TicketBaseModel>> lockTicket(@Body LockTicketRequestWebApiDto ticketRequestDto, @Header("PFX-ApiKey") String apiKey);

    @Headers("Accept: application/json")
    @POST("PostLockAppointment")
    Call<RestResponseObject<Boolean>> lockAppointment(@Body LockAppointmentRequestWebApiDto appointmentRequestDto, @Header("PFX-ApiKey") String apiKey);

    /**
     * The path keeps a trailing slash; sourceId fills the first segment and destId the second.
     */
    @Headers("Accept: application/json")
    @GET("GetMergeEnvieCustomer/{sourceId}/{destId}/")
    Call<RestResponseObject<String>> mergeEnvieCustomer(@Path("sourceId") String sourceId, @Path("destId") String destId, @Header("PFX-ApiKey") String apiKey);

    @Headers("Accept: application/json")
    @POST("PostUpdateCustomerAccount")
    Call<RestResponseObject<CustomerAccountWebApiDto>> updateCustomerAccount(@Body CustomerAccountWebApiDto accountDto, @Header("PFX-ApiKey") String apiKey);

    @Headers("Accept: application/json")
    @POST("PostRegisterCustomerAccount")
    Call<RestResponseObject<CustomerAccountWebApiDto>> registerCustomerAccount(@Body CustomerAccountWebApiDto accountDto, @Header("PFX-ApiKey") String apiKey);

    @Headers("Accept: application/json")
    @GET("GetUpdateCorpCustomerPhone/{id}/{phone}")
    Call<RestResponseObject<String>> getUpdateCorpCustomerPhone(@Path("id") String corpcustomerid, @Path("phone") String phone, @Header("PFX-ApiKey") String apiKey);

    @Headers("Accept: application/json")
    @GET("GetSendEmployeeWaitListNotify/{id}")
    Call<RestResponseObject<String>> getSendEmployeeWaitListNotify(@Path("id") String waitListId, @Header("PFX-ApiKey") String apiKey);

    @Headers("Accept: application/json")
    @GET("GetSendWaitListReadySMS/{id}")
    Call<RestResponseObject<String>> getSendWaitListReadySMS(@Path("id") String ticketId, @Header("PFX-ApiKey") String apiKey);

    /**
     * The appointment id and receiveBy fill {id} and {method}; the confirmation endpoint below
     * takes the same pair.
     */
    @Headers("Accept: application/json")
    @GET("GetSendApptReminder/{id}/{method}")
    Call<RestResponseObject<String>> getSendApptReminder(@Path("id") String appointmentId, @Path("method") String receiveBy, @Header("PFX-ApiKey") String apiKey);

    @Headers("Accept: application/json")
    @GET("GetSendApptConfirmation/{id}/{method}")
    Call<RestResponseObject<String>> getSendApptConfirmation(@Path("id") String appointmentId, @Path("method") String receiveBy, @Header("PFX-ApiKey") String apiKey);

    /**
     * customerId fills {groupId} and subscriptionKey fills {propKey}.
     */
    @Headers("Accept: application/json")
    @GET("GetSubscriptionCreditTotal/{groupId}/{propKey}")
    Call<RestResponseObject<Integer>> getSubscriptionCreditTotal(@Path("groupId") String customerId, @Path("propKey") String subscriptionKey, @Header("PFX-ApiKey") String apiKey);

    /**
     * The int amount is written as decimal text: customer c1, key k and credit 5 request
     * GetSubtractSubscriptionCredit/c1/k/5.
     */
    @Headers("Accept: application/json")
    @GET("GetSubtractSubscriptionCredit/{groupId}/{propKey}/{amount}")
    Call<RestResponseObject<Integer>> subtractSubscriptionCredit(@Path("groupId") String customerId, @Path("propKey") String subscriptionKey, @Path("amount") int credit, @Header("PFX-ApiKey") String apiKey);

    @GET
    Call<ResponseBody> downloadFileWithUrl(@Url String fileUrl);
}
