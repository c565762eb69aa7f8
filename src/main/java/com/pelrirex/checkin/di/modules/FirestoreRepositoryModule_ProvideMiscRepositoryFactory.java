/*
 * Builds a MiscRepository from a FirebaseFirestore, a FirebaseDatabase and an
 * internet-availability Boolean and hands it out as IMiscRepository. get() calls provideInstance
 * with the stored module and three providers; provideInstance resolves each provider once and
 * passes the values to proxyProvideMiscRepository, which rejects a null module and then constructs
 * the repository.
 */
package com.pelrirex.checkin.di.modules;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.repository.IMiscRepository;
import com.pelrirex.checkin.repository.MiscRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirestoreRepositoryModule_ProvideMiscRepositoryFactory implements Factory<IMiscRepository> {
  public final FirestoreRepositoryModule module;

  public final Provider<FirebaseFirestore> databaseProvider;

  public final Provider<FirebaseDatabase> realtimeDatabaseProvider;

  /**
   * Unboxed to boolean on the way into proxyProvideMiscRepository, so a provider returning null
   * fails with NullPointerException.
   */
  public final Provider<Boolean> isInternetOnProvider;

  public FirestoreRepositoryModule_ProvideMiscRepositoryFactory(FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.realtimeDatabaseProvider = realtimeDatabaseProvider;
    this.isInternetOnProvider = isInternetOnProvider;
  }

  @Override
  public IMiscRepository get() {
    // Each call yields a separate MiscRepository, because the providers are asked again and new
    // runs every time.
    return provideInstance(module, databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static FirestoreRepositoryModule_ProvideMiscRepositoryFactory create(
      FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    return new FirestoreRepositoryModule_ProvideMiscRepositoryFactory(module, databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static IMiscRepository provideInstance(FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider, Provider<Boolean> isInternetOnProvider) {
    // Argument order fixes the order of provider calls: Firestore first, realtime database second,
    // flag last; an exception stops the remaining calls.
    return proxyProvideMiscRepository(module, databaseProvider.get(), realtimeDatabaseProvider.get(), isInternetOnProvider.get());
  }

  public static IMiscRepository proxyProvideMiscRepository(FirestoreRepositoryModule instance,
      FirebaseFirestore database, FirebaseDatabase realTimeDatabase, boolean isInternetOn) {
    if (instance == null) {
      throw new NullPointerException();
    }
    // The module is only null-checked, not used; the repository keeps the flag value read for this
    // call.
    return Preconditions.checkNotNull(new MiscRepository(database, realTimeDatabase, isInternetOn), "Cannot return null from a non-@Nullable @Provides method");
  }
}
