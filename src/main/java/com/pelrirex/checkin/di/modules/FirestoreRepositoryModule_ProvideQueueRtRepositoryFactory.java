/*
 * Builds a QueueRtRepository from a FirebaseFirestore, a FirebaseDatabase and a Boolean internet
 * flag and returns it as IQueueRtRepository. get() passes the stored module and providers to
 * provideInstance, which resolves all three values and calls proxyProvideQueueRtRepository, where
 * a null module throws before the repository is constructed.
 */
package com.pelrirex.checkin.di.modules;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.repository.IQueueRtRepository;
import com.pelrirex.checkin.repository.QueueRtRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirestoreRepositoryModule_ProvideQueueRtRepositoryFactory implements Factory<IQueueRtRepository> {
  public final FirestoreRepositoryModule module;

  public final Provider<FirebaseFirestore> databaseProvider;

  public final Provider<FirebaseDatabase> realtimeDatabaseProvider;

  /**
   * The value from this provider is unboxed into a boolean parameter, so a null result throws
   * NullPointerException.
   */
  public final Provider<Boolean> isInternetOnProvider;

  public FirestoreRepositoryModule_ProvideQueueRtRepositoryFactory(
      FirestoreRepositoryModule module, Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.realtimeDatabaseProvider = realtimeDatabaseProvider;
    this.isInternetOnProvider = isInternetOnProvider;
  }

  @Override
  public IQueueRtRepository get() {
    // No caching in this factory: each call re-reads the providers and makes a new repository.
    return provideInstance(module, databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static FirestoreRepositoryModule_ProvideQueueRtRepositoryFactory create(
      FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    return new FirestoreRepositoryModule_ProvideQueueRtRepositoryFactory(module, databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static IQueueRtRepository provideInstance(FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider, Provider<Boolean> isInternetOnProvider) {
    // Resolution order follows the argument list: Firestore, realtime database, then the flag; if
    // one throws, the rest are not called and the module is not checked.
    return proxyProvideQueueRtRepository(module, databaseProvider.get(), realtimeDatabaseProvider.get(), isInternetOnProvider.get());
  }

  public static IQueueRtRepository proxyProvideQueueRtRepository(FirestoreRepositoryModule instance,
      FirebaseFirestore database, FirebaseDatabase realTimeDatabase, boolean isInternetOn) {
    if (instance == null) {
      throw new NullPointerException();
    }
    // The flag is handed over as a primitive, so this repository keeps the value read at this
    // call; the module is checked for null but not used to build it.
    return Preconditions.checkNotNull(new QueueRtRepository(database, realTimeDatabase, isInternetOn), "Cannot return null from a non-@Nullable @Provides method");
  }
}
