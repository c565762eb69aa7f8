/*
 * Dagger Factory that builds a RealTimeBaseRepository<T> from three providers: the Firestore
 * instance, the Realtime Database instance and the connection flag. Each call to get reads every
 * provider again and constructs a new repository, so nothing is cached here. create wraps the
 * providers in a factory, and newRealTimeBaseRepository builds straight from plain values.
 */
package com.pelrirex.checkin.repository;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.model.RTBaseModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealTimeBaseRepository_Factory<T extends RTBaseModel> implements Factory<RealTimeBaseRepository<T>> {
  public final Provider<FirebaseFirestore> databaseProvider;

  public final Provider<FirebaseDatabase> realtimeDatabaseProvider;

  /**
   * The Boolean is unboxed when it is passed to the constructor, so a provider that returns null
   * fails with a NullPointerException.
   */
  public final Provider<Boolean> isInternetOnProvider;

  public RealTimeBaseRepository_Factory(Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    this.databaseProvider = databaseProvider;
    this.realtimeDatabaseProvider = realtimeDatabaseProvider;
    this.isInternetOnProvider = isInternetOnProvider;
  }

  @Override
  public RealTimeBaseRepository<T> get() {
    return provideInstance(databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static <T extends RTBaseModel> RealTimeBaseRepository_Factory<T> create(
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    return new RealTimeBaseRepository_Factory<T>(databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static <T extends RTBaseModel> RealTimeBaseRepository<T> newRealTimeBaseRepository(
      FirebaseFirestore database, FirebaseDatabase realtimeDatabase,
      boolean isInternetOn) {
    return new RealTimeBaseRepository<T>(database, realtimeDatabase, isInternetOn);
  }

  public static <T extends RTBaseModel> RealTimeBaseRepository<T> provideInstance(
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    // Calls each provider's get once for each repository, in the order of the constructor's
    // arguments.
    return new RealTimeBaseRepository<T>(databaseProvider.get(), realtimeDatabaseProvider.get(), isInternetOnProvider.get());
  }
}
