/*
 * Dagger Factory for LookupQueue, holding providers for the queue repository and the DTO maker.
 * get resolves both providers and constructs a new LookupQueue on each call. create builds the
 * factory from the two providers, and newLookupQueue takes already-resolved dependencies.
 */
package com.pelrirex.checkin.bl.lookup;

import com.pelrirex.checkin.bl.foh.IDtoMakerBl;
import com.pelrirex.checkin.repository.IQueueRtRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LookupQueue_Factory implements Factory<LookupQueue> {
  public final Provider<IQueueRtRepository> queueRtRepositoryProvider;

  public final Provider<IDtoMakerBl> dtoMakerBlProvider;

  public LookupQueue_Factory(Provider<IQueueRtRepository> queueRtRepositoryProvider,
      Provider<IDtoMakerBl> dtoMakerBlProvider) {
    this.queueRtRepositoryProvider = queueRtRepositoryProvider;
    this.dtoMakerBlProvider = dtoMakerBlProvider;
  }

  @Override
  public LookupQueue get() {
    return provideInstance(queueRtRepositoryProvider, dtoMakerBlProvider);
  }

  public static LookupQueue_Factory create(
      Provider<IQueueRtRepository> queueRtRepositoryProvider,
      Provider<IDtoMakerBl> dtoMakerBlProvider) {
    return new LookupQueue_Factory(queueRtRepositoryProvider, dtoMakerBlProvider);
  }

  public static LookupQueue provideInstance(
      Provider<IQueueRtRepository> queueRtRepositoryProvider,
      Provider<IDtoMakerBl> dtoMakerBlProvider) {
    // Both providers are resolved at the moment of construction, repository first, in the order
    // the LookupQueue constructor expects them.
    return new LookupQueue(queueRtRepositoryProvider.get(), dtoMakerBlProvider.get());
  }

  public static LookupQueue newLookupQueue(IQueueRtRepository queueRtRepository,
      IDtoMakerBl dtoMakerBl) {
    // Bypasses the providers entirely; the caller supplies the exact repository and DTO maker
    // instances to use.
    return new LookupQueue(queueRtRepository, dtoMakerBl);
  }
}
