/*
 * Contract for the greeting, login and device-activation calls against the POS API; each returns
 * the server's RestResponseObject wrapper and declares a checked Exception for failures.
 */
package com.pelrirex.checkin.repository.api;

import com.pelrirex.checkin.model.api.LoginAuthWebApiDto;
import com.pelrirex.checkin.model.api.RestResponseObject;

public interface ILoginApiRepository extends IBaseApiRepository {
    RestResponseObject<String> getPublicHello(String name) throws Exception;

    RestResponseObject<String> getHello(String name, String apiKey) throws Exception;

    RestResponseObject<LoginAuthWebApiDto> getLoginPOS(String username, String password) throws Exception;

    RestResponseObject<LoginAuthWebApiDto> getActivatePOS(String deviceId, String activationCode, String versionNumber, String timeZone) throws Exception;

    /**
     * Takes the same arguments as getActivatePOS; the two differ only in the server endpoint they
     * reach.
     */
    RestResponseObject<LoginAuthWebApiDto> getActivatePOSSupport(String deviceId, String activationCode, String versionNumber, String timeZone) throws Exception;
}
