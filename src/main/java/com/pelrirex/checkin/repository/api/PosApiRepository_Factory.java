/*
 * Dagger factory for PosApiRepository: get delegates to provideInstance, which draws one Retrofit
 * and one PosApiService from the providers and hands them to the constructor, so each get call
 * builds a new repository.
 */
package com.pelrirex.checkin.repository.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PosApiRepository_Factory implements Factory<PosApiRepository> {
  public final Provider<Retrofit> retrofitProvider;

  public final Provider<PosApiService> posApiServiceProvider;

  public PosApiRepository_Factory(
      Provider<Retrofit> retrofitProvider, Provider<PosApiService> posApiServiceProvider) {
    this.retrofitProvider = retrofitProvider;
    this.posApiServiceProvider = posApiServiceProvider;
  }

  @Override
  public PosApiRepository get() {
    return provideInstance(retrofitProvider, posApiServiceProvider);
  }

  public static PosApiRepository_Factory create(
      Provider<Retrofit> retrofitProvider, Provider<PosApiService> posApiServiceProvider) {
    return new PosApiRepository_Factory(retrofitProvider, posApiServiceProvider);
  }

  public static PosApiRepository newPosApiRepository(
      Retrofit retrofit, PosApiService posApiService) {
    // For callers that already hold both values and need no providers.
    return new PosApiRepository(retrofit, posApiService);
  }

  public static PosApiRepository provideInstance(
      Provider<Retrofit> retrofitProvider, Provider<PosApiService> posApiServiceProvider) {
    // Each provider is queried once per call, Retrofit first.
    return new PosApiRepository(retrofitProvider.get(), posApiServiceProvider.get());
  }
}
