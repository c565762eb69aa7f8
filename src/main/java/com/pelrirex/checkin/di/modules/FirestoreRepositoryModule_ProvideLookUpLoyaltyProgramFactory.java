/*
 * Supplies a LookUpLoyaltyProgram built around an ILoyaltyProgramRepository, which is taken from a
 * Provider. Control goes from get() to provideInstance, which resolves the repository, and then to
 * proxyProvideLookUpLoyaltyProgram, which creates the object. The static methods can be called
 * directly, without a factory instance.
 */
package com.pelrirex.checkin.di.modules;

import com.pelrirex.checkin.bl.lookup.LookUpLoyaltyProgram;
import com.pelrirex.checkin.repository.ILoyaltyProgramRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirestoreRepositoryModule_ProvideLookUpLoyaltyProgramFactory implements Factory<LookUpLoyaltyProgram> {
  public final FirestoreRepositoryModule module;

  /**
   * Resolved inside provideInstance once per get() call; the constructor only stores the
   * reference.
   */
  public final Provider<ILoyaltyProgramRepository> loyaltyProgramRepositoryProvider;

  public FirestoreRepositoryModule_ProvideLookUpLoyaltyProgramFactory(FirestoreRepositoryModule module,
      Provider<ILoyaltyProgramRepository> loyaltyProgramRepositoryProvider) {
    this.module = module;
    this.loyaltyProgramRepositoryProvider = loyaltyProgramRepositoryProvider;
  }

  @Override
  public LookUpLoyaltyProgram get() {
    return provideInstance(module, loyaltyProgramRepositoryProvider);
  }

  public static LookUpLoyaltyProgram provideInstance(FirestoreRepositoryModule module,
      Provider<ILoyaltyProgramRepository> loyaltyProgramRepositoryProvider) {
    return proxyProvideLookUpLoyaltyProgram(module, loyaltyProgramRepositoryProvider.get());
  }

  public static FirestoreRepositoryModule_ProvideLookUpLoyaltyProgramFactory create(FirestoreRepositoryModule module,
      Provider<ILoyaltyProgramRepository> loyaltyProgramRepositoryProvider) {
    // Saves the module and provider for later calls to get(); the provider is not queried here.
    return new FirestoreRepositoryModule_ProvideLookUpLoyaltyProgramFactory(module, loyaltyProgramRepositoryProvider);
  }

  public static LookUpLoyaltyProgram proxyProvideLookUpLoyaltyProgram(FirestoreRepositoryModule instance,
      ILoyaltyProgramRepository loyaltyProgramRepository) {
    // Creates a new LookUpLoyaltyProgram each time. A null result is turned into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(new LookUpLoyaltyProgram(loyaltyProgramRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
