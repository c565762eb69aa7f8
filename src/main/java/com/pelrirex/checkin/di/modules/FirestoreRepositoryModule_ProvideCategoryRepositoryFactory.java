/*
 * Builds ICategoryRepository objects as FirestoreCategoryRepository. The factory stores the module
 * and three providers, and get() routes through provideInstance. provideInstance reads a Firestore
 * instance, a realtime database and a connectivity flag, then passes them to
 * proxyProvideCategoryRepository, which checks the module and constructs the repository. The
 * static entry points also accept raw providers or values directly.
 */
package com.pelrirex.checkin.di.modules;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.repository.FirestoreCategoryRepository;
import com.pelrirex.checkin.repository.ICategoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirestoreRepositoryModule_ProvideCategoryRepositoryFactory implements Factory<ICategoryRepository> {
  public final FirestoreRepositoryModule module;

  public final Provider<FirebaseFirestore> databaseProvider;

  public final Provider<FirebaseDatabase> realtimeDatabaseProvider;

  /**
   * Yields a Boolean that is unboxed before construction, so it must never supply null.
   */
  public final Provider<Boolean> isInternetOnProvider;

  public FirestoreRepositoryModule_ProvideCategoryRepositoryFactory(
      FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.realtimeDatabaseProvider = realtimeDatabaseProvider;
    this.isInternetOnProvider = isInternetOnProvider;
  }

  @Override
  public ICategoryRepository get() {
    // No instance is remembered between calls, so every get() returns a separately constructed
    // repository.
    return provideInstance(module, databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static FirestoreRepositoryModule_ProvideCategoryRepositoryFactory create(
      FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    return new FirestoreRepositoryModule_ProvideCategoryRepositoryFactory(module, databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static ICategoryRepository provideInstance(
      FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    // The argument values are fetched once per call and in this order. The connectivity value is
    // therefore captured when the repository is built, not reread later by this factory.
    return proxyProvideCategoryRepository(module, databaseProvider.get(), realtimeDatabaseProvider.get(), isInternetOnProvider.get());
  }

  public static ICategoryRepository proxyProvideCategoryRepository(
      FirestoreRepositoryModule instance, FirebaseFirestore db, FirebaseDatabase rtDb,
      boolean isInternetOn) {
    // The module must be non-null even though only the three other arguments reach the
    // constructor.
    if (instance == null) {
      throw new NullPointerException();
    }
    // The message fires only if the value is null, which a freshly constructed object never is.
    return Preconditions.checkNotNull(new FirestoreCategoryRepository(db, rtDb, isInternetOn), "Cannot return null from a non-@Nullable @Provides method");
  }
}
