/*
 * Assigns DoPrinter's two injected public fields from providers. injectMembers asks each provider
 * for a value on every call and passes it to the matching static helper, which writes the field
 * directly; create is only a factory for the injector.
 */
package com.pelrirex.checkin.ui.checkin.printercommands;

import com.pelrirex.checkin.repository.IProfileRepository;
import com.pelrirex.checkin.services.DBService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoPrinter_MembersInjector implements MembersInjector<DoPrinter> {
  /**
   * Held for the injector's lifetime; get is called again on each injectMembers call rather than
   * cached here.
   */
  public final Provider<DBService> dbServiceProvider;

  public final Provider<IProfileRepository> profileRepositoryProvider;

  public DoPrinter_MembersInjector(Provider<DBService> dbServiceProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    this.dbServiceProvider = dbServiceProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  public static MembersInjector<DoPrinter> create(Provider<DBService> dbServiceProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    return new DoPrinter_MembersInjector(dbServiceProvider, profileRepositoryProvider);
  }

  @Override
  public void injectMembers(DoPrinter instance) {
    injectDbService(instance, dbServiceProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
  }

  public static void injectDbService(DoPrinter instance, DBService dbService) {
    instance.dbService = dbService;
  }

  public static void injectProfileRepository(DoPrinter instance,
      IProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }
}
