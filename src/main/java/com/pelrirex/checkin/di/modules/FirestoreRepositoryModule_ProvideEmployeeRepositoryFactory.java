/*
 * Produces IEmployeeRepository objects implemented by FirestoreEmployeeRepository. get() passes
 * the stored module and three providers to provideInstance. provideInstance turns the providers
 * into Firestore, realtime database and connectivity-flag values, and
 * proxyProvideEmployeeRepository constructs the repository from those values after rejecting a
 * null module. create() and the static builders offer the same construction path from providers or
 * plain values.
 */
package com.pelrirex.checkin.di.modules;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.repository.FirestoreEmployeeRepository;
import com.pelrirex.checkin.repository.IEmployeeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirestoreRepositoryModule_ProvideEmployeeRepositoryFactory implements Factory<IEmployeeRepository> {
  /**
   * The module is used solely for the null guard in proxyProvideEmployeeRepository.
   */
  public final FirestoreRepositoryModule module;

  public final Provider<FirebaseFirestore> databaseProvider;

  public final Provider<FirebaseDatabase> realtimeDatabaseProvider;

  public final Provider<Boolean> isInternetOnProvider;

  public FirestoreRepositoryModule_ProvideEmployeeRepositoryFactory(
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
  public IEmployeeRepository get() {
    // Each call constructs another FirestoreEmployeeRepository, because the factory keeps no
    // instance between calls.
    return provideInstance(module, databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static FirestoreRepositoryModule_ProvideEmployeeRepositoryFactory create(
      FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    return new FirestoreRepositoryModule_ProvideEmployeeRepositoryFactory(module, databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static IEmployeeRepository provideInstance(
      FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    // Values are fetched left to right at the moment of the call. The repository therefore
    // receives the flag as it stands now, and a null Boolean throws NullPointerException during
    // unboxing.
    return proxyProvideEmployeeRepository(module, databaseProvider.get(), realtimeDatabaseProvider.get(), isInternetOnProvider.get());
  }

  public static IEmployeeRepository proxyProvideEmployeeRepository(
      FirestoreRepositoryModule instance, FirebaseFirestore db, FirebaseDatabase rtDb,
      boolean isInternetOn) {
    // Failing fast here ensures no repository is built when the module argument is null.
    if (instance == null) {
      throw new NullPointerException();
    }
    // A new expression never yields null, so checkNotNull simply returns the new repository.
    return Preconditions.checkNotNull(new FirestoreEmployeeRepository(db, rtDb, isInternetOn), "Cannot return null from a non-@Nullable @Provides method");
  }
}
