/*
 * Builds a FirestoreLoyaltyProgramRepository from a FirebaseFirestore, a FirebaseDatabase and a
 * Boolean internet flag, all taken through Providers when get() runs, and exposes it only as
 * ILoyaltyProgramRepository. get() hands the stored module and providers to provideInstance, which
 * resolves each value in argument order and passes them to proxyProvideLoyaltyProgramRepository
 * for the module null check and construction.
 */
package com.pelrirex.checkin.di.modules;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.repository.FirestoreLoyaltyProgramRepository;
import com.pelrirex.checkin.repository.ILoyaltyProgramRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirestoreRepositoryModule_ProvideLoyaltyProgramRepositoryFactory implements Factory<ILoyaltyProgramRepository> {
  public final FirestoreRepositoryModule module;

  public final Provider<FirebaseFirestore> databaseProvider;

  public final Provider<FirebaseDatabase> realtimeDatabaseProvider;

  /**
   * Read once per get(); the Boolean is unboxed into the proxy method's boolean parameter, so a
   * null from this provider throws NullPointerException.
   */
  public final Provider<Boolean> isInternetOnProvider;

  public FirestoreRepositoryModule_ProvideLoyaltyProgramRepositoryFactory(
      FirestoreRepositoryModule module, Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.realtimeDatabaseProvider = realtimeDatabaseProvider;
    this.isInternetOnProvider = isInternetOnProvider;
  }

  @Override
  public ILoyaltyProgramRepository get() {
    // A new repository is built on every call; nothing is cached here.
    return provideInstance(module, databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static FirestoreRepositoryModule_ProvideLoyaltyProgramRepositoryFactory create(
      FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    return new FirestoreRepositoryModule_ProvideLoyaltyProgramRepositoryFactory(module, databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static ILoyaltyProgramRepository provideInstance(FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider, Provider<Boolean> isInternetOnProvider) {
    // Providers are queried left to right: Firestore, then the realtime database, then the
    // internet flag; if one throws, the later ones are skipped and the module check never runs.
    return proxyProvideLoyaltyProgramRepository(module, databaseProvider.get(), realtimeDatabaseProvider.get(), isInternetOnProvider.get());
  }

  public static ILoyaltyProgramRepository proxyProvideLoyaltyProgramRepository(
      FirestoreRepositoryModule instance, FirebaseFirestore database,
      FirebaseDatabase realTimeDatabase, boolean isInternetOn) {
    if (instance == null) {
      throw new NullPointerException();
    }
    // The flag goes in as a primitive, so the repository gets the value as it stood at this get()
    // call; a later change reaches only repositories built afterwards.
    return Preconditions.checkNotNull(new FirestoreLoyaltyProgramRepository(database, realTimeDatabase, isInternetOn), "Cannot return null from a non-@Nullable @Provides method");
  }
}
