/*
 * Supplies IAppInfoRepository: each get() obtains a FirebaseFirestore, a FirebaseDatabase and a
 * connectivity flag from the stored providers and wraps them in a new FirestoreAppInfoRepository.
 * The flag reaches the repository as a primitive boolean taken at that moment, so a repository
 * built while the provider gives false is constructed with false even if the provider later
 * returns true.
 */
package com.pelrirex.checkin.di.modules;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.repository.FirestoreAppInfoRepository;
import com.pelrirex.checkin.repository.IAppInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirestoreRepositoryModule_ProvideAppInfoRepositoryFactory
    implements Factory<IAppInfoRepository> {
  public final FirestoreRepositoryModule module;

  public final Provider<FirebaseFirestore> databaseProvider;

  public final Provider<FirebaseDatabase> realtimeDatabaseProvider;

  /**
   * Unboxed when handed to proxyProvideAppInfoRepository; a null Boolean from this provider throws
   * NullPointerException before construction.
   */
  public final Provider<Boolean> isInternetOnProvider;

  /**
   * Stores the four references unchanged; no provider is called here.
   */
  public FirestoreRepositoryModule_ProvideAppInfoRepositoryFactory(
      FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.realtimeDatabaseProvider = realtimeDatabaseProvider;
    this.isInternetOnProvider = isInternetOnProvider;
  }

  public static FirestoreRepositoryModule_ProvideAppInfoRepositoryFactory create(
      FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    return new FirestoreRepositoryModule_ProvideAppInfoRepositoryFactory(
        module, databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static IAppInfoRepository provideInstance(
      FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    // Resolution follows argument order: Firestore first, Realtime Database second, internet flag
    // last; an exception in one stops the later ones.
    return proxyProvideAppInfoRepository(
        module, databaseProvider.get(), realtimeDatabaseProvider.get(), isInternetOnProvider.get());
  }

  public static IAppInfoRepository proxyProvideAppInfoRepository(
      FirestoreRepositoryModule instance,
      FirebaseFirestore database,
      FirebaseDatabase realtimeDatabase,
      boolean isInternetOn) {
    // NullPointerException with the message below if the constructed repository were null.
    return Preconditions.checkNotNull(
        new FirestoreAppInfoRepository(database, realtimeDatabase, isInternetOn),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IAppInfoRepository get() {
    return provideInstance(
        module, databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }
}
