/*
 * Creates ICommandRepository objects as FirestoreCommandRepository. get() delegates to
 * provideInstance with the stored module and providers. provideInstance resolves Firestore, the
 * realtime database and an online flag, and proxyProvideCommandRepository turns those three values
 * into the repository after checking the module. create() and the static builders give alternative
 * ways in without duplicating the construction logic.
 */
package com.pelrirex.checkin.di.modules;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.repository.FirestoreCommandRepository;
import com.pelrirex.checkin.repository.ICommandRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirestoreRepositoryModule_ProvideCommandRepositoryFactory implements Factory<ICommandRepository> {
  /**
   * The module reference is checked for null but is not consulted when the repository is built.
   */
  public final FirestoreRepositoryModule module;

  public final Provider<FirebaseFirestore> databaseProvider;

  public final Provider<FirebaseDatabase> realtimeDatabaseProvider;

  public final Provider<Boolean> isInternetOnProvider;

  public FirestoreRepositoryModule_ProvideCommandRepositoryFactory(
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
  public ICommandRepository get() {
    // Because the result is not stored, repeated get() calls produce distinct
    // FirestoreCommandRepository objects.
    return provideInstance(module, databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static FirestoreRepositoryModule_ProvideCommandRepositoryFactory create(
      FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    return new FirestoreRepositoryModule_ProvideCommandRepositoryFactory(module, databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static ICommandRepository provideInstance(
      FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    // Providers are read left to right, so a failure in the Firestore provider means the realtime
    // database and flag providers are never asked. A null Boolean from the flag provider causes
    // NullPointerException during unboxing.
    return proxyProvideCommandRepository(module, databaseProvider.get(), realtimeDatabaseProvider.get(), isInternetOnProvider.get());
  }

  public static ICommandRepository proxyProvideCommandRepository(
      FirestoreRepositoryModule instance, FirebaseFirestore db, FirebaseDatabase rtDb,
      boolean isInternetOn) {
    // Construction is refused with NullPointerException when the module argument is null.
    if (instance == null) {
      throw new NullPointerException();
    }
    return Preconditions.checkNotNull(new FirestoreCommandRepository(db, rtDb, isInternetOn), "Cannot return null from a non-@Nullable @Provides method");
  }
}
