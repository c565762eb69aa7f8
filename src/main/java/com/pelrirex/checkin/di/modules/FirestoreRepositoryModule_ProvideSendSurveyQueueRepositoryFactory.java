/*
 * Builds a FirestoreSendSurveyQueueRepository, returned as ISendSurveyQueueRepository, from a
 * FirebaseFirestore, a FirebaseDatabase and a Boolean internet flag, each taken from a Provider.
 * get() forwards the stored module and providers to provideInstance, which resolves the three
 * values in order and passes them to proxyProvideSendSurveyQueueRepository; that method throws if
 * the module is null and otherwise constructs the repository.
 */
package com.pelrirex.checkin.di.modules;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.repository.FirestoreSendSurveyQueueRepository;
import com.pelrirex.checkin.repository.ISendSurveyQueueRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirestoreRepositoryModule_ProvideSendSurveyQueueRepositoryFactory implements Factory<ISendSurveyQueueRepository> {
  public final FirestoreRepositoryModule module;

  public final Provider<FirebaseFirestore> databaseProvider;

  public final Provider<FirebaseDatabase> realtimeDatabaseProvider;

  /**
   * Read on each get() and unboxed into a boolean parameter, so a provider that returns null
   * causes a NullPointerException.
   */
  public final Provider<Boolean> isInternetOnProvider;

  public FirestoreRepositoryModule_ProvideSendSurveyQueueRepositoryFactory(
      FirestoreRepositoryModule module, Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.realtimeDatabaseProvider = realtimeDatabaseProvider;
    this.isInternetOnProvider = isInternetOnProvider;
  }

  @Override
  public ISendSurveyQueueRepository get() {
    // No instance is kept between calls; each get() constructs a new repository from fresh
    // provider reads.
    return provideInstance(module, databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static FirestoreRepositoryModule_ProvideSendSurveyQueueRepositoryFactory create(
      FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    return new FirestoreRepositoryModule_ProvideSendSurveyQueueRepositoryFactory(module, databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static ISendSurveyQueueRepository provideInstance(FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider, Provider<Boolean> isInternetOnProvider) {
    // Java evaluates these arguments left to right, so the Firestore provider is called first and
    // the flag provider last; if any throws, the remaining providers are not called.
    return proxyProvideSendSurveyQueueRepository(module, databaseProvider.get(), realtimeDatabaseProvider.get(), isInternetOnProvider.get());
  }

  public static ISendSurveyQueueRepository proxyProvideSendSurveyQueueRepository(
      FirestoreRepositoryModule instance, FirebaseFirestore database,
      FirebaseDatabase realTimeDatabase, boolean isInternetOn) {
    if (instance == null) {
      throw new NullPointerException();
    }
    // The flag reaches the repository as a primitive fixed at this call, so a later change applies
    // only to repositories built afterwards; construction does not call into the module.
    return Preconditions.checkNotNull(new FirestoreSendSurveyQueueRepository(database, realTimeDatabase, isInternetOn), "Cannot return null from a non-@Nullable @Provides method");
  }
}
