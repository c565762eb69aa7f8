/*
 * Builds a LookUpScheduler over an ISchedulerRepository obtained from a Provider. get() passes the
 * stored provider to provideInstance. provideInstance resolves the repository and hands it to
 * proxyProvideLookUpScheduler for construction. The static methods can also be used without
 * creating a factory.
 */
package com.pelrirex.checkin.di.modules;

import com.pelrirex.checkin.bl.lookup.LookUpScheduler;
import com.pelrirex.checkin.repository.ISchedulerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirestoreRepositoryModule_ProvideLookUpSchedulerFactory implements Factory<LookUpScheduler> {
  public final FirestoreRepositoryModule module;

  /**
   * Resolved afresh on each get() call, so each LookUpScheduler receives the repository the
   * provider returns at that time.
   */
  public final Provider<ISchedulerRepository> schedulerRepositoryProvider;

  public FirestoreRepositoryModule_ProvideLookUpSchedulerFactory(FirestoreRepositoryModule module,
      Provider<ISchedulerRepository> schedulerRepositoryProvider) {
    this.module = module;
    this.schedulerRepositoryProvider = schedulerRepositoryProvider;
  }

  @Override
  public LookUpScheduler get() {
    return provideInstance(module, schedulerRepositoryProvider);
  }

  public static LookUpScheduler provideInstance(FirestoreRepositoryModule module,
      Provider<ISchedulerRepository> schedulerRepositoryProvider) {
    return proxyProvideLookUpScheduler(module, schedulerRepositoryProvider.get());
  }

  public static FirestoreRepositoryModule_ProvideLookUpSchedulerFactory create(FirestoreRepositoryModule module,
      Provider<ISchedulerRepository> schedulerRepositoryProvider) {
    // Only keeps the module and provider; the repository is requested later, inside get().
    return new FirestoreRepositoryModule_ProvideLookUpSchedulerFactory(module, schedulerRepositoryProvider);
  }

  public static LookUpScheduler proxyProvideLookUpScheduler(FirestoreRepositoryModule instance,
      ISchedulerRepository schedulerRepository) {
    // Creates a new LookUpScheduler per call. A null value raises NullPointerException with this
    // message.
    return Preconditions.checkNotNull(new LookUpScheduler(schedulerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
