/*
 * Builds LockRepository instances for dependency injection from three providers: a Firestore
 * instance, a Realtime Database instance and an internet-connection flag. get and provideInstance
 * read the providers anew on each call and construct a fresh repository, while newLockRepository
 * takes the values directly.
 */
package com.pelrirex.checkin.repository;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockRepository_Factory implements Factory<LockRepository> {
  public final Provider<FirebaseFirestore> databaseProvider;

  public final Provider<FirebaseDatabase> realtimeDatabaseProvider;

  public final Provider<Boolean> isInternetOnProvider;

  public LockRepository_Factory(Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    this.databaseProvider = databaseProvider;
    this.realtimeDatabaseProvider = realtimeDatabaseProvider;
    this.isInternetOnProvider = isInternetOnProvider;
  }

  @Override
  public LockRepository get() {
    // No instance is cached, so each get returns a separate repository with its own isTryLock
    // field.
    return provideInstance(databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static LockRepository_Factory create(Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    // Only wraps the providers; nothing is read from them until get is called.
    return new LockRepository_Factory(databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static LockRepository provideInstance(
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    // The Boolean provider's value is unboxed, so it must not supply null.
    return new LockRepository(databaseProvider.get(), realtimeDatabaseProvider.get(), isInternetOnProvider.get().booleanValue());
  }

  public static LockRepository newLockRepository(FirebaseFirestore database,
      FirebaseDatabase realtimeDatabase, boolean isInternetOn) {
    return new LockRepository(database, realtimeDatabase, isInternetOn);
  }
}
