/*
 * Supplies IWebApiBl: get() resolves an IPosApiRepository and an ILoginApiRepository from its
 * providers and constructs a new WebApiBl over both, so the web API logic draws on two API
 * repositories. Each get() repeats the resolution and construction; nothing is kept between calls.
 */
package com.pelrirex.checkin.di.modules;

import com.pelrirex.checkin.bl.foh.IWebApiBl;
import com.pelrirex.checkin.bl.foh.WebApiBl;
import com.pelrirex.checkin.repository.api.ILoginApiRepository;
import com.pelrirex.checkin.repository.api.IPosApiRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlModule_ProvideWebApiBlFactory implements Factory<IWebApiBl> {
  public final BlModule module;

  public final Provider<IPosApiRepository> posApiRepositoryProvider;

  public final Provider<ILoginApiRepository> loginApiRepositoryProvider;

  /**
   * Keeps providers only; neither repository is created until an IWebApiBl is requested.
   */
  public BlModule_ProvideWebApiBlFactory(
      BlModule module,
      Provider<IPosApiRepository> posApiRepositoryProvider,
      Provider<ILoginApiRepository> loginApiRepositoryProvider) {
    this.module = module;
    this.posApiRepositoryProvider = posApiRepositoryProvider;
    this.loginApiRepositoryProvider = loginApiRepositoryProvider;
  }

  public static BlModule_ProvideWebApiBlFactory create(
      BlModule module,
      Provider<IPosApiRepository> posApiRepositoryProvider,
      Provider<ILoginApiRepository> loginApiRepositoryProvider) {
    return new BlModule_ProvideWebApiBlFactory(
        module, posApiRepositoryProvider, loginApiRepositoryProvider);
  }

  public static IWebApiBl provideInstance(
      BlModule module,
      Provider<IPosApiRepository> posApiRepositoryProvider,
      Provider<ILoginApiRepository> loginApiRepositoryProvider) {
    // The POS repository provider is asked before the login one, following left-to-right argument
    // evaluation; if the first throws, the second is never queried.
    return proxyProvideWebApiBl(
        module, posApiRepositoryProvider.get(), loginApiRepositoryProvider.get());
  }

  public static IWebApiBl proxyProvideWebApiBl(
      BlModule instance,
      IPosApiRepository posApiRepository,
      ILoginApiRepository loginApiRepository) {
    // A null value results in NullPointerException with the message below.
    return Preconditions.checkNotNull(
        new WebApiBl(posApiRepository, loginApiRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IWebApiBl get() {
    return provideInstance(module, posApiRepositoryProvider, loginApiRepositoryProvider);
  }
}
