/*
 * Dagger factory for AppointmentServiceRtRepository. On each call, get resolves the Firestore
 * instance, the Realtime Database instance and the connection flag from their providers and builds
 * a new repository; nothing is cached here.
 */
package com.pelrirex.checkin.repository;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentServiceRtRepository_Factory implements Factory<AppointmentServiceRtRepository> {
  /**
   * Each provider is queried again on every call to get.
   */
  public final Provider<FirebaseFirestore> databaseProvider;

  public final Provider<FirebaseDatabase> realtimeDatabaseProvider;

  public final Provider<Boolean> isInternetOnProvider;

  public AppointmentServiceRtRepository_Factory(Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider, Provider<Boolean> isInternetOnProvider) {
    this.databaseProvider = databaseProvider;
    this.realtimeDatabaseProvider = realtimeDatabaseProvider;
    this.isInternetOnProvider = isInternetOnProvider;
  }

  @Override
  public AppointmentServiceRtRepository get() {
    return provideInstance(databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  /**
   * create only stores the providers; no value is resolved until get is called.
   */
  public static AppointmentServiceRtRepository_Factory create(
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    return new AppointmentServiceRtRepository_Factory(databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  /**
   * Builds the repository directly from values, bypassing the providers.
   */
  public static AppointmentServiceRtRepository newAppointmentServiceRtRepository(
      FirebaseFirestore database, FirebaseDatabase realtimeDatabase, boolean isInternetOn) {
    return new AppointmentServiceRtRepository(database, realtimeDatabase, isInternetOn);
  }

  public static AppointmentServiceRtRepository provideInstance(
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    // isInternetOnProvider.get() returns a Boolean that is unboxed here, so a null from that
    // provider throws NullPointerException. The flag is read only once, when the instance is
    // built.
    return new AppointmentServiceRtRepository(databaseProvider.get(), realtimeDatabaseProvider.get(), isInternetOnProvider.get());
  }
}
