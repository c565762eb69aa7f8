/*
 * Wraps an IBusinessDayRepository from a Provider in a new LookUpBusinessDay. get() forwards the
 * stored provider to provideInstance. provideInstance resolves it and calls
 * proxyProvideLookUpBusinessDay, which builds the object. The static methods let a caller build
 * the value without first creating a factory.
 */
package com.pelrirex.checkin.di.modules;

import com.pelrirex.checkin.bl.lookup.LookUpBusinessDay;
import com.pelrirex.checkin.repository.IBusinessDayRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirestoreRepositoryModule_ProvideLookUpBusinessDayFactory implements Factory<LookUpBusinessDay> {
  public final FirestoreRepositoryModule module;

  /**
   * Read only inside provideInstance, once per get() call, so each LookUpBusinessDay gets whatever
   * repository the provider returns at that moment.
   */
  public final Provider<IBusinessDayRepository> businessDayRepositoryProvider;

  public FirestoreRepositoryModule_ProvideLookUpBusinessDayFactory(FirestoreRepositoryModule module,
      Provider<IBusinessDayRepository> businessDayRepositoryProvider) {
    this.module = module;
    this.businessDayRepositoryProvider = businessDayRepositoryProvider;
  }

  @Override
  public LookUpBusinessDay get() {
    return provideInstance(module, businessDayRepositoryProvider);
  }

  public static LookUpBusinessDay provideInstance(FirestoreRepositoryModule module,
      Provider<IBusinessDayRepository> businessDayRepositoryProvider) {
    return proxyProvideLookUpBusinessDay(module, businessDayRepositoryProvider.get());
  }

  public static FirestoreRepositoryModule_ProvideLookUpBusinessDayFactory create(FirestoreRepositoryModule module,
      Provider<IBusinessDayRepository> businessDayRepositoryProvider) {
    // Stores the module and provider unchanged; no repository is requested here.
    return new FirestoreRepositoryModule_ProvideLookUpBusinessDayFactory(module, businessDayRepositoryProvider);
  }

  public static LookUpBusinessDay proxyProvideLookUpBusinessDay(FirestoreRepositoryModule instance,
      IBusinessDayRepository businessDayRepository) {
    // Builds a new LookUpBusinessDay per call. A null result would raise NullPointerException with
    // the given message.
    return Preconditions.checkNotNull(new LookUpBusinessDay(businessDayRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
