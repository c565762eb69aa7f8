/*
 * Base for the API repositories: keeps the injected PosApiService in a public field that
 * subclasses call through, and stores whatever key is passed to setApiKey in the apiKey field.
 */
package com.pelrirex.checkin.repository.api;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Retrofit;

public class BaseApiRepository implements IBaseApiRepository {
    public PosApiService posApiService;
    public String apiKey;

    @Inject
    public BaseApiRepository(@Named("retrofit") Retrofit retrofit,
                             @Named("posApiService") PosApiService posApiService) {
        this.posApiService = posApiService;
    }

    @Override
    public void setApiKey(String key) {
        apiKey = key;
    }
}
