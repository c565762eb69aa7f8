/*
 * Supplies a waiting-list repository by constructing a FirestoreWaitingListRepository from a
 * Firestore instance, a realtime database instance and a connectivity flag. get() hands the stored
 * providers to the static provideInstance, which resolves each one and forwards the plain values
 * to proxyProvideWaitingListRepository for construction. Each get() resolves all three providers
 * again and creates a new repository object.
 */
package com.pelrirex.checkin.di.modules;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.repository.FirestoreWaitingListRepository;
import com.pelrirex.checkin.repository.IWaitingListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirestoreRepositoryModule_ProvideWaitingListRepositoryFactory implements Factory<IWaitingListRepository> {
  /**
   * Only used for the null check before construction.
   */
  public final FirestoreRepositoryModule module;

  public final Provider<FirebaseFirestore> databaseProvider;

  public final Provider<FirebaseDatabase> realtimeDatabaseProvider;

  /**
   * Unboxed to boolean when forwarded, so a null Boolean from this provider ends in a
   * NullPointerException.
   */
  public final Provider<Boolean> isInternetOnProvider;

  public FirestoreRepositoryModule_ProvideWaitingListRepositoryFactory(
      FirestoreRepositoryModule module, Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.realtimeDatabaseProvider = realtimeDatabaseProvider;
    this.isInternetOnProvider = isInternetOnProvider;
  }

  @Override
  public IWaitingListRepository get() {
    return provideInstance(module, databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static FirestoreRepositoryModule_ProvideWaitingListRepositoryFactory create(
      FirestoreRepositoryModule module, Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    return new FirestoreRepositoryModule_ProvideWaitingListRepositoryFactory(module, databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static IWaitingListRepository provideInstance(FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    // All three providers are resolved here, in argument order, on every call.
    return proxyProvideWaitingListRepository(module, databaseProvider.get(), realtimeDatabaseProvider.get(), isInternetOnProvider.get());
  }

  public static IWaitingListRepository proxyProvideWaitingListRepository(
      FirestoreRepositoryModule instance, FirebaseFirestore database,
      FirebaseDatabase realtimeDatabase, boolean isInternetOn) {
    // throw null raises a NullPointerException when no module is given.
    if (instance == null) {
      throw null;
    }
    // The result of a constructor is never null, so the @Provides null check passes and the new
    // FirestoreWaitingListRepository is returned as an IWaitingListRepository.
    return Preconditions.checkNotNull(new FirestoreWaitingListRepository(database, realtimeDatabase, isInternetOn), "Cannot return null from a non-@Nullable @Provides method");
  }
}
