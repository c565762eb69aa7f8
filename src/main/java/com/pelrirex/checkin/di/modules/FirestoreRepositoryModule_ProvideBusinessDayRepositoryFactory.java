/*
 * Produces IBusinessDayRepository objects backed by FirestoreBusinessDayRepository. get() hands
 * the stored module and providers to provideInstance. provideInstance resolves a Firestore
 * instance, a realtime database and an online flag, then passes them to
 * proxyProvideBusinessDayRepository for construction. create() builds the factory itself, and the
 * two static builders can be called on their own.
 */
package com.pelrirex.checkin.di.modules;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.repository.FirestoreBusinessDayRepository;
import com.pelrirex.checkin.repository.IBusinessDayRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirestoreRepositoryModule_ProvideBusinessDayRepositoryFactory implements Factory<IBusinessDayRepository> {
  /**
   * The module is kept only for the null check in proxyProvideBusinessDayRepository; it takes no
   * part in building the repository.
   */
  public final FirestoreRepositoryModule module;

  public final Provider<FirebaseFirestore> databaseProvider;

  public final Provider<FirebaseDatabase> realtimeDatabaseProvider;

  public final Provider<Boolean> isInternetOnProvider;

  public FirestoreRepositoryModule_ProvideBusinessDayRepositoryFactory(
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
  public IBusinessDayRepository get() {
    // Each invocation produces a fresh FirestoreBusinessDayRepository, because nothing here keeps
    // a previous result.
    return provideInstance(module, databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static FirestoreRepositoryModule_ProvideBusinessDayRepositoryFactory create(
      FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    return new FirestoreRepositoryModule_ProvideBusinessDayRepositoryFactory(module, databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static IBusinessDayRepository provideInstance(
      FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    // The providers are queried in argument order: Firestore, then realtime database, then the
    // flag. The flag's Boolean is unboxed into a boolean, so a provider returning null fails with
    // NullPointerException at this call.
    return proxyProvideBusinessDayRepository(module, databaseProvider.get(), realtimeDatabaseProvider.get(), isInternetOnProvider.get());
  }

  public static IBusinessDayRepository proxyProvideBusinessDayRepository(
      FirestoreRepositoryModule instance, FirebaseFirestore db, FirebaseDatabase rtDb,
      boolean isInternetOn) {
    // Throwing here stops construction before the repository is created when no module instance
    // was supplied.
    if (instance == null) {
      throw new NullPointerException();
    }
    return Preconditions.checkNotNull(new FirestoreBusinessDayRepository(db, rtDb, isInternetOn), "Cannot return null from a non-@Nullable @Provides method");
  }
}
