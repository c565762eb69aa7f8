/*
 * Supplies ICustomerDtoRepository objects backed by FirestoreCustomerDtoRepository. get() forwards
 * the stored module and providers to provideInstance. provideInstance resolves a Firestore
 * instance, a realtime database and an online flag, then passes them to
 * proxyProvideCustomerDtoRepository for construction. The same repository type is what
 * ProvideDBServiceFactory consumes when its customer DTO provider is wired to this factory.
 */
package com.pelrirex.checkin.di.modules;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.repository.FirestoreCustomerDtoRepository;
import com.pelrirex.checkin.repository.ICustomerDtoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirestoreRepositoryModule_ProvideCustomerDtoRepositoryFactory implements Factory<ICustomerDtoRepository> {
  /**
   * The module is null-checked during construction but contributes nothing to the repository
   * itself.
   */
  public final FirestoreRepositoryModule module;

  public final Provider<FirebaseFirestore> databaseProvider;

  public final Provider<FirebaseDatabase> realtimeDatabaseProvider;

  public final Provider<Boolean> isInternetOnProvider;

  public FirestoreRepositoryModule_ProvideCustomerDtoRepositoryFactory(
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
  public ICustomerDtoRepository get() {
    // No result is retained, so two get() calls return two different repository instances.
    return provideInstance(module, databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static FirestoreRepositoryModule_ProvideCustomerDtoRepositoryFactory create(
      FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    return new FirestoreRepositoryModule_ProvideCustomerDtoRepositoryFactory(module, databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static ICustomerDtoRepository provideInstance(
      FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    // Provider values are read fresh on every call, in argument order. The Boolean flag is
    // unboxed, so a null flag throws NullPointerException and no repository is produced.
    return proxyProvideCustomerDtoRepository(module, databaseProvider.get(), realtimeDatabaseProvider.get(), isInternetOnProvider.get());
  }

  public static ICustomerDtoRepository proxyProvideCustomerDtoRepository(
      FirestoreRepositoryModule instance, FirebaseFirestore db, FirebaseDatabase rtDb,
      boolean isInternetOn) {
    // Construction requires a module instance even though the constructor below does not take it.
    if (instance == null) {
      throw new NullPointerException();
    }
    return Preconditions.checkNotNull(new FirestoreCustomerDtoRepository(db, rtDb, isInternetOn), "Cannot return null from a non-@Nullable @Provides method");
  }
}
