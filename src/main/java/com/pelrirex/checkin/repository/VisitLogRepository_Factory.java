/*
 * Dagger Factory for VisitLogRepository, holding providers for the Firestore instance, the
 * Realtime Database instance and the connection flag. Each call to get takes a value from every
 * provider and constructs a new repository, so nothing is cached here. create builds the factory
 * from providers, and newVisitLogRepository constructs a repository straight from plain values.
 */
package com.pelrirex.checkin.repository;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisitLogRepository_Factory implements Factory<VisitLogRepository> {
  public final Provider<FirebaseFirestore> databaseProvider;

  public final Provider<FirebaseDatabase> realtimeDatabaseProvider;

  /**
   * The Boolean is unboxed when it is passed to the constructor, so a null from this provider
   * causes a NullPointerException.
   */
  public final Provider<Boolean> isInternetOnProvider;

  public VisitLogRepository_Factory(Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    this.databaseProvider = databaseProvider;
    this.realtimeDatabaseProvider = realtimeDatabaseProvider;
    this.isInternetOnProvider = isInternetOnProvider;
  }

  @Override
  public VisitLogRepository get() {
    return provideInstance(databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static VisitLogRepository_Factory create(Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    return new VisitLogRepository_Factory(databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static VisitLogRepository newVisitLogRepository(FirebaseFirestore database,
      FirebaseDatabase realtimeDatabase, boolean isInternetOn) {
    return new VisitLogRepository(database, realtimeDatabase, isInternetOn);
  }

  public static VisitLogRepository provideInstance(
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    // Reads every provider once for each new repository, in the order of the constructor's
    // arguments.
    return new VisitLogRepository(databaseProvider.get(), realtimeDatabaseProvider.get(), isInternetOnProvider.get());
  }
}
