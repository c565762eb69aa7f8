/*
 * Assembles an IDBService as a DBService that combines a customer DTO repository and a misc
 * repository. The factory holds the module and two providers, and get() passes them to
 * provideInstance. provideInstance resolves both repositories, then proxyProvideDBService checks
 * the module and constructs the service from them. Whether the repositories are shared between
 * calls depends on what the providers return.
 */
package com.pelrirex.checkin.di.modules;

import com.pelrirex.checkin.repository.ICustomerDtoRepository;
import com.pelrirex.checkin.repository.IMiscRepository;
import com.pelrirex.checkin.services.DBService;
import com.pelrirex.checkin.services.IDBService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirestoreRepositoryModule_ProvideDBServiceFactory implements Factory<IDBService> {
  public final FirestoreRepositoryModule module;

  /**
   * Queried once per get() call; its result becomes DBService's first constructor argument.
   */
  public final Provider<ICustomerDtoRepository> customerDtoRepositoryProvider;

  /**
   * Queried after the customer DTO provider, so it is not reached if that provider throws.
   */
  public final Provider<IMiscRepository> miscRepositoryProvider;

  public FirestoreRepositoryModule_ProvideDBServiceFactory(FirestoreRepositoryModule module,
      Provider<ICustomerDtoRepository> customerDtoRepositoryProvider,
      Provider<IMiscRepository> miscRepositoryProvider) {
    this.module = module;
    this.customerDtoRepositoryProvider = customerDtoRepositoryProvider;
    this.miscRepositoryProvider = miscRepositoryProvider;
  }

  @Override
  public IDBService get() {
    // Because nothing is cached here, each get() builds a new DBService, although the two
    // repositories it wraps may be reused by their providers.
    return provideInstance(module, customerDtoRepositoryProvider, miscRepositoryProvider);
  }

  public static FirestoreRepositoryModule_ProvideDBServiceFactory create(
      FirestoreRepositoryModule module,
      Provider<ICustomerDtoRepository> customerDtoRepositoryProvider,
      Provider<IMiscRepository> miscRepositoryProvider) {
    return new FirestoreRepositoryModule_ProvideDBServiceFactory(module, customerDtoRepositoryProvider, miscRepositoryProvider);
  }

  public static IDBService provideInstance(FirestoreRepositoryModule module,
      Provider<ICustomerDtoRepository> customerDtoRepositoryProvider,
      Provider<IMiscRepository> miscRepositoryProvider) {
    // The customer DTO repository is resolved before the misc repository because arguments are
    // evaluated left to right. Both values are passed through unchecked, so a null repository from
    // a provider reaches the DBService constructor as is.
    return proxyProvideDBService(module, customerDtoRepositoryProvider.get(), miscRepositoryProvider.get());
  }

  public static IDBService proxyProvideDBService(FirestoreRepositoryModule instance,
      ICustomerDtoRepository customerDtoRepository, IMiscRepository miscRepository) {
    // The module must be non-null even though DBService is built only from the two repositories.
    if (instance == null) {
      throw new NullPointerException();
    }
    // The service is created directly with the resolved repositories, and the null check always
    // passes for a freshly created object.
    return Preconditions.checkNotNull(new DBService(customerDtoRepository, miscRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
