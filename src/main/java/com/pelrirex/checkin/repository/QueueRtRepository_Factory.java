/*
 * Builds QueueRtRepository instances for dependency injection from three providers: a Firestore
 * instance, a Realtime Database instance and an internet-connection flag. get and provideInstance
 * read the providers anew on each call and construct a fresh repository, while
 * newQueueRtRepository takes the values directly.
 */
package com.pelrirex.checkin.repository;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueueRtRepository_Factory implements Factory<QueueRtRepository> {
  public final Provider<FirebaseFirestore> databaseProvider;

  public final Provider<FirebaseDatabase> realtimeDatabaseProvider;

  public final Provider<Boolean> isInternetOnProvider;

  public QueueRtRepository_Factory(Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    this.databaseProvider = databaseProvider;
    this.realtimeDatabaseProvider = realtimeDatabaseProvider;
    this.isInternetOnProvider = isInternetOnProvider;
  }

  @Override
  public QueueRtRepository get() {
    // No instance is cached, so each get returns a separate repository, and each one holds its own
    // callback and listener fields.
    return provideInstance(databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static QueueRtRepository_Factory create(Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    // Only wraps the providers; nothing is read from them until get is called.
    return new QueueRtRepository_Factory(databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static QueueRtRepository provideInstance(
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    // The Boolean provider's value is unboxed, so it must not supply null.
    return new QueueRtRepository(databaseProvider.get(), realtimeDatabaseProvider.get(), isInternetOnProvider.get().booleanValue());
  }

  public static QueueRtRepository newQueueRtRepository(FirebaseFirestore database,
      FirebaseDatabase realtimeDatabase, boolean internetOn) {
    return new QueueRtRepository(database, realtimeDatabase, internetOn);
  }
}
