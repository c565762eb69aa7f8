/*
 * Produces a LookUpProfile that wraps an IProfileRepository from a Provider. get() forwards to
 * provideInstance. provideInstance resolves the repository and calls proxyProvideLookUpProfile to
 * build the result. The static entry points need no factory instance.
 */
package com.pelrirex.checkin.di.modules;

import com.pelrirex.checkin.bl.lookup.LookUpProfile;
import com.pelrirex.checkin.repository.IProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirestoreRepositoryModule_ProvideLookUpProfileFactory implements Factory<LookUpProfile> {
  public final FirestoreRepositoryModule module;

  /**
   * Queried once per get() call and never in the constructor.
   */
  public final Provider<IProfileRepository> profileRepositoryProvider;

  public FirestoreRepositoryModule_ProvideLookUpProfileFactory(FirestoreRepositoryModule module,
      Provider<IProfileRepository> profileRepositoryProvider) {
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public LookUpProfile get() {
    return provideInstance(module, profileRepositoryProvider);
  }

  public static LookUpProfile provideInstance(FirestoreRepositoryModule module,
      Provider<IProfileRepository> profileRepositoryProvider) {
    return proxyProvideLookUpProfile(module, profileRepositoryProvider.get());
  }

  public static FirestoreRepositoryModule_ProvideLookUpProfileFactory create(FirestoreRepositoryModule module,
      Provider<IProfileRepository> profileRepositoryProvider) {
    // Stores its two arguments; nothing is resolved until get() is called.
    return new FirestoreRepositoryModule_ProvideLookUpProfileFactory(module, profileRepositoryProvider);
  }

  public static LookUpProfile proxyProvideLookUpProfile(FirestoreRepositoryModule instance,
      IProfileRepository profileRepository) {
    // Returns a new LookUpProfile per call. The check would throw NullPointerException with this
    // message on a null.
    return Preconditions.checkNotNull(new LookUpProfile(profileRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
