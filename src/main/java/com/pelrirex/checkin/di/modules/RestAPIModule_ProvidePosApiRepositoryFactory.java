/*
 * Supplies an IPosApiRepository by constructing a PosApiRepository from a Retrofit instance and a
 * PosApiService. get() forwards to the static provideInstance, which reads both providers and
 * calls proxyProvidePosApiRepository to build the object. A new repository is created on every
 * call.
 */
package com.pelrirex.checkin.di.modules;

import com.pelrirex.checkin.repository.api.IPosApiRepository;
import com.pelrirex.checkin.repository.api.PosApiRepository;
import com.pelrirex.checkin.repository.api.PosApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestAPIModule_ProvidePosApiRepositoryFactory implements Factory<IPosApiRepository> {
  /**
   * Used solely for the null check before construction.
   */
  public final RestAPIModule module;

  public final Provider<Retrofit> retrofitProvider;

  public final Provider<PosApiService> posApiServiceProvider;

  public RestAPIModule_ProvidePosApiRepositoryFactory(RestAPIModule module,
      Provider<Retrofit> retrofitProvider, Provider<PosApiService> posApiServiceProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.posApiServiceProvider = posApiServiceProvider;
  }

  @Override
  public IPosApiRepository get() {
    return provideInstance(module, retrofitProvider, posApiServiceProvider);
  }

  public static RestAPIModule_ProvidePosApiRepositoryFactory create(RestAPIModule module,
      Provider<Retrofit> retrofitProvider, Provider<PosApiService> posApiServiceProvider) {
    return new RestAPIModule_ProvidePosApiRepositoryFactory(module, retrofitProvider, posApiServiceProvider);
  }

  public static IPosApiRepository provideInstance(RestAPIModule module,
      Provider<Retrofit> retrofitProvider, Provider<PosApiService> posApiServiceProvider) {
    // The Retrofit provider is read before the service provider, following argument order.
    return proxyProvidePosApiRepository(module, retrofitProvider.get(), posApiServiceProvider.get());
  }

  public static IPosApiRepository proxyProvidePosApiRepository(RestAPIModule instance,
      Retrofit mRetrofit, PosApiService posApiService) {
    // throw null produces a NullPointerException when the module is missing.
    if (instance == null) {
      throw null;
    }
    // Constructor results are never null, so the @Provides check passes and the new
    // PosApiRepository is returned.
    return Preconditions.checkNotNull(new PosApiRepository(mRetrofit, posApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
