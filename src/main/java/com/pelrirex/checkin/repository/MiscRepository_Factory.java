/*
 * Builds MiscRepository instances for dependency injection from three providers: a Firestore
 * instance, a Realtime Database instance and an internet-connection flag. get and provideInstance
 * read the providers anew on each call and construct a fresh repository, while newMiscRepository
 * takes the values directly.
 */
package com.pelrirex.checkin.repository;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiscRepository_Factory implements Factory<MiscRepository> {
  public final Provider<FirebaseFirestore> databaseProvider;

  public final Provider<FirebaseDatabase> realtimeDatabaseProvider;

  public final Provider<Boolean> isInternetOnProvider;

  public MiscRepository_Factory(Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    this.databaseProvider = databaseProvider;
    this.realtimeDatabaseProvider = realtimeDatabaseProvider;
    this.isInternetOnProvider = isInternetOnProvider;
  }

  @Override
  public MiscRepository get() {
    // No instance is cached, so each get returns a separate repository built from the providers'
    // current values.
    return provideInstance(databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static MiscRepository_Factory create(Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    // Only wraps the providers; nothing is read from them until get is called.
    return new MiscRepository_Factory(databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static MiscRepository provideInstance(
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    // The Boolean provider's value is unboxed, so it must not supply null.
    return new MiscRepository(databaseProvider.get(), realtimeDatabaseProvider.get(), isInternetOnProvider.get().booleanValue());
  }

  public static MiscRepository newMiscRepository(FirebaseFirestore database,
      FirebaseDatabase realtimeDatabase, boolean internetOn) {
    return new MiscRepository(database, realtimeDatabase, internetOn);
  }
}
