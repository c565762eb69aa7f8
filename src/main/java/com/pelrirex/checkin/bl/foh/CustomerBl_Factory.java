/*
 * Dagger-style factory for CustomerBl, holding one provider for the rule logic and one for the
 * corporate customer repository. get and provideInstance ask both providers for values on every
 * call, so whether instances are shared is up to those providers. newCustomerBl takes dependencies
 * that are already built. create returns a new factory on each call.
 */
package com.pelrirex.checkin.bl.foh;

import com.pelrirex.checkin.repository.ICorpCustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerBl_Factory implements Factory<CustomerBl> {
  public final Provider<IRuleBl> ruleBlProvider;

  public final Provider<ICorpCustomerRepository> corpCustomerRepositoryProvider;

  public CustomerBl_Factory(Provider<IRuleBl> ruleBlProvider,
      Provider<ICorpCustomerRepository> corpCustomerRepositoryProvider) {
    this.ruleBlProvider = ruleBlProvider;
    this.corpCustomerRepositoryProvider = corpCustomerRepositoryProvider;
  }

  @Override
  public CustomerBl get() {
    return provideInstance(ruleBlProvider, corpCustomerRepositoryProvider);
  }

  public static CustomerBl_Factory create(Provider<IRuleBl> ruleBlProvider,
      Provider<ICorpCustomerRepository> corpCustomerRepositoryProvider) {
    return new CustomerBl_Factory(ruleBlProvider, corpCustomerRepositoryProvider);
  }

  public static CustomerBl provideInstance(Provider<IRuleBl> ruleBlProvider,
      Provider<ICorpCustomerRepository> corpCustomerRepositoryProvider) {
    // Providers are queried in constructor order: rules first, then the repository.
    return new CustomerBl(ruleBlProvider.get(), corpCustomerRepositoryProvider.get());
  }

  public static CustomerBl newCustomerBl(IRuleBl ruleBl,
      ICorpCustomerRepository corpCustomerRepository) {
    return new CustomerBl(ruleBl, corpCustomerRepository);
  }
}
