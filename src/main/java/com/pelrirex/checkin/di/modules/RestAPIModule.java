/*
 * Holds the base URL that the Retrofit provider uses as the API root.
 */
package com.pelrirex.checkin.di.modules;

@dagger.Module
public class RestAPIModule {
    public String apiBaseUrl;

    public RestAPIModule(String baseUrl) {
        this.apiBaseUrl = baseUrl;
    }
}
