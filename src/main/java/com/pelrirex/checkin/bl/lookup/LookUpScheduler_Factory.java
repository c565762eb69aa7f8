/*
 * Dagger Factory that builds a LookUpScheduler from an ISchedulerRepository provider. get resolves
 * the provider and constructs a new instance on each call, create wraps a provider in a factory,
 * and newLookUpScheduler takes a repository directly.
 */
package com.pelrirex.checkin.bl.lookup;

import com.pelrirex.checkin.repository.ISchedulerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LookUpScheduler_Factory implements Factory<LookUpScheduler> {
  public final Provider<ISchedulerRepository> schedulerRepositoryProvider;

  public LookUpScheduler_Factory(Provider<ISchedulerRepository> schedulerRepositoryProvider) {
    this.schedulerRepositoryProvider = schedulerRepositoryProvider;
  }

  @Override
  public LookUpScheduler get() {
    return provideInstance(schedulerRepositoryProvider);
  }

  public static LookUpScheduler_Factory create(
      Provider<ISchedulerRepository> schedulerRepositoryProvider) {
    return new LookUpScheduler_Factory(schedulerRepositoryProvider);
  }

  public static LookUpScheduler provideInstance(
      Provider<ISchedulerRepository> schedulerRepositoryProvider) {
    // The provider is read here, at build time, not when the factory is created.
    return new LookUpScheduler(schedulerRepositoryProvider.get());
  }

  public static LookUpScheduler newLookUpScheduler(ISchedulerRepository schedulerRepository) {
    return new LookUpScheduler(schedulerRepository);
  }
}
