/*
 * Builds a FirestoreSchedulerRepository, exposed as ISchedulerRepository, from a
 * FirebaseFirestore, a FirebaseDatabase and a Boolean internet flag obtained through Providers.
 * get() calls provideInstance with the stored module and providers; provideInstance resolves each
 * provider once and passes the values to proxyProvideSchedulerRepository, which throws on a null
 * module and otherwise constructs the repository.
 */
package com.pelrirex.checkin.di.modules;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.repository.FirestoreSchedulerRepository;
import com.pelrirex.checkin.repository.ISchedulerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirestoreRepositoryModule_ProvideSchedulerRepositoryFactory implements Factory<ISchedulerRepository> {
  public final FirestoreRepositoryModule module;

  public final Provider<FirebaseFirestore> databaseProvider;

  public final Provider<FirebaseDatabase> realtimeDatabaseProvider;

  /**
   * Unboxed to a primitive boolean when forwarded, so a null from this provider throws
   * NullPointerException.
   */
  public final Provider<Boolean> isInternetOnProvider;

  public FirestoreRepositoryModule_ProvideSchedulerRepositoryFactory(
      FirestoreRepositoryModule module, Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.realtimeDatabaseProvider = realtimeDatabaseProvider;
    this.isInternetOnProvider = isInternetOnProvider;
  }

  @Override
  public ISchedulerRepository get() {
    // Every call produces a separate repository; the factory holds providers, not instances.
    return provideInstance(module, databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static FirestoreRepositoryModule_ProvideSchedulerRepositoryFactory create(
      FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    return new FirestoreRepositoryModule_ProvideSchedulerRepositoryFactory(module, databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static ISchedulerRepository provideInstance(FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider, Provider<Boolean> isInternetOnProvider) {
    // Providers run in argument order, Firestore then realtime database then flag, so an exception
    // from an earlier one skips the later ones and the module check.
    return proxyProvideSchedulerRepository(module, databaseProvider.get(), realtimeDatabaseProvider.get(), isInternetOnProvider.get());
  }

  public static ISchedulerRepository proxyProvideSchedulerRepository(
      FirestoreRepositoryModule instance, FirebaseFirestore database,
      FirebaseDatabase realTimeDatabase, boolean isInternetOn) {
    if (instance == null) {
      throw new NullPointerException();
    }
    // The repository gets the flag value read during this call, as a primitive, so later changes
    // to connectivity are not reflected in it; the module is only null-checked.
    return Preconditions.checkNotNull(new FirestoreSchedulerRepository(database, realTimeDatabase, isInternetOn), "Cannot return null from a non-@Nullable @Provides method");
  }
}
