/*
 * Builds a LookupQueue whenever get() runs, from an IQueueRtRepository and an IDtoMakerBl, each
 * taken from its own Provider. get() forwards the stored module and both providers to
 * provideInstance, which resolves the two dependencies and passes them to proxyProvideLookupQueue
 * for the module null check and construction.
 */
package com.pelrirex.checkin.di.modules;

import com.pelrirex.checkin.bl.foh.IDtoMakerBl;
import com.pelrirex.checkin.bl.lookup.LookupQueue;
import com.pelrirex.checkin.repository.IQueueRtRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirestoreRepositoryModule_ProvideLookupQueueFactory implements Factory<LookupQueue> {
  public final FirestoreRepositoryModule module;

  public final Provider<IQueueRtRepository> queueRtRepositoryProvider;

  public final Provider<IDtoMakerBl> dtoMakerBlProvider;

  public FirestoreRepositoryModule_ProvideLookupQueueFactory(FirestoreRepositoryModule module,
      Provider<IQueueRtRepository> queueRtRepositoryProvider,
      Provider<IDtoMakerBl> dtoMakerBlProvider) {
    this.module = module;
    this.queueRtRepositoryProvider = queueRtRepositoryProvider;
    this.dtoMakerBlProvider = dtoMakerBlProvider;
  }

  @Override
  public LookupQueue get() {
    // Every call constructs a new LookupQueue and asks both providers again; nothing is cached in
    // this factory.
    return provideInstance(module, queueRtRepositoryProvider, dtoMakerBlProvider);
  }

  public static FirestoreRepositoryModule_ProvideLookupQueueFactory create(
      FirestoreRepositoryModule module, Provider<IQueueRtRepository> queueRtRepositoryProvider,
      Provider<IDtoMakerBl> dtoMakerBlProvider) {
    return new FirestoreRepositoryModule_ProvideLookupQueueFactory(module, queueRtRepositoryProvider, dtoMakerBlProvider);
  }

  public static LookupQueue provideInstance(FirestoreRepositoryModule module,
      Provider<IQueueRtRepository> queueRtRepositoryProvider,
      Provider<IDtoMakerBl> dtoMakerBlProvider) {
    // Java evaluates arguments left to right, so the queue repository is resolved before the DTO
    // maker and both before the module is checked; if the first provider throws, the second is
    // never asked.
    return proxyProvideLookupQueue(module, queueRtRepositoryProvider.get(), dtoMakerBlProvider.get());
  }

  public static LookupQueue proxyProvideLookupQueue(FirestoreRepositoryModule instance,
      IQueueRtRepository queueRtRepository, IDtoMakerBl dtoMakerBl) {
    // Only the module's presence matters; construction is a direct new and never calls into the
    // module.
    if (instance == null) {
      throw new NullPointerException();
    }
    return Preconditions.checkNotNull(new LookupQueue(queueRtRepository, dtoMakerBl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
