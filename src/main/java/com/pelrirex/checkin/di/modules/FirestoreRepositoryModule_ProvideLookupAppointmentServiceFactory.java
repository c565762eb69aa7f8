/*
 * Builds a LookUpAppointmentService whenever get() runs, from an IAppointmentServiceRtRepository
 * supplied through a Provider, so the repository is not fetched until the service is asked for.
 * get() passes the stored module and provider to provideInstance, which resolves the repository
 * and hands it to proxyProvideLookupAppointmentService; the static methods let callers build the
 * service without a factory instance.
 */
package com.pelrirex.checkin.di.modules;

import com.pelrirex.checkin.bl.lookup.LookUpAppointmentService;
import com.pelrirex.checkin.repository.IAppointmentServiceRtRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirestoreRepositoryModule_ProvideLookupAppointmentServiceFactory implements Factory<LookUpAppointmentService> {
  public final FirestoreRepositoryModule module;

  public final Provider<IAppointmentServiceRtRepository> appointmentServiceRtRepositoryProvider;

  public FirestoreRepositoryModule_ProvideLookupAppointmentServiceFactory(
      FirestoreRepositoryModule module,
      Provider<IAppointmentServiceRtRepository> appointmentServiceRtRepositoryProvider) {
    this.module = module;
    this.appointmentServiceRtRepositoryProvider = appointmentServiceRtRepositoryProvider;
  }

  @Override
  public LookUpAppointmentService get() {
    // Nothing is cached: each call asks the provider again and constructs a fresh service, so any
    // sharing depends on the provider passed in.
    return provideInstance(module, appointmentServiceRtRepositoryProvider);
  }

  public static FirestoreRepositoryModule_ProvideLookupAppointmentServiceFactory create(
      FirestoreRepositoryModule module,
      Provider<IAppointmentServiceRtRepository> appointmentServiceRtRepositoryProvider) {
    return new FirestoreRepositoryModule_ProvideLookupAppointmentServiceFactory(module, appointmentServiceRtRepositoryProvider);
  }

  public static LookUpAppointmentService provideInstance(
      FirestoreRepositoryModule module,
      Provider<IAppointmentServiceRtRepository> appointmentServiceRtRepositoryProvider) {
    // The provider is read before the module null check below runs, so a failing repository
    // provider throws first.
    return proxyProvideLookupAppointmentService(module, appointmentServiceRtRepositoryProvider.get());
  }

  public static LookUpAppointmentService proxyProvideLookupAppointmentService(
      FirestoreRepositoryModule instance,
      IAppointmentServiceRtRepository appointmentServiceRtRepository) {
    // Only the module's presence is required; the service is built with new and the module itself
    // is never called.
    if (instance == null) {
      throw new NullPointerException();
    }
    return Preconditions.checkNotNull(new LookUpAppointmentService(appointmentServiceRtRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
