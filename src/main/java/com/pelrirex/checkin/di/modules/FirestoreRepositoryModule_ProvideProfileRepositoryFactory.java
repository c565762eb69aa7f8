/*
 * Builds a FirestoreProfileRepository, typed as IProfileRepository, from a FirebaseFirestore, a
 * FirebaseDatabase and a Boolean telling whether the internet is on. get() delegates to
 * provideInstance, which pulls one value from each stored provider and passes them, with the
 * module, to proxyProvideProfileRepository; that method throws if the module is null and otherwise
 * constructs the repository.
 */
package com.pelrirex.checkin.di.modules;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.repository.FirestoreProfileRepository;
import com.pelrirex.checkin.repository.IProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirestoreRepositoryModule_ProvideProfileRepositoryFactory implements Factory<IProfileRepository> {
  public final FirestoreRepositoryModule module;

  public final Provider<FirebaseFirestore> databaseProvider;

  public final Provider<FirebaseDatabase> realtimeDatabaseProvider;

  /**
   * Its Boolean is unboxed when passed to the proxy method, so null from this provider throws
   * NullPointerException before any repository exists.
   */
  public final Provider<Boolean> isInternetOnProvider;

  public FirestoreRepositoryModule_ProvideProfileRepositoryFactory(
      FirestoreRepositoryModule module, Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.realtimeDatabaseProvider = realtimeDatabaseProvider;
    this.isInternetOnProvider = isInternetOnProvider;
  }

  @Override
  public IProfileRepository get() {
    // Nothing is cached: two calls give two distinct repositories, each built from fresh provider
    // reads.
    return provideInstance(module, databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static FirestoreRepositoryModule_ProvideProfileRepositoryFactory create(
      FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    return new FirestoreRepositoryModule_ProvideProfileRepositoryFactory(module, databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static IProfileRepository provideInstance(FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider, Provider<Boolean> isInternetOnProvider) {
    // The three providers are called left to right; a failure in one leaves the later ones
    // uncalled and skips the module check.
    return proxyProvideProfileRepository(module, databaseProvider.get(), realtimeDatabaseProvider.get(), isInternetOnProvider.get());
  }

  public static IProfileRepository proxyProvideProfileRepository(
      FirestoreRepositoryModule instance, FirebaseFirestore database,
      FirebaseDatabase realTimeDatabase, boolean isInternetOn) {
    if (instance == null) {
      throw new NullPointerException();
    }
    // The repository receives the flag as a plain boolean, fixed at the value read during this
    // call, and does not go through the module.
    return Preconditions.checkNotNull(new FirestoreProfileRepository(database, realTimeDatabase, isInternetOn), "Cannot return null from a non-@Nullable @Provides method");
  }
}
