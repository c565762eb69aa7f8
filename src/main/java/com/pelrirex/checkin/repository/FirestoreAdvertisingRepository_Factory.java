/*
 * Dagger factory for FirestoreAdvertisingRepository. On each call, get resolves the Firestore
 * instance, the Realtime Database instance and the connection flag from their providers and builds
 * a new repository; nothing is cached here.
 */
package com.pelrirex.checkin.repository;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirestoreAdvertisingRepository_Factory implements Factory<FirestoreAdvertisingRepository> {
  /**
   * Each provider is queried again on every call to get.
   */
  public final Provider<FirebaseFirestore> databaseProvider;

  public final Provider<FirebaseDatabase> realtimeDatabaseProvider;

  public final Provider<Boolean> isInternetOnProvider;

  public FirestoreAdvertisingRepository_Factory(Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider, Provider<Boolean> isInternetOnProvider) {
    this.databaseProvider = databaseProvider;
    this.realtimeDatabaseProvider = realtimeDatabaseProvider;
    this.isInternetOnProvider = isInternetOnProvider;
  }

  @Override
  public FirestoreAdvertisingRepository get() {
    return provideInstance(databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  /**
   * create only stores the providers; no value is resolved until get is called.
   */
  public static FirestoreAdvertisingRepository_Factory create(
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    return new FirestoreAdvertisingRepository_Factory(databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  /**
   * Builds the repository directly from values, bypassing the providers.
   */
  public static FirestoreAdvertisingRepository newFirestoreAdvertisingRepository(
      FirebaseFirestore database, FirebaseDatabase realtimeDatabase, boolean isInternetOn) {
    return new FirestoreAdvertisingRepository(database, realtimeDatabase, isInternetOn);
  }

  public static FirestoreAdvertisingRepository provideInstance(
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    // isInternetOnProvider.get() returns a Boolean that is unboxed here, so a null from that
    // provider throws NullPointerException. The flag is read only once, when the instance is
    // built.
    return new FirestoreAdvertisingRepository(databaseProvider.get(), realtimeDatabaseProvider.get(), isInternetOnProvider.get());
  }
}
