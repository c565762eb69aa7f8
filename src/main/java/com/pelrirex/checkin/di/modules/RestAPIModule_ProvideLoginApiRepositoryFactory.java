/*
 * Supplies an ILoginApiRepository by constructing a LoginApiRepository from a Retrofit instance
 * and a PosApiService. get() calls the static provideInstance, which resolves both providers and
 * passes the values to proxyProvideLoginApiRepository. The module is only checked for null and
 * contributes nothing else to the result.
 */
package com.pelrirex.checkin.di.modules;

import com.pelrirex.checkin.repository.api.ILoginApiRepository;
import com.pelrirex.checkin.repository.api.LoginApiRepository;
import com.pelrirex.checkin.repository.api.PosApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestAPIModule_ProvideLoginApiRepositoryFactory implements Factory<ILoginApiRepository> {
  /**
   * Read only by the null check in proxyProvideLoginApiRepository.
   */
  public final RestAPIModule module;

  public final Provider<Retrofit> retrofitProvider;

  public final Provider<PosApiService> posApiServiceProvider;

  public RestAPIModule_ProvideLoginApiRepositoryFactory(RestAPIModule module,
      Provider<Retrofit> retrofitProvider, Provider<PosApiService> posApiServiceProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.posApiServiceProvider = posApiServiceProvider;
  }

  @Override
  public ILoginApiRepository get() {
    return provideInstance(module, retrofitProvider, posApiServiceProvider);
  }

  public static RestAPIModule_ProvideLoginApiRepositoryFactory create(RestAPIModule module,
      Provider<Retrofit> retrofitProvider, Provider<PosApiService> posApiServiceProvider) {
    return new RestAPIModule_ProvideLoginApiRepositoryFactory(module, retrofitProvider, posApiServiceProvider);
  }

  public static ILoginApiRepository provideInstance(RestAPIModule module,
      Provider<Retrofit> retrofitProvider, Provider<PosApiService> posApiServiceProvider) {
    // Both providers are resolved on each call, so every get() constructs a separate
    // LoginApiRepository.
    return proxyProvideLoginApiRepository(module, retrofitProvider.get(), posApiServiceProvider.get());
  }

  public static ILoginApiRepository proxyProvideLoginApiRepository(RestAPIModule instance,
      Retrofit mRetrofit, PosApiService posApiService) {
    // A null module raises a NullPointerException via throw null before either dependency is used.
    if (instance == null) {
      throw null;
    }
    // A constructor result cannot be null, so checkNotNull passes and the new LoginApiRepository
    // is returned.
    return Preconditions.checkNotNull(new LoginApiRepository(mRetrofit, posApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
