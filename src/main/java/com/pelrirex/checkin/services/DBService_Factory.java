/*
 * Dagger factory that builds DBService from two repository providers. get delegates to
 * provideInstance, which calls each Provider.get and constructs a new DBService, so every get
 * yields a separate instance. create wraps the providers in a factory, while newDBService builds
 * directly from ready repository instances.
 */
package com.pelrirex.checkin.services;

import com.pelrirex.checkin.repository.ICustomerDtoRepository;
import com.pelrirex.checkin.repository.IMiscRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBService_Factory implements Factory<DBService> {
  public final Provider<ICustomerDtoRepository> customerDtoRepositoryProvider;

  public final Provider<IMiscRepository> miscRepositoryProvider;

  public DBService_Factory(Provider<ICustomerDtoRepository> customerDtoRepositoryProvider,
      Provider<IMiscRepository> miscRepositoryProvider) {
    this.customerDtoRepositoryProvider = customerDtoRepositoryProvider;
    this.miscRepositoryProvider = miscRepositoryProvider;
  }

  @Override
  public DBService get() {
    return provideInstance(customerDtoRepositoryProvider, miscRepositoryProvider);
  }

  public static DBService_Factory create(
      Provider<ICustomerDtoRepository> customerDtoRepositoryProvider,
      Provider<IMiscRepository> miscRepositoryProvider) {
    return new DBService_Factory(customerDtoRepositoryProvider, miscRepositoryProvider);
  }

  public static DBService newDBService(ICustomerDtoRepository customerDtoRepository,
      IMiscRepository miscRepository) {
    return new DBService(customerDtoRepository, miscRepository);
  }

  public static DBService provideInstance(
      Provider<ICustomerDtoRepository> customerDtoRepositoryProvider,
      Provider<IMiscRepository> miscRepositoryProvider) {
    // The providers are queried in constructor-argument order, customerDto first, then misc.
    return new DBService(customerDtoRepositoryProvider.get(), miscRepositoryProvider.get());
  }
}
