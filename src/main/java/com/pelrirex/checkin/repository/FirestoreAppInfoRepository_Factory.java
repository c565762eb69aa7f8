/*
 * Dagger factory that builds FirestoreAppInfoRepository from three providers: the Firestore
 * instance, the realtime database and the internet-connection flag. get() takes a value from each
 * provider and constructs a new repository on every call, so nothing is cached here. create only
 * stores the providers, and newFirestoreAppInfoRepository skips providers and takes the values
 * directly.
 */
package com.pelrirex.checkin.repository;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirestoreAppInfoRepository_Factory implements Factory<FirestoreAppInfoRepository> {
  public final Provider<FirebaseFirestore> databaseProvider;

  public final Provider<FirebaseDatabase> realtimeDatabaseProvider;

  public final Provider<Boolean> isInternetOnProvider;

  public FirestoreAppInfoRepository_Factory(Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    this.databaseProvider = databaseProvider;
    this.realtimeDatabaseProvider = realtimeDatabaseProvider;
    this.isInternetOnProvider = isInternetOnProvider;
  }

  @Override
  public FirestoreAppInfoRepository get() {
    return provideInstance(databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static FirestoreAppInfoRepository_Factory create(
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    return new FirestoreAppInfoRepository_Factory(databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static FirestoreAppInfoRepository newFirestoreAppInfoRepository(
      FirebaseFirestore database, FirebaseDatabase realtimeDatabase, boolean isInternetOn) {
    return new FirestoreAppInfoRepository(database, realtimeDatabase, isInternetOn);
  }

  public static FirestoreAppInfoRepository provideInstance(
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    // isInternetOnProvider.get() returns a Boolean that is unboxed here, so a null from that
    // provider throws NullPointerException.
    return new FirestoreAppInfoRepository(databaseProvider.get(), realtimeDatabaseProvider.get(), isInternetOnProvider.get());
  }
}
