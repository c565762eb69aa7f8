/*
 * Builds FirestoreBusinessDayRepository instances for dependency injection from three providers: a
 * Firestore handle, a Realtime Database handle and an internet-connection flag. create wraps the
 * providers in a factory, and get hands them to provideInstance, which reads each provider once
 * per call. newFirestoreBusinessDayRepository does the same job from plain values instead of
 * providers.
 */
package com.pelrirex.checkin.repository;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirestoreBusinessDayRepository_Factory implements Factory<FirestoreBusinessDayRepository> {
  public final Provider<FirebaseFirestore> databaseProvider;

  public final Provider<FirebaseDatabase> realtimeDatabaseProvider;

  /**
   * This provider is read on every get call, so each repository sees the flag's value at the
   * moment it is built, not when the factory was created.
   */
  public final Provider<Boolean> isInternetOnProvider;

  public FirestoreBusinessDayRepository_Factory(Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    this.databaseProvider = databaseProvider;
    this.realtimeDatabaseProvider = realtimeDatabaseProvider;
    this.isInternetOnProvider = isInternetOnProvider;
  }

  @Override
  public FirestoreBusinessDayRepository get() {
    // Each call builds a new repository and nothing is cached here, so any sharing of one instance
    // has to come from whoever calls get.
    return provideInstance(databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static FirestoreBusinessDayRepository_Factory create(
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    return new FirestoreBusinessDayRepository_Factory(databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  /**
   * Lets callers that already hold the three values skip providers entirely.
   */
  public static FirestoreBusinessDayRepository newFirestoreBusinessDayRepository(
      FirebaseFirestore database, FirebaseDatabase realtimeDatabase,
      boolean isInternetOn) {
    return new FirestoreBusinessDayRepository(database, realtimeDatabase, isInternetOn);
  }

  public static FirestoreBusinessDayRepository provideInstance(
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    // The providers are read left to right, once each, for this one instance.
    return new FirestoreBusinessDayRepository(databaseProvider.get(), realtimeDatabaseProvider.get(), isInternetOnProvider.get());
  }
}
