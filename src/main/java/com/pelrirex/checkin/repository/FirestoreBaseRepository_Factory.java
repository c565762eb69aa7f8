/*
 * Dagger factory for the generic FirestoreBaseRepository; the type parameter only passes through
 * to the repository it builds. Each get() reads the three providers again and constructs a new
 * repository, so no instance is shared between calls. create only stores the providers, and
 * newFirestoreBaseRepository builds a repository directly from values.
 */
package com.pelrirex.checkin.repository;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.model.CouchbaseEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirestoreBaseRepository_Factory<T extends CouchbaseEntity> implements Factory<FirestoreBaseRepository<T>> {
  public final Provider<FirebaseFirestore> databaseProvider;

  public final Provider<FirebaseDatabase> realtimeDatabaseProvider;

  public final Provider<Boolean> isInternetOnProvider;

  public FirestoreBaseRepository_Factory(Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    this.databaseProvider = databaseProvider;
    this.realtimeDatabaseProvider = realtimeDatabaseProvider;
    this.isInternetOnProvider = isInternetOnProvider;
  }

  @Override
  public FirestoreBaseRepository<T> get() {
    return provideInstance(databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static <T extends CouchbaseEntity> FirestoreBaseRepository_Factory<T> create(
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    return new FirestoreBaseRepository_Factory<T>(databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static <T extends CouchbaseEntity> FirestoreBaseRepository<T> newFirestoreBaseRepository(
      FirebaseFirestore firebaseFirestore, FirebaseDatabase realtimeDatabase,
      boolean isInternetOn) {
    return new FirestoreBaseRepository<T>(firebaseFirestore, realtimeDatabase, isInternetOn);
  }

  public static <T extends CouchbaseEntity> FirestoreBaseRepository<T> provideInstance(
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    // The Boolean from isInternetOnProvider is unboxed here, so a null from that provider throws
    // NullPointerException; the resulting flag then stays fixed inside the new repository.
    return new FirestoreBaseRepository<T>(databaseProvider.get(), realtimeDatabaseProvider.get(), isInternetOnProvider.get());
  }
}
