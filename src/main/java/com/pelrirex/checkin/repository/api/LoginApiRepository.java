/*
 * Implements the login, activation and greeting calls by building request DTOs, encrypting the
 * credential fields with CrossPlatformCryptoLib under a fixed key and IV, and running the matching
 * PosApiService call synchronously. Each method follows the same path: execute blocks the calling
 * thread until the server answers, a non-null error body is turned into an Exception carrying its
 * text, and otherwise the parsed RestResponseObject is returned. The server must decrypt with the
 * same key and IV pair, so these two constants can only change together with it.
 */
package com.pelrirex.checkin.repository.api;

import com.pelrirex.checkin.helper.CrossPlatformCryptoLib;
import com.pelrirex.checkin.model.api.ActivationRequestWebApiDto;
import com.pelrirex.checkin.model.api.AuthRequestWebApiDto;
import com.pelrirex.checkin.model.api.LoginAuthWebApiDto;
import com.pelrirex.checkin.model.api.RestResponseObject;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Response;
import retrofit2.Retrofit;

public class LoginApiRepository extends BaseApiRepository implements ILoginApiRepository {
    public static final String pfKey = "YOUR_PF_KEY";
    public static final String pfIv = "YOUR_PF_IV";

    @Inject
    public LoginApiRepository(@Named("retrofit") Retrofit retrofit,
                              @Named("posApiService") PosApiService posApiService) {
        super(retrofit, posApiService);
    }

    @Override
    public RestResponseObject<String> getHello(String name, String apiKey) throws Exception {
        // The apiKey argument, not the apiKey field, fills the PFX-ApiKey header.
        Response<RestResponseObject<String>> response = posApiService.getHello(name, apiKey).execute();

        // Retrofit sets errorBody only for non-2xx responses; string() reads and consumes it, so
        // its text can be taken only once, here.
        if (response.errorBody() != null) {
            throw new Exception(response.errorBody().string());
        }

        // A network failure never reaches this point; it surfaces earlier as the IOException
        // thrown by execute.
        return response.body();
    }

    @Override
    public RestResponseObject<String> getPublicHello(String name) throws Exception {
        // The literal "pfs" fills the {pfspublic} segment: name "bob" requests
        // GetTestPublicAPI/bob/pfs/pfspublic.
        Response<RestResponseObject<String>> response = posApiService.getTestPublicApi(name, "pfs").execute();

        if (response.errorBody() != null) {
            throw new Exception(response.errorBody().string());
        }

        return response.body();
    }

    @Override
    public RestResponseObject<LoginAuthWebApiDto> getLoginPOS(String username, String password) throws Exception {
        AuthRequestWebApiDto requestWebApiDto = new AuthRequestWebApiDto();

        // Encrypt all the data sent to API
        CrossPlatformCryptoLib _cryptLib = new CrossPlatformCryptoLib();
        requestWebApiDto.username = _cryptLib.encrypt(username, pfKey, pfIv);
        requestWebApiDto.password = _cryptLib.encrypt(password, pfKey, pfIv);

        // The literal "1" fills {pfspublic}, so the encrypted body is posted to
        // PostLoginPOS/1/pfspublic.
        Response<RestResponseObject<LoginAuthWebApiDto>> response = posApiService.getLoginPOS(requestWebApiDto, "1").execute();

        if (response.errorBody() != null) {
            throw new Exception(response.errorBody().string());
        }

        return response.body();
    }

    @Override
    public RestResponseObject<LoginAuthWebApiDto> getActivatePOS(String deviceId, String activationCode, String versionNumber, String timeZone) throws Exception {
        ActivationRequestWebApiDto requestWebApiDto = new ActivationRequestWebApiDto();

        // Encrypt all the data sent to API
        CrossPlatformCryptoLib _cryptLib = new CrossPlatformCryptoLib();
        requestWebApiDto.activationcode = _cryptLib.encrypt(activationCode, pfKey, pfIv);
        requestWebApiDto.deviceid = _cryptLib.encrypt(deviceId, pfKey, pfIv);
        // Only the activation code and device id are encrypted; the version number and time zone
        // go out exactly as given.
        requestWebApiDto.versionNumber = versionNumber;
        requestWebApiDto.timeZone = timeZone;

        // Posted to PostActivate/1/pfspublic.
        Response<RestResponseObject<LoginAuthWebApiDto>> response = posApiService.getActivate(requestWebApiDto, "1").execute();

        if (response.errorBody() != null) {
            throw new Exception(response.errorBody().string());
        }

        return response.body();
    }

    @Override
    public RestResponseObject<LoginAuthWebApiDto> getActivatePOSSupport(String deviceId, String activationCode, String versionNumber, String timeZone) throws Exception {
        ActivationRequestWebApiDto requestWebApiDto = new ActivationRequestWebApiDto();

        // Encrypt all the data sent to API
        CrossPlatformCryptoLib _cryptLib = new CrossPlatformCryptoLib();
        requestWebApiDto.activationcode = _cryptLib.encrypt(activationCode, pfKey, pfIv);
        requestWebApiDto.deviceid = _cryptLib.encrypt(deviceId, pfKey, pfIv);
        requestWebApiDto.versionNumber = versionNumber;
        requestWebApiDto.timeZone = timeZone;

        // Same body as getActivatePOS, posted to PostActivateSupport/1/pfspublic instead.
        Response<RestResponseObject<LoginAuthWebApiDto>> response = posApiService.getActivateSupport(requestWebApiDto, "1").execute();

        if (response.errorBody() != null) {
            throw new Exception(response.errorBody().string());
        }

        return response.body();
    }
}
