/*
 * Supplies the app's shared FirebaseFirestore instance as a Dagger Factory. It reads the instance
 * from the static POSApplication.POSApp holder each time get() is called. get(), provideInstance
 * and proxyProvideFirestoreDatabase form one chain, so all three return the same object.
 */
package com.pelrirex.checkin.di.modules;

import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.POSApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirestoreRepositoryModule_ProvideFirestoreDatabaseFactory implements Factory<FirebaseFirestore> {
  public final FirestoreRepositoryModule module;

  public FirestoreRepositoryModule_ProvideFirestoreDatabaseFactory(FirestoreRepositoryModule module) {
    this.module = module;
  }

  @Override
  public FirebaseFirestore get() {
    return provideInstance(module);
  }

  public static FirebaseFirestore provideInstance(FirestoreRepositoryModule module) {
    return proxyProvideFirestoreDatabase(module);
  }

  public static FirestoreRepositoryModule_ProvideFirestoreDatabaseFactory create(FirestoreRepositoryModule module) {
    return new FirestoreRepositoryModule_ProvideFirestoreDatabaseFactory(module);
  }

  public static FirebaseFirestore proxyProvideFirestoreDatabase(FirestoreRepositoryModule instance) {
    // POSApplication.POSApp must already be set when this runs. If it returns a null database,
    // this throws NullPointerException with this message instead of injecting null.
    return Preconditions.checkNotNull(POSApplication.POSApp.getFirestoreDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
