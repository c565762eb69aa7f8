/*
 * Supplies the FirebaseDatabase held by the application object: get() goes through provideInstance
 * to proxyProvideRealTimeDatabase, which requires a non-null module and then reads it from
 * POSApplication.POSApp.
 */
package com.pelrirex.checkin.di.modules;

import com.google.firebase.database.FirebaseDatabase;
import com.pelrirex.checkin.POSApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirestoreRepositoryModule_ProvideRealTimeDatabaseFactory implements Factory<FirebaseDatabase> {
  public final FirestoreRepositoryModule module;

  public FirestoreRepositoryModule_ProvideRealTimeDatabaseFactory(FirestoreRepositoryModule module) {
    this.module = module;
  }

  @Override
  public FirebaseDatabase get() {
    return provideInstance(module);
  }

  public static FirestoreRepositoryModule_ProvideRealTimeDatabaseFactory create(
      FirestoreRepositoryModule module) {
    return new FirestoreRepositoryModule_ProvideRealTimeDatabaseFactory(module);
  }

  public static FirebaseDatabase provideInstance(FirestoreRepositoryModule module) {
    return proxyProvideRealTimeDatabase(module);
  }

  public static FirebaseDatabase proxyProvideRealTimeDatabase(FirestoreRepositoryModule instance) {
    if (instance == null) {
      throw new NullPointerException();
    }
    // POSApp is read statically at call time, so the application must be set up before the first
    // get(); a null database fails here with the message below instead of later inside a
    // repository.
    return Preconditions.checkNotNull(POSApplication.POSApp.getRealtimeDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
