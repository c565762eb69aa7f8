/*
 * Produces a PosApiService implementation by asking the supplied Retrofit instance to create one.
 * get() passes through provideInstance, which resolves the Retrofit provider, to
 * proxyProvidePosApiService.
 */
package com.pelrirex.checkin.di.modules;

import com.pelrirex.checkin.repository.api.PosApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestAPIModule_ProvidePosApiServiceFactory implements Factory<PosApiService> {
  public final RestAPIModule module;

  public final Provider<Retrofit> retrofitProvider;

  public RestAPIModule_ProvidePosApiServiceFactory(RestAPIModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PosApiService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static RestAPIModule_ProvidePosApiServiceFactory create(RestAPIModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RestAPIModule_ProvidePosApiServiceFactory(module, retrofitProvider);
  }

  public static PosApiService provideInstance(RestAPIModule module,
      Provider<Retrofit> retrofitProvider) {
    // The Retrofit provider is resolved each time, so a new service object is created per call.
    return proxyProvidePosApiService(module, retrofitProvider.get());
  }

  public static PosApiService proxyProvidePosApiService(RestAPIModule instance,
      Retrofit retrofit) {
    if (instance == null) {
      throw null;
    }
    // retrofit.create returns a dynamic proxy implementing the PosApiService interface; a null
    // retrofit fails here with a NullPointerException.
    return Preconditions.checkNotNull(retrofit.create(PosApiService.class), "Cannot return null from a non-@Nullable @Provides method");
  }
}
