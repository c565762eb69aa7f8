/*
 * Lets Dagger create LookUpAdvertising from an advertising repository provider. The provider is
 * resolved on each get, so every call returns a new lookup with empty lists.
 */
package com.pelrirex.checkin.bl.lookup;

import com.pelrirex.checkin.repository.IAdvertisingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LookUpAdvertising_Factory implements Factory<LookUpAdvertising> {
  public final Provider<IAdvertisingRepository> advertisingRepositoryProvider;

  public LookUpAdvertising_Factory(Provider<IAdvertisingRepository> advertisingRepositoryProvider) {
    this.advertisingRepositoryProvider = advertisingRepositoryProvider;
  }

  @Override
  public LookUpAdvertising get() {
    return provideInstance(advertisingRepositoryProvider);
  }

  public static LookUpAdvertising_Factory create(
      Provider<IAdvertisingRepository> advertisingRepositoryProvider) {
    return new LookUpAdvertising_Factory(advertisingRepositoryProvider);
  }

  /**
   * Builds from a repository that is already resolved, instead of from a provider.
   */
  public static LookUpAdvertising newLookUpAdvertising(IAdvertisingRepository advertisingRepository) {
    return new LookUpAdvertising(advertisingRepository);
  }

  public static LookUpAdvertising provideInstance(
      Provider<IAdvertisingRepository> advertisingRepositoryProvider) {
    // The repository provider is queried on every call; this factory caches nothing.
    return new LookUpAdvertising(advertisingRepositoryProvider.get());
  }
}
