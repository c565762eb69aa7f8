/*
 * Builds a LookUpAdvertising around an IAdvertisingRepository taken from a Provider. get() hands
 * the stored provider to provideInstance. provideInstance resolves the repository and passes it to
 * proxyProvideLookUpAdvertising. The two static methods can also be called directly, without a
 * factory instance.
 */
package com.pelrirex.checkin.di.modules;

import com.pelrirex.checkin.bl.lookup.LookUpAdvertising;
import com.pelrirex.checkin.repository.IAdvertisingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirestoreRepositoryModule_ProvideLookUpAdvertisingFactory implements Factory<LookUpAdvertising> {
  public final FirestoreRepositoryModule module;

  /**
   * Resolved on every get() and never in the constructor, so the repository does not need to exist
   * when this factory is created.
   */
  public final Provider<IAdvertisingRepository> advertisingRepositoryProvider;

  public FirestoreRepositoryModule_ProvideLookUpAdvertisingFactory(FirestoreRepositoryModule module,
      Provider<IAdvertisingRepository> advertisingRepositoryProvider) {
    this.module = module;
    this.advertisingRepositoryProvider = advertisingRepositoryProvider;
  }

  @Override
  public LookUpAdvertising get() {
    return provideInstance(module, advertisingRepositoryProvider);
  }

  public static LookUpAdvertising provideInstance(FirestoreRepositoryModule module,
      Provider<IAdvertisingRepository> advertisingRepositoryProvider) {
    return proxyProvideLookUpAdvertising(module, advertisingRepositoryProvider.get());
  }

  public static FirestoreRepositoryModule_ProvideLookUpAdvertisingFactory create(FirestoreRepositoryModule module,
      Provider<IAdvertisingRepository> advertisingRepositoryProvider) {
    // Only stores its arguments; nothing is resolved until get() is called.
    return new FirestoreRepositoryModule_ProvideLookUpAdvertisingFactory(module, advertisingRepositoryProvider);
  }

  public static LookUpAdvertising proxyProvideLookUpAdvertising(FirestoreRepositoryModule instance,
      IAdvertisingRepository advertisingRepository) {
    // Each call creates a new LookUpAdvertising. The check turns a null result into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(new LookUpAdvertising(advertisingRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
