/*
 * Dagger factory for FirestoreLoyaltyProgramRepository. It keeps three providers and builds a
 * repository from their current values whenever get() or provideInstance runs.
 */
package com.pelrirex.checkin.repository;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirestoreLoyaltyProgramRepository_Factory implements Factory<FirestoreLoyaltyProgramRepository> {
  /**
   * Stored unread at construction. Each provider is called again for every repository that is
   * built.
   */
  public final Provider<FirebaseFirestore> databaseProvider;

  public final Provider<FirebaseDatabase> realtimeDatabaseProvider;

  public final Provider<Boolean> isInternetOnProvider;

  public FirestoreLoyaltyProgramRepository_Factory(Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    this.databaseProvider = databaseProvider;
    this.realtimeDatabaseProvider = realtimeDatabaseProvider;
    this.isInternetOnProvider = isInternetOnProvider;
  }

  @Override
  public FirestoreLoyaltyProgramRepository get() {
    return provideInstance(databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  /**
   * Wraps the given providers in a new factory without calling them.
   */
  public static FirestoreLoyaltyProgramRepository_Factory create(
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    return new FirestoreLoyaltyProgramRepository_Factory(databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  /**
   * Builds a repository straight from values, with no providers involved.
   */
  public static FirestoreLoyaltyProgramRepository newFirestoreLoyaltyProgramRepository(
      FirebaseFirestore database, FirebaseDatabase realtimeDatabase, boolean isOnline) {
    return new FirestoreLoyaltyProgramRepository(database, realtimeDatabase, isOnline);
  }

  public static FirestoreLoyaltyProgramRepository provideInstance(
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    // Unboxing the Boolean from isInternetOnProvider throws a NullPointerException if it returns
    // null.
    return new FirestoreLoyaltyProgramRepository(databaseProvider.get(), realtimeDatabaseProvider.get(), isInternetOnProvider.get());
  }
}
