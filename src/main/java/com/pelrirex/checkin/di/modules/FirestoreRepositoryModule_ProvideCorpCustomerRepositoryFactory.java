/*
 * Provides ICorpCustomerRepository objects implemented by FirestoreCorpCustomerRepository. get()
 * sends the stored module and three providers through provideInstance. provideInstance pulls
 * Firestore, the realtime database and a connectivity flag, then calls
 * proxyProvideCorpCustomerRepository, which rejects a null module and constructs the repository
 * from the three values. create() builds the factory, while the two static builders can also be
 * called directly.
 */
package com.pelrirex.checkin.di.modules;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.repository.FirestoreCorpCustomerRepository;
import com.pelrirex.checkin.repository.ICorpCustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirestoreRepositoryModule_ProvideCorpCustomerRepositoryFactory implements Factory<ICorpCustomerRepository> {
  /**
   * The module is only tested for null in proxyProvideCorpCustomerRepository and is not passed to
   * the repository.
   */
  public final FirestoreRepositoryModule module;

  public final Provider<FirebaseFirestore> databaseProvider;

  public final Provider<FirebaseDatabase> realtimeDatabaseProvider;

  public final Provider<Boolean> isInternetOnProvider;

  public FirestoreRepositoryModule_ProvideCorpCustomerRepositoryFactory(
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
  public ICorpCustomerRepository get() {
    // A new FirestoreCorpCustomerRepository is constructed on every call, because nothing here
    // caches it.
    return provideInstance(module, databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static FirestoreRepositoryModule_ProvideCorpCustomerRepositoryFactory create(
      FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    return new FirestoreRepositoryModule_ProvideCorpCustomerRepositoryFactory(module, databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static ICorpCustomerRepository provideInstance(
      FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    // Evaluation order is Firestore, realtime database, then flag, so an exception from an earlier
    // provider skips the later ones. The flag is unboxed from Boolean, so a null value surfaces as
    // NullPointerException here.
    return proxyProvideCorpCustomerRepository(module, databaseProvider.get(), realtimeDatabaseProvider.get(), isInternetOnProvider.get());
  }

  public static ICorpCustomerRepository proxyProvideCorpCustomerRepository(
      FirestoreRepositoryModule instance, FirebaseFirestore db, FirebaseDatabase rtDb,
      boolean isInternetOn) {
    // A null module aborts construction before the repository constructor runs.
    if (instance == null) {
      throw new NullPointerException();
    }
    // The check cannot fail for a new expression; it only preserves the non-null contract of the
    // return value.
    return Preconditions.checkNotNull(new FirestoreCorpCustomerRepository(db, rtDb, isInternetOn), "Cannot return null from a non-@Nullable @Provides method");
  }
}
