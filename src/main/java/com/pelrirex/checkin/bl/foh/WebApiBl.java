/*
 * Thin business layer over two web API repositories. Device activation goes to the login
 * repository, while file download, customer account registration and wait-list employee
 * notifications go to the POS repository. The download, registration and notification calls turn a
 * failure into a plain Exception carrying the server or HTTP message, so their callers see either
 * a result or a thrown error. activateDevice differs: it returns the repository's response object
 * without checking it.
 */
package com.pelrirex.checkin.bl.foh;

import com.pelrirex.checkin.model.api.CustomerAccountWebApiDto;
import com.pelrirex.checkin.model.api.LoginAuthWebApiDto;
import com.pelrirex.checkin.model.api.RestResponseObject;
import com.pelrirex.checkin.repository.api.ILoginApiRepository;
import com.pelrirex.checkin.repository.api.IPosApiRepository;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class WebApiBl implements IWebApiBl {

    public static final String ERROR_100 = "100";
    public static final String ERROR_200 = "200";
    public static final String ERROR_300 = "300";
    public static final String ERROR_400 = "400";
    public static final String ERROR_500 = "500";
    public static final String ERROR_600 = "600";
    public static final String ERROR_1000 = "1000";

    public IPosApiRepository posApiRepository;
    public ILoginApiRepository loginApiRepository;

    @Inject
    public WebApiBl(@Named("PosApiRepository") IPosApiRepository posApiRepository,
             @Named("loginApiRepository") ILoginApiRepository loginApiRepository) {
        this.posApiRepository = posApiRepository;
        this.loginApiRepository = loginApiRepository;
    }

    @Override
    public RestResponseObject<LoginAuthWebApiDto> activateDevice(String userName, String password, boolean userSupportDevice, String androidId, String alias) throws Exception {
        RestResponseObject<LoginAuthWebApiDto> loginAuthWebApiDto;

        // userSupportDevice selects the support-activation endpoint instead of the regular POS
        // one; both receive the same four arguments.
        if (userSupportDevice)
            loginAuthWebApiDto = loginApiRepository.getActivatePOSSupport(userName, password, androidId, alias);
        else
            loginAuthWebApiDto = loginApiRepository.getActivatePOS(userName, password, androidId, alias);

        return loginAuthWebApiDto;
    }

    @Override
    public ResponseBody downloadFile(String fileName) throws Exception {
        Response<ResponseBody> response = posApiRepository.downloadFile(fileName);
        // Retrofit counts only 2xx codes as successful; any other status becomes an Exception with
        // the HTTP status message, so the body is returned only for successful responses.
        if (!response.isSuccessful()) {
            throw new Exception(response.message());
        }

        return response.body();
    }

    @Override
    public void registerCustomerAccount(CustomerAccountWebApiDto crtDto, String venueId) throws Exception {
        RestResponseObject responseObject = posApiRepository.registerCustomerAccount(crtDto, venueId);

        // RestResponseObject reports failure through its success flag rather than through the HTTP
        // status, so the flag is checked and its message is rethrown.
        if (!responseObject.success) {
            throw new Exception(responseObject.message);
        }
    }

    @Override
    public void sendWaitListNotifyEmployee(String waitListId, String employeeId) throws Exception {
        RestResponseObject responseObject = posApiRepository.sendEmployeeWaitListNotify(waitListId, employeeId);

        // Same success-flag check as registration; nothing is returned on success.
        if (!responseObject.success) {
            throw new Exception(responseObject.message);
        }
    }

}
