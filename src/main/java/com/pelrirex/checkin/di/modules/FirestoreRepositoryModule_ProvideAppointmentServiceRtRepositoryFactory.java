/*
 * Supplies IAppointmentServiceRtRepository objects backed by AppointmentServiceRtRepository. The
 * factory holds the module and three providers, and get() forwards them to provideInstance.
 * provideInstance pulls a Firestore instance, a realtime database and a connectivity flag from
 * those providers, then passes the values to proxyProvideAppointmentServiceRtRepository, which
 * builds the repository. The static methods also let a caller build a repository without a factory
 * object, using either providers or plain values.
 */
package com.pelrirex.checkin.di.modules;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrirex.checkin.repository.AppointmentServiceRtRepository;
import com.pelrirex.checkin.repository.IAppointmentServiceRtRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirestoreRepositoryModule_ProvideAppointmentServiceRtRepositoryFactory implements Factory<IAppointmentServiceRtRepository> {
  /**
   * The module is only null-checked when a repository is built; the repository is constructed
   * directly rather than through a call on the module.
   */
  public final FirestoreRepositoryModule module;

  public final Provider<FirebaseFirestore> databaseProvider;

  public final Provider<FirebaseDatabase> realtimeDatabaseProvider;

  public final Provider<Boolean> isInternetOnProvider;

  public FirestoreRepositoryModule_ProvideAppointmentServiceRtRepositoryFactory(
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
  public IAppointmentServiceRtRepository get() {
    // Nothing is cached here, so each get() call constructs a new repository instance.
    return provideInstance(module, databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static FirestoreRepositoryModule_ProvideAppointmentServiceRtRepositoryFactory create(
      FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    return new FirestoreRepositoryModule_ProvideAppointmentServiceRtRepositoryFactory(module, databaseProvider, realtimeDatabaseProvider, isInternetOnProvider);
  }

  public static IAppointmentServiceRtRepository provideInstance(
      FirestoreRepositoryModule module,
      Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseDatabase> realtimeDatabaseProvider,
      Provider<Boolean> isInternetOnProvider) {
    // Java evaluates these arguments left to right, so Firestore is fetched first. If an earlier
    // provider throws, the later providers are never queried. The Boolean flag is unboxed into the
    // boolean parameter, so a null flag throws NullPointerException before any repository exists.
    return proxyProvideAppointmentServiceRtRepository(module, databaseProvider.get(), realtimeDatabaseProvider.get(), isInternetOnProvider.get());
  }

  public static IAppointmentServiceRtRepository proxyProvideAppointmentServiceRtRepository(
      FirestoreRepositoryModule instance, FirebaseFirestore db, FirebaseDatabase rtDb,
      boolean isInternetOn) {
    // A null module is rejected even though nothing else in this method reads it.
    if (instance == null) {
      throw new NullPointerException();
    }
    // A new expression cannot yield null, so this check always passes and only enforces the
    // non-null return contract.
    return Preconditions.checkNotNull(new AppointmentServiceRtRepository(db, rtDb, isInternetOn), "Cannot return null from a non-@Nullable @Provides method");
  }
}
