/*
 * Supplies ICommandBl as a Dagger Factory: get() takes an IDBService from its provider and wraps
 * it in a new CommandBl, so every call yields a new object.
 */
package com.pelrirex.checkin.di.modules;

import com.pelrirex.checkin.bl.foh.CommandBl;
import com.pelrirex.checkin.bl.foh.ICommandBl;
import com.pelrirex.checkin.services.IDBService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlModule_ProvideCommandBlFactory implements Factory<ICommandBl> {
  public final BlModule module;

  /**
   * Queried on every get(), so this provider's own behaviour decides whether the database service
   * is shared.
   */
  public final Provider<IDBService> dbServiceProvider;

  public BlModule_ProvideCommandBlFactory(BlModule module, Provider<IDBService> dbServiceProvider) {
    this.module = module;
    this.dbServiceProvider = dbServiceProvider;
  }

  public static BlModule_ProvideCommandBlFactory create(
      BlModule module, Provider<IDBService> dbServiceProvider) {
    return new BlModule_ProvideCommandBlFactory(module, dbServiceProvider);
  }

  /**
   * Static path for callers that hold providers rather than a factory instance.
   */
  public static ICommandBl provideInstance(
      BlModule module, Provider<IDBService> dbServiceProvider) {
    return proxyProvideCommandBl(module, dbServiceProvider.get());
  }

  public static ICommandBl proxyProvideCommandBl(BlModule instance, IDBService dbService) {
    // Preconditions.checkNotNull throws NullPointerException with this message if it is handed
    // null.
    return Preconditions.checkNotNull(
        new CommandBl(dbService),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ICommandBl get() {
    return provideInstance(module, dbServiceProvider);
  }
}
