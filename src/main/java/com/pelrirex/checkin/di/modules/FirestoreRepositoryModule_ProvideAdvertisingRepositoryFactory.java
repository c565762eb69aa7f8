/*
 * Supplies an IAdvertisingRepository backed by Firebase: get() resolves a FirebaseFirestore, a
 * FirebaseDatabase and a connectivity flag from its providers, then constructs a new
 * FirestoreAdvertisingRepository from all three. The flag is read once per get() and handed over
 * as a plain boolean, so each repository receives the value that held at its creation.
 */
package com.pelrirex.checkin.di.modules;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.repository.FirestoreAdvertisingRepository;
import com.pelrirex.checkin.repository.IAdvertisingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirestoreRepositoryModule_ProvideAdvertisingRepositoryFactory
    implements Factory<IAdvertisingRepository> {
  public final FirestoreRepositoryModule module;

  public final Provider<FirebaseFirestore> databaseProvider;

  public final Provider<FirebaseDatabase> realtimeDatabaseProvider;

  /**
   * Boxed Boolean; provideInstance unboxes it when passing it to the proxy, so a null from this
   * provider raises NullPointerException before any repository is built.
   */
  public final Provider<Boolean> isInternetOnProvider;

  /**
   * Holds providers only, so no Firebase instance is obtained while the factory is being built.
   */
  public FirestoreRepositoryModule_ProvideAdvertisingRepositoryFactory(
      FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.realtimeDatabaseProvider = realtimeDatabaseProvider;
    this.isInternetOnProvider = isInternetOnProvider;
  }

  public static FirestoreRepositoryModule_ProvideAdvertisingRepositoryFactory create(
      FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    return new FirestoreRepositoryModule_ProvideAdvertisingRepositoryFactory(
        module, databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static IAdvertisingRepository provideInstance(
      FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    // Providers are asked left to right: Firestore, Realtime Database, then the internet flag.
    return proxyProvideAdvertisingRepository(
        module, databaseProvider.get(), realtimeDatabaseProvider.get(), isInternetOnProvider.get());
  }

  public static IAdvertisingRepository proxyProvideAdvertisingRepository(
      FirestoreRepositoryModule instance,
      FirebaseFirestore database,
      FirebaseDatabase realtimeDatabase,
      boolean isInternetOn) {
    // checkNotNull throws NullPointerException with the message below on a null value.
    return Preconditions.checkNotNull(
        new FirestoreAdvertisingRepository(database, realtimeDatabase, isInternetOn),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IAdvertisingRepository get() {
    return provideInstance(
        module, databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }
}
