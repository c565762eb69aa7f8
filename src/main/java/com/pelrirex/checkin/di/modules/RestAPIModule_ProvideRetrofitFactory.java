/*
 * Builds the Retrofit client for the REST API from the module's base URL. It combines a Gson that
 * writes Date as epoch milliseconds and skips certain fields, an OkHttp client with 90-second
 * connect and read timeouts, and basic logging. Each get() builds a new Gson, OkHttp client and
 * Retrofit instance.
 */
package com.pelrirex.checkin.di.modules;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RestAPIModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  public final RestAPIModule module;

  public RestAPIModule_ProvideRetrofitFactory(RestAPIModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module);
  }

  public static RestAPIModule_ProvideRetrofitFactory create(RestAPIModule module) {
    return new RestAPIModule_ProvideRetrofitFactory(module);
  }

  public static Retrofit provideInstance(RestAPIModule module) {
    return proxyProvideRetrofit(module);
  }

  public static Retrofit proxyProvideRetrofit(RestAPIModule instance) {
    // A null module raises a NullPointerException before apiBaseUrl is read.
    if (instance == null) {
      throw null;
    }
    // GsonEpochAdapter handles Date values, and RetrofitGsonExcludeStrategy drops fields named
    // additionalProperties, schemaVersion and type when bodies are written and when they are read.
    Gson gson = new GsonBuilder()
        .registerTypeAdapter(Date.class, new GsonEpochAdapter())
        .setExclusionStrategies(new RetrofitGsonExcludeStrategy())
        .create();
    // A connection or read that takes longer than 90 seconds fails the call.
    OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
        .connectTimeout(90L, TimeUnit.SECONDS)
        .readTimeout(90L, TimeUnit.SECONDS);
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
    // BASIC logs only request and response lines, without headers or bodies.
    interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
    httpClient.addInterceptor(interceptor);
    return Preconditions.checkNotNull(new Retrofit.Builder()
        .baseUrl(instance.apiBaseUrl)
        .client(httpClient.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
