/*
 * Dagger factory that builds a BaseApiRepository from a Retrofit provider and a PosApiService
 * provider. get delegates to provideInstance, which asks each provider for a value and passes both
 * to the constructor, so every get call yields a new repository.
 */
package com.pelrirex.checkin.repository.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BaseApiRepository_Factory implements Factory<BaseApiRepository> {
  public final Provider<Retrofit> retrofitProvider;

  public final Provider<PosApiService> posApiServiceProvider;

  public BaseApiRepository_Factory(
      Provider<Retrofit> retrofitProvider, Provider<PosApiService> posApiServiceProvider) {
    this.retrofitProvider = retrofitProvider;
    this.posApiServiceProvider = posApiServiceProvider;
  }

  @Override
  public BaseApiRepository get() {
    return provideInstance(retrofitProvider, posApiServiceProvider);
  }

  public static BaseApiRepository_Factory create(
      Provider<Retrofit> retrofitProvider, Provider<PosApiService> posApiServiceProvider) {
    return new BaseApiRepository_Factory(retrofitProvider, posApiServiceProvider);
  }

  public static BaseApiRepository newBaseApiRepository(
      Retrofit retrofit, PosApiService posApiService) {
    // Builds straight from values the caller already holds, skipping the providers.
    return new BaseApiRepository(retrofit, posApiService);
  }

  public static BaseApiRepository provideInstance(
      Provider<Retrofit> retrofitProvider, Provider<PosApiService> posApiServiceProvider) {
    // Each provider is queried once per call, Retrofit first, matching the constructor's argument
    // order.
    return new BaseApiRepository(retrofitProvider.get(), posApiServiceProvider.get());
  }
}
