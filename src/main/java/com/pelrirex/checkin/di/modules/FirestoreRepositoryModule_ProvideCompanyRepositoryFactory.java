/*
 * Delivers ICompanyRepository objects implemented by FirestoreCompanyRepository. get() passes the
 * stored module and providers to provideInstance. provideInstance turns the providers into a
 * Firestore instance, a realtime database and a connectivity flag, and
 * proxyProvideCompanyRepository builds the repository from them. The static create() and builder
 * methods expose the same path without requiring an existing factory object.
 */
package com.pelrirex.checkin.di.modules;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.repository.FirestoreCompanyRepository;
import com.pelrirex.checkin.repository.ICompanyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirestoreRepositoryModule_ProvideCompanyRepositoryFactory implements Factory<ICompanyRepository> {
  /**
   * The module is used only to guard against null in proxyProvideCompanyRepository.
   */
  public final FirestoreRepositoryModule module;

  public final Provider<FirebaseFirestore> databaseProvider;

  public final Provider<FirebaseDatabase> realtimeDatabaseProvider;

  public final Provider<Boolean> isInternetOnProvider;

  public FirestoreRepositoryModule_ProvideCompanyRepositoryFactory(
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
  public ICompanyRepository get() {
    // Each call yields a new repository object; no earlier result is reused by this factory.
    return provideInstance(module, databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static FirestoreRepositoryModule_ProvideCompanyRepositoryFactory create(
      FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    return new FirestoreRepositoryModule_ProvideCompanyRepositoryFactory(module, databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static ICompanyRepository provideInstance(
      FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    // The three provider values are obtained in argument order at call time. Unboxing the Boolean
    // flag turns a null flag into NullPointerException, and the flag's value at this moment is the
    // one the repository receives.
    return proxyProvideCompanyRepository(module, databaseProvider.get(), realtimeDatabaseProvider.get(), isInternetOnProvider.get());
  }

  public static ICompanyRepository proxyProvideCompanyRepository(
      FirestoreRepositoryModule instance, FirebaseFirestore db, FirebaseDatabase rtDb,
      boolean isInternetOn) {
    // The null check happens before construction, so a missing module produces no repository at
    // all.
    if (instance == null) {
      throw new NullPointerException();
    }
    // The constructed object is never null, so checkNotNull returns it unchanged.
    return Preconditions.checkNotNull(new FirestoreCompanyRepository(db, rtDb, isInternetOn), "Cannot return null from a non-@Nullable @Provides method");
  }
}
