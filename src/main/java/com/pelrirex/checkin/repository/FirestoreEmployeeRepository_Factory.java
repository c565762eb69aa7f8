/*
 * Dagger factory that creates FirestoreEmployeeRepository instances, either through Factory.get()
 * using its stored providers or through static helpers that take providers or plain values.
 */
package com.pelrirex.checkin.repository;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirestoreEmployeeRepository_Factory implements Factory<FirestoreEmployeeRepository> {
  /**
   * The three providers are stored unread. They are queried only when a repository is built.
   */
  public final Provider<FirebaseFirestore> databaseProvider;

  public final Provider<FirebaseDatabase> realtimeDatabaseProvider;

  public final Provider<Boolean> isInternetOnProvider;

  public FirestoreEmployeeRepository_Factory(Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    this.databaseProvider = databaseProvider;
    this.realtimeDatabaseProvider = realtimeDatabaseProvider;
    this.isInternetOnProvider = isInternetOnProvider;
  }

  @Override
  public FirestoreEmployeeRepository get() {
    return provideInstance(databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  /**
   * Returns a factory that holds the given providers.
   */
  public static FirestoreEmployeeRepository_Factory create(
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    return new FirestoreEmployeeRepository_Factory(databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  /**
   * Builds the repository from values already at hand, with no provider lookups.
   */
  public static FirestoreEmployeeRepository newFirestoreEmployeeRepository(
      FirebaseFirestore database, FirebaseDatabase realtimeDatabase, boolean isOnline) {
    return new FirestoreEmployeeRepository(database, realtimeDatabase, isOnline);
  }

  public static FirestoreEmployeeRepository provideInstance(
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    // isInternetOnProvider.get() is unboxed from Boolean to boolean, so a provider that returns
    // null throws a NullPointerException.
    return new FirestoreEmployeeRepository(databaseProvider.get(), realtimeDatabaseProvider.get(), isInternetOnProvider.get());
  }
}
