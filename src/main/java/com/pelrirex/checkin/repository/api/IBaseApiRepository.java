/*
 * Shared contract through which callers hand any repository an API key.
 */
package com.pelrirex.checkin.repository.api;

public interface IBaseApiRepository {
    public void setApiKey(String apiKey);
}
