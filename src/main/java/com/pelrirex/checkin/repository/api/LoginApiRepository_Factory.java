/*
 * Dagger factory for LoginApiRepository: get delegates to provideInstance, which draws one
 * Retrofit and one PosApiService from the providers and passes them to the constructor, so each
 * get call builds a new repository.
 */
package com.pelrirex.checkin.repository.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginApiRepository_Factory implements Factory<LoginApiRepository> {
  public final Provider<Retrofit> retrofitProvider;

  public final Provider<PosApiService> posApiServiceProvider;

  public LoginApiRepository_Factory(
      Provider<Retrofit> retrofitProvider, Provider<PosApiService> posApiServiceProvider) {
    this.retrofitProvider = retrofitProvider;
    this.posApiServiceProvider = posApiServiceProvider;
  }

  @Override
  public LoginApiRepository get() {
    return provideInstance(retrofitProvider, posApiServiceProvider);
  }

  public static LoginApiRepository_Factory create(
      Provider<Retrofit> retrofitProvider, Provider<PosApiService> posApiServiceProvider) {
    return new LoginApiRepository_Factory(retrofitProvider, posApiServiceProvider);
  }

  public static LoginApiRepository newLoginApiRepository(
      Retrofit retrofit, PosApiService posApiService) {
    // For callers that already hold both values and need no providers.
    return new LoginApiRepository(retrofit, posApiService);
  }

  public static LoginApiRepository provideInstance(
      Provider<Retrofit> retrofitProvider, Provider<PosApiService> posApiServiceProvider) {
    // Each provider is queried once per call, Retrofit first.
    return new LoginApiRepository(retrofitProvider.get(), posApiServiceProvider.get());
  }
}
