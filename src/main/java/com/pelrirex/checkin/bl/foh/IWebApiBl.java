/*
 * Contract for web API calls: activating a device with a code and device details, downloading a
 * file as a raw response body, registering a customer account and notifying an employee about a
 * waiting customer. Every method may throw any Exception.
 */
package com.pelrirex.checkin.bl.foh;

import com.pelrirex.checkin.model.api.CustomerAccountWebApiDto;
import com.pelrirex.checkin.model.api.LoginAuthWebApiDto;
import com.pelrirex.checkin.model.api.RestResponseObject;

import okhttp3.ResponseBody;

public interface IWebApiBl {
    RestResponseObject<LoginAuthWebApiDto> activateDevice(String hostname, String code, boolean force, String versionName, String manufacturer) throws Exception;
    ResponseBody downloadFile(String fileUrl) throws Exception;
    void registerCustomerAccount(CustomerAccountWebApiDto customerAccountWebApiDto, String employeeUiid) throws Exception;
    void sendWaitListNotifyEmployee(String employeeUUid, String customerName) throws Exception;
}
