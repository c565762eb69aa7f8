/*
 * Supplies ICustomerBl through Dagger's Factory interface. get() resolves an IRuleBl and an
 * ICorpCustomerRepository from the stored providers, then builds a new CustomerBl from them;
 * nothing is cached, so each call builds a new one.
 */
package com.pelrirex.checkin.di.modules;

import com.pelrirex.checkin.bl.foh.CustomerBl;
import com.pelrirex.checkin.bl.foh.ICustomerBl;
import com.pelrirex.checkin.bl.foh.IRuleBl;
import com.pelrirex.checkin.repository.ICorpCustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlModule_ProvideCustomerBlFactory implements Factory<ICustomerBl> {
  public final BlModule module;

  public final Provider<IRuleBl> ruleBlProvider;

  public final Provider<ICorpCustomerRepository> corpCustomerRepositoryProvider;

  /**
   * Both providers are kept as given; no value is fetched until get() runs.
   */
  public BlModule_ProvideCustomerBlFactory(
      BlModule module,
      Provider<IRuleBl> ruleBlProvider,
      Provider<ICorpCustomerRepository> corpCustomerRepositoryProvider) {
    this.module = module;
    this.ruleBlProvider = ruleBlProvider;
    this.corpCustomerRepositoryProvider = corpCustomerRepositoryProvider;
  }

  public static BlModule_ProvideCustomerBlFactory create(
      BlModule module,
      Provider<IRuleBl> ruleBlProvider,
      Provider<ICorpCustomerRepository> corpCustomerRepositoryProvider) {
    return new BlModule_ProvideCustomerBlFactory(
        module, ruleBlProvider, corpCustomerRepositoryProvider);
  }

  public static ICustomerBl provideInstance(
      BlModule module,
      Provider<IRuleBl> ruleBlProvider,
      Provider<ICorpCustomerRepository> corpCustomerRepositoryProvider) {
    // Java evaluates arguments left to right, so the rule provider is asked before the repository
    // provider.
    return proxyProvideCustomerBl(
        module, ruleBlProvider.get(), corpCustomerRepositoryProvider.get());
  }

  /**
   * Takes dependencies that are already resolved, so callers can build a CustomerBl without going
   * through providers; the result passes a null check that throws NullPointerException with the
   * message below.
   */
  public static ICustomerBl proxyProvideCustomerBl(
      BlModule instance, IRuleBl ruleBl, ICorpCustomerRepository corpCustomerRepository) {
    return Preconditions.checkNotNull(
        new CustomerBl(ruleBl, corpCustomerRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ICustomerBl get() {
    return provideInstance(module, ruleBlProvider, corpCustomerRepositoryProvider);
  }
}
