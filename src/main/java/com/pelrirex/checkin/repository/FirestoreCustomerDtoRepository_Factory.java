/*
 * Dagger factory that builds FirestoreCustomerDtoRepository from providers for the Firestore
 * handle, the realtime database and the online flag, either through a Factory instance or through
 * its static helpers.
 */
package com.pelrirex.checkin.repository;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirestoreCustomerDtoRepository_Factory implements Factory<FirestoreCustomerDtoRepository> {
  /**
   * Providers are kept, not values, so each get() reads them again.
   */
  public final Provider<FirebaseFirestore> databaseProvider;

  public final Provider<FirebaseDatabase> realtimeDatabaseProvider;

  public final Provider<Boolean> isInternetOnProvider;

  public FirestoreCustomerDtoRepository_Factory(Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    this.databaseProvider = databaseProvider;
    this.realtimeDatabaseProvider = realtimeDatabaseProvider;
    this.isInternetOnProvider = isInternetOnProvider;
  }

  @Override
  public FirestoreCustomerDtoRepository get() {
    return provideInstance(databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  /**
   * Wraps the three providers in a new factory without reading them.
   */
  public static FirestoreCustomerDtoRepository_Factory create(
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    return new FirestoreCustomerDtoRepository_Factory(databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  /**
   * Builds a repository from ready values, skipping the providers.
   */
  public static FirestoreCustomerDtoRepository newFirestoreCustomerDtoRepository(
      FirebaseFirestore database, FirebaseDatabase realtimeDatabase, boolean isOnline) {
    return new FirestoreCustomerDtoRepository(database, realtimeDatabase, isOnline);
  }

  public static FirestoreCustomerDtoRepository provideInstance(
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    // The Boolean from isInternetOnProvider is unboxed to boolean, so a null value throws a
    // NullPointerException here.
    return new FirestoreCustomerDtoRepository(databaseProvider.get(), realtimeDatabaseProvider.get(), isInternetOnProvider.get());
  }
}
