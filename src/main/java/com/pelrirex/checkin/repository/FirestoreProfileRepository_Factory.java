/*
 * Builds FirestoreProfileRepository instances for Dagger from three providers: a Firestore handle,
 * a Realtime Database handle and an internet-connection flag. get() forwards to provideInstance,
 * which resolves each provider at that moment, so every call yields a new repository built from
 * freshly read values.
 */
package com.pelrirex.checkin.repository;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirestoreProfileRepository_Factory implements Factory<FirestoreProfileRepository> {
  /**
   * Providers are held, not their values; nothing is resolved until get() runs.
   */
  public final Provider<FirebaseFirestore> databaseProvider;

  public final Provider<FirebaseDatabase> realtimeDatabaseProvider;

  public final Provider<Boolean> isInternetOnProvider;

  public FirestoreProfileRepository_Factory(Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    this.databaseProvider = databaseProvider;
    this.realtimeDatabaseProvider = realtimeDatabaseProvider;
    this.isInternetOnProvider = isInternetOnProvider;
  }

  @Override
  public FirestoreProfileRepository get() {
    // Nothing is cached here, so two get() calls produce two separate repositories.
    return provideInstance(databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static FirestoreProfileRepository_Factory create(
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    return new FirestoreProfileRepository_Factory(databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static FirestoreProfileRepository provideInstance(
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    // The Boolean from isInternetOnProvider is auto-unboxed into the boolean parameter, so a
    // provider returning null would throw NullPointerException here.
    return new FirestoreProfileRepository(databaseProvider.get(), realtimeDatabaseProvider.get(), isInternetOnProvider.get());
  }

  /**
   * Takes already-resolved values instead of providers, for callers that have the objects in hand.
   */
  public static FirestoreProfileRepository newFirestoreProfileRepository(FirebaseFirestore database,
      FirebaseDatabase realtimeDatabase, boolean isInternetOn) {
    return new FirestoreProfileRepository(database, realtimeDatabase, isInternetOn);
  }
}
