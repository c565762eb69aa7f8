/*
 * Builds LookUpProfile instances for dependency injection from a provider of the profile
 * repository. get() goes through provideInstance, which takes a repository from the provider and
 * constructs a new lookup on each call. create wraps a provider, and newLookUpProfile builds a
 * lookup from a repository directly.
 */
package com.pelrirex.checkin.bl.lookup;

import com.pelrirex.checkin.repository.IProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LookUpProfile_Factory implements Factory<LookUpProfile> {
  public final Provider<IProfileRepository> profileRepositoryProvider;

  public LookUpProfile_Factory(Provider<IProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public LookUpProfile get() {
    return provideInstance(profileRepositoryProvider);
  }

  public static LookUpProfile_Factory create(
      Provider<IProfileRepository> profileRepositoryProvider) {
    return new LookUpProfile_Factory(profileRepositoryProvider);
  }

  public static LookUpProfile provideInstance(
      Provider<IProfileRepository> profileRepositoryProvider) {
    return new LookUpProfile(profileRepositoryProvider.get());
  }

  public static LookUpProfile newLookUpProfile(IProfileRepository profileRepository) {
    return new LookUpProfile(profileRepository);
  }
}
