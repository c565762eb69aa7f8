/*
 * Builds LookUpLoyaltyProgram instances for dependency injection from a provider of the loyalty
 * program repository. get() delegates to provideInstance, which asks the provider for a repository
 * and constructs a new lookup on every call, so no instance is shared through this class. create
 * wraps a provider, and newLookUpLoyaltyProgram builds a lookup directly from a repository.
 */
package com.pelrirex.checkin.bl.lookup;

import com.pelrirex.checkin.repository.ILoyaltyProgramRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LookUpLoyaltyProgram_Factory implements Factory<LookUpLoyaltyProgram> {
  public final Provider<ILoyaltyProgramRepository> loyaltyProgramRepositoryProvider;

  public LookUpLoyaltyProgram_Factory(
      Provider<ILoyaltyProgramRepository> loyaltyProgramRepositoryProvider) {
    this.loyaltyProgramRepositoryProvider = loyaltyProgramRepositoryProvider;
  }

  @Override
  public LookUpLoyaltyProgram get() {
    return provideInstance(loyaltyProgramRepositoryProvider);
  }

  public static LookUpLoyaltyProgram_Factory create(
      Provider<ILoyaltyProgramRepository> loyaltyProgramRepositoryProvider) {
    return new LookUpLoyaltyProgram_Factory(loyaltyProgramRepositoryProvider);
  }

  public static LookUpLoyaltyProgram provideInstance(
      Provider<ILoyaltyProgramRepository> loyaltyProgramRepositoryProvider) {
    return new LookUpLoyaltyProgram(loyaltyProgramRepositoryProvider.get());
  }

  public static LookUpLoyaltyProgram newLookUpLoyaltyProgram(
      ILoyaltyProgramRepository loyaltyProgramRepository) {
    return new LookUpLoyaltyProgram(loyaltyProgramRepository);
  }
}
