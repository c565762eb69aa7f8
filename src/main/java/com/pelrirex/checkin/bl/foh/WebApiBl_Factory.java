/*
 * Lets Dagger build WebApiBl from providers of the POS and login API repositories. Both are
 * resolved only when get runs, and each get creates a new WebApiBl.
 */
package com.pelrirex.checkin.bl.foh;

import com.pelrirex.checkin.repository.api.ILoginApiRepository;
import com.pelrirex.checkin.repository.api.IPosApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebApiBl_Factory implements Factory<WebApiBl> {
  /**
   * Stored unresolved and queried only inside provideInstance.
   */
  public final Provider<IPosApiRepository> posApiRepositoryProvider;

  public final Provider<ILoginApiRepository> loginApiRepositoryProvider;

  public WebApiBl_Factory(Provider<IPosApiRepository> posApiRepositoryProvider,
      Provider<ILoginApiRepository> loginApiRepositoryProvider) {
    this.posApiRepositoryProvider = posApiRepositoryProvider;
    this.loginApiRepositoryProvider = loginApiRepositoryProvider;
  }

  @Override
  public WebApiBl get() {
    return provideInstance(posApiRepositoryProvider, loginApiRepositoryProvider);
  }

  public static WebApiBl_Factory create(Provider<IPosApiRepository> posApiRepositoryProvider,
      Provider<ILoginApiRepository> loginApiRepositoryProvider) {
    return new WebApiBl_Factory(posApiRepositoryProvider, loginApiRepositoryProvider);
  }

  /**
   * Skips the providers and constructs from ready instances; the order is POS repository then
   * login repository, matching the WebApiBl constructor.
   */
  public static WebApiBl newWebApiBl(IPosApiRepository posApiRepository,
      ILoginApiRepository loginApiRepository) {
    return new WebApiBl(posApiRepository, loginApiRepository);
  }

  public static WebApiBl provideInstance(Provider<IPosApiRepository> posApiRepositoryProvider,
      Provider<ILoginApiRepository> loginApiRepositoryProvider) {
    // Both providers are resolved here on every call, POS first.
    return new WebApiBl(posApiRepositoryProvider.get(), loginApiRepositoryProvider.get());
  }
}
