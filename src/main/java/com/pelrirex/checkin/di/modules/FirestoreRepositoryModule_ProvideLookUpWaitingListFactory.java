/*
 * Creates a LookUpWaitingList around an IWaitingListRepository taken from a Provider. get()
 * delegates to provideInstance. provideInstance resolves the repository and passes it to
 * proxyProvideLookUpWaitingList, which builds the object. Those static methods also allow building
 * without a factory instance.
 */
package com.pelrirex.checkin.di.modules;

import com.pelrirex.checkin.bl.lookup.LookUpWaitingList;
import com.pelrirex.checkin.repository.IWaitingListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirestoreRepositoryModule_ProvideLookUpWaitingListFactory implements Factory<LookUpWaitingList> {
  public final FirestoreRepositoryModule module;

  /**
   * Left unresolved in the constructor and read once per get() call, so the repository can be
   * supplied after this factory exists.
   */
  public final Provider<IWaitingListRepository> waitingListRepositoryProvider;

  public FirestoreRepositoryModule_ProvideLookUpWaitingListFactory(FirestoreRepositoryModule module,
      Provider<IWaitingListRepository> waitingListRepositoryProvider) {
    this.module = module;
    this.waitingListRepositoryProvider = waitingListRepositoryProvider;
  }

  @Override
  public LookUpWaitingList get() {
    return provideInstance(module, waitingListRepositoryProvider);
  }

  public static LookUpWaitingList provideInstance(FirestoreRepositoryModule module,
      Provider<IWaitingListRepository> waitingListRepositoryProvider) {
    return proxyProvideLookUpWaitingList(module, waitingListRepositoryProvider.get());
  }

  public static FirestoreRepositoryModule_ProvideLookUpWaitingListFactory create(FirestoreRepositoryModule module,
      Provider<IWaitingListRepository> waitingListRepositoryProvider) {
    // Records the module and provider without calling the provider.
    return new FirestoreRepositoryModule_ProvideLookUpWaitingListFactory(module, waitingListRepositoryProvider);
  }

  public static LookUpWaitingList proxyProvideLookUpWaitingList(FirestoreRepositoryModule instance,
      IWaitingListRepository waitingListRepository) {
    // Each call builds a new LookUpWaitingList. The non-null check reports a null with this
    // message as a NullPointerException.
    return Preconditions.checkNotNull(new LookUpWaitingList(waitingListRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
