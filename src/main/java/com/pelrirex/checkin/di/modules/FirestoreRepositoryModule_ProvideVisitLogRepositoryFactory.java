/*
 * Supplies a visit-log repository to the dependency graph by building a VisitLogRepository from a
 * Firestore instance, a realtime database instance and a connectivity flag. The instance method
 * get() defers to the static provideInstance, which reads one value from each Provider and passes
 * them to proxyProvideVisitLogRepository, where the object is constructed. Because the providers
 * are read and the constructor runs on each call, every get() returns a new repository.
 */
package com.pelrirex.checkin.di.modules;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.repository.IVisitLogRepository;
import com.pelrirex.checkin.repository.VisitLogRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirestoreRepositoryModule_ProvideVisitLogRepositoryFactory implements Factory<IVisitLogRepository> {
  /**
   * Module that declares the provider method; it is only checked for null and is not otherwise
   * read.
   */
  public final FirestoreRepositoryModule module;

  public final Provider<FirebaseFirestore> databaseProvider;

  public final Provider<FirebaseDatabase> realtimeDatabaseProvider;

  /**
   * Boxed flag; its value is unboxed into the boolean parameter, so a null from this provider
   * would throw a NullPointerException.
   */
  public final Provider<Boolean> isInternetOnProvider;

  public FirestoreRepositoryModule_ProvideVisitLogRepositoryFactory(FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.realtimeDatabaseProvider = realtimeDatabaseProvider;
    this.isInternetOnProvider = isInternetOnProvider;
  }

  @Override
  public IVisitLogRepository get() {
    return provideInstance(module, databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static FirestoreRepositoryModule_ProvideVisitLogRepositoryFactory create(FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    return new FirestoreRepositoryModule_ProvideVisitLogRepositoryFactory(module, databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static IVisitLogRepository provideInstance(FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    // Providers are read at call time, so the flag passed on is whatever isInternetOnProvider
    // returns during this call, not when the factory was created.
    return proxyProvideVisitLogRepository(module, databaseProvider.get(), realtimeDatabaseProvider.get(), isInternetOnProvider.get());
  }

  public static IVisitLogRepository proxyProvideVisitLogRepository(
      FirestoreRepositoryModule instance, FirebaseFirestore database,
      FirebaseDatabase realtimeDatabase, boolean isInternetOn) {
    // A null module makes throw null raise a NullPointerException before any repository is built.
    if (instance == null) {
      throw null;
    }
    // A constructor cannot yield null, so checkNotNull passes and the new VisitLogRepository is
    // returned.
    return Preconditions.checkNotNull(new VisitLogRepository(database, realtimeDatabase, isInternetOn), "Cannot return null from a non-@Nullable @Provides method");
  }
}
