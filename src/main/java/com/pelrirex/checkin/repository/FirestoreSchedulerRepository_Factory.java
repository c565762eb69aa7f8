/*
 * Supplies FirestoreSchedulerRepository instances for Dagger injection from providers of the
 * Firestore handle, the Realtime Database handle and the connection flag. Each get() call resolves
 * all three providers anew and builds a separate repository, so nothing is shared or cached
 * between results.
 */
package com.pelrirex.checkin.repository;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirestoreSchedulerRepository_Factory implements Factory<FirestoreSchedulerRepository> {
  /**
   * Kept as providers so that resolution waits until a repository is actually requested.
   */
  public final Provider<FirebaseFirestore> databaseProvider;

  public final Provider<FirebaseDatabase> realtimeDatabaseProvider;

  public final Provider<Boolean> isInternetOnProvider;

  public FirestoreSchedulerRepository_Factory(Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    this.databaseProvider = databaseProvider;
    this.realtimeDatabaseProvider = realtimeDatabaseProvider;
    this.isInternetOnProvider = isInternetOnProvider;
  }

  @Override
  public FirestoreSchedulerRepository get() {
    return provideInstance(databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  /**
   * Static entry point that only wraps the three providers; no provider is called here.
   */
  public static FirestoreSchedulerRepository_Factory create(
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    return new FirestoreSchedulerRepository_Factory(databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static FirestoreSchedulerRepository provideInstance(
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    // Providers are resolved in constructor argument order; the Boolean is unboxed, so a null from
    // isInternetOnProvider throws NullPointerException.
    return new FirestoreSchedulerRepository(databaseProvider.get(), realtimeDatabaseProvider.get(), isInternetOnProvider.get());
  }

  /**
   * Direct construction path for callers that already hold resolved values.
   */
  public static FirestoreSchedulerRepository newFirestoreSchedulerRepository(FirebaseFirestore database,
      FirebaseDatabase realtimeDatabase, boolean isInternetOn) {
    return new FirestoreSchedulerRepository(database, realtimeDatabase, isInternetOn);
  }
}
