/*
 * Builds a LockRepository from three values, each taken from its own Provider: a Firestore
 * instance, a realtime FirebaseDatabase and the internet-on flag. get() passes the stored
 * providers to provideInstance. provideInstance resolves them in that order and hands the values
 * to proxyProvideLockRepository. Each get() creates a new repository from freshly resolved values.
 */
package com.pelrirex.checkin.di.modules;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.repository.ILockRepository;
import com.pelrirex.checkin.repository.LockRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirestoreRepositoryModule_ProvideLockRepositoryFactory implements Factory<ILockRepository> {
  public final FirestoreRepositoryModule module;

  public final Provider<FirebaseFirestore> databaseProvider;

  public final Provider<FirebaseDatabase> realtimeDatabaseProvider;

  /**
   * Unboxed into the boolean parameter of proxyProvideLockRepository, so a null from this provider
   * would throw NullPointerException before the repository is built.
   */
  public final Provider<Boolean> isInternetOnProvider;

  public FirestoreRepositoryModule_ProvideLockRepositoryFactory(FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider, Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.realtimeDatabaseProvider = realtimeDatabaseProvider;
    this.isInternetOnProvider = isInternetOnProvider;
  }

  @Override
  public ILockRepository get() {
    return provideInstance(module, databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static ILockRepository provideInstance(FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider, Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    // The flag is read once, here, so the repository receives the value as of this call.
    return proxyProvideLockRepository(module, databaseProvider.get(), realtimeDatabaseProvider.get(), isInternetOnProvider.get());
  }

  /**
   * Only stores the module and the three providers; none of them is resolved until get() is
   * called.
   */
  public static FirestoreRepositoryModule_ProvideLockRepositoryFactory create(FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider, Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    return new FirestoreRepositoryModule_ProvideLockRepositoryFactory(module, databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static ILockRepository proxyProvideLockRepository(FirestoreRepositoryModule instance,
      FirebaseFirestore database, FirebaseDatabase realtimeDatabase, boolean isInternetOn) {
    // Creates a new LockRepository on every call and passes it through the non-null check before
    // returning it.
    return Preconditions.checkNotNull(new LockRepository(database, realtimeDatabase, isInternetOn), "Cannot return null from a non-@Nullable @Provides method");
  }
}
