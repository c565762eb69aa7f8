package com.pelrirex.checkin.repository;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for FirestoreCommandRepository. It caches nothing, so each get() constructs a
 * fresh repository.
 */
public final class FirestoreCommandRepository_Factory implements Factory<FirestoreCommandRepository> {
  public final Provider<FirebaseFirestore> databaseProvider;

  public final Provider<FirebaseDatabase> realtimeDatabaseProvider;

  public final Provider<Boolean> isInternetOnProvider;

  public FirestoreCommandRepository_Factory(Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    this.databaseProvider = databaseProvider;
    this.realtimeDatabaseProvider = realtimeDatabaseProvider;
    this.isInternetOnProvider = isInternetOnProvider;
  }

  @Override
  public FirestoreCommandRepository get() {
    return provideInstance(databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static FirestoreCommandRepository_Factory create(
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    return new FirestoreCommandRepository_Factory(databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  /**
   * Takes plain values instead of providers, so callers supply the connectivity flag themselves.
   */
  public static FirestoreCommandRepository newFirestoreCommandRepository(
      FirebaseFirestore database, FirebaseDatabase realTimeDatabase, boolean isInternetOn) {
    return new FirestoreCommandRepository(database, realTimeDatabase, isInternetOn);
  }

  public static FirestoreCommandRepository provideInstance(
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    // All providers are queried per call. The connectivity flag is fixed for the instance built
    // here, and a null Boolean throws on unboxing.
    return new FirestoreCommandRepository(databaseProvider.get(), realtimeDatabaseProvider.get(), isInternetOnProvider.get());
  }
}
