/*
 * Dagger Factory for LookUpWaitingList. Each get call resolves the IWaitingListRepository provider
 * and constructs a new instance. create wraps a provider, and newLookUpWaitingList skips the
 * provider and takes a repository directly.
 */
package com.pelrirex.checkin.bl.lookup;

import com.pelrirex.checkin.repository.IWaitingListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LookUpWaitingList_Factory implements Factory<LookUpWaitingList> {
  public final Provider<IWaitingListRepository> waitingListRepositoryProvider;

  public LookUpWaitingList_Factory(
      Provider<IWaitingListRepository> waitingListRepositoryProvider) {
    this.waitingListRepositoryProvider = waitingListRepositoryProvider;
  }

  @Override
  public LookUpWaitingList get() {
    return provideInstance(waitingListRepositoryProvider);
  }

  public static LookUpWaitingList_Factory create(
      Provider<IWaitingListRepository> waitingListRepositoryProvider) {
    return new LookUpWaitingList_Factory(waitingListRepositoryProvider);
  }

  public static LookUpWaitingList provideInstance(
      Provider<IWaitingListRepository> waitingListRepositoryProvider) {
    // Resolving the provider on every call means each LookUpWaitingList gets whatever repository
    // the provider supplies at that moment.
    return new LookUpWaitingList(waitingListRepositoryProvider.get());
  }

  public static LookUpWaitingList newLookUpWaitingList(
      IWaitingListRepository waitingListRepository) {
    return new LookUpWaitingList(waitingListRepository);
  }
}
