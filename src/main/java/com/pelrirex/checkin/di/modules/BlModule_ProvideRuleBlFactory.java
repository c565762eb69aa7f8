/*
 * Supplies IRuleBl: get() fetches an ICustomerDtoRepository from the stored provider and passes it
 * to a new RuleBl, so repeated calls give distinct RuleBl objects, each holding whatever
 * repository the provider returned.
 */
package com.pelrirex.checkin.di.modules;

import com.pelrirex.checkin.bl.foh.IRuleBl;
import com.pelrirex.checkin.bl.foh.RuleBl;
import com.pelrirex.checkin.repository.ICustomerDtoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlModule_ProvideRuleBlFactory implements Factory<IRuleBl> {
  public final BlModule module;

  /**
   * Held unresolved; get() asks it each time rather than caching one repository.
   */
  public final Provider<ICustomerDtoRepository> customerDtoRepositoryProvider;

  public BlModule_ProvideRuleBlFactory(
      BlModule module, Provider<ICustomerDtoRepository> customerDtoRepositoryProvider) {
    this.module = module;
    this.customerDtoRepositoryProvider = customerDtoRepositoryProvider;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static BlModule_ProvideRuleBlFactory create(
      BlModule module, Provider<ICustomerDtoRepository> customerDtoRepositoryProvider) {
    return new BlModule_ProvideRuleBlFactory(module, customerDtoRepositoryProvider);
  }

  public static IRuleBl provideInstance(
      BlModule module, Provider<ICustomerDtoRepository> customerDtoRepositoryProvider) {
    return proxyProvideRuleBl(module, customerDtoRepositoryProvider.get());
  }

  /**
   * Used when a repository is already in hand; checkNotNull throws NullPointerException with the
   * message below if the constructed value were null.
   */
  public static IRuleBl proxyProvideRuleBl(
      BlModule instance, ICustomerDtoRepository customerDtoRepository) {
    return Preconditions.checkNotNull(
        new RuleBl(customerDtoRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IRuleBl get() {
    return provideInstance(module, customerDtoRepositoryProvider);
  }
}
