/*
 * Lets Dagger create LookUpAppointmentService from a provider of the appointment service
 * repository. The provider is resolved on each get, and every call returns a new lookup.
 */
package com.pelrirex.checkin.bl.lookup;

import com.pelrirex.checkin.repository.IAppointmentServiceRtRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LookUpAppointmentService_Factory implements Factory<LookUpAppointmentService> {
  /**
   * Held unresolved and resolved only inside provideInstance.
   */
  public final Provider<IAppointmentServiceRtRepository> appointmentServiceRtRepositoryProvider;

  public LookUpAppointmentService_Factory(
      Provider<IAppointmentServiceRtRepository> appointmentServiceRtRepositoryProvider) {
    this.appointmentServiceRtRepositoryProvider = appointmentServiceRtRepositoryProvider;
  }

  @Override
  public LookUpAppointmentService get() {
    return provideInstance(appointmentServiceRtRepositoryProvider);
  }

  /**
   * Static entry point that only wraps the provider in a new factory.
   */
  public static LookUpAppointmentService_Factory create(
      Provider<IAppointmentServiceRtRepository> appointmentServiceRtRepositoryProvider) {
    return new LookUpAppointmentService_Factory(appointmentServiceRtRepositoryProvider);
  }

  /**
   * Builds from a repository that is already resolved, bypassing the provider.
   */
  public static LookUpAppointmentService newLookUpAppointmentService(
      IAppointmentServiceRtRepository appointmentServiceRtRepository) {
    return new LookUpAppointmentService(appointmentServiceRtRepository);
  }

  public static LookUpAppointmentService provideInstance(
      Provider<IAppointmentServiceRtRepository> appointmentServiceRtRepositoryProvider) {
    // Calls the provider once for each instance built.
    return new LookUpAppointmentService(appointmentServiceRtRepositoryProvider.get());
  }
}
