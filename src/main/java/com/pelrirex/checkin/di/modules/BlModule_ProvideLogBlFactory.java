/*
 * Supplies ILogBl: each get() takes the current IVisitLogRepository from its provider and
 * constructs a new LogBl around it. The factory stores only providers, so the repository lookup
 * waits until an ILogBl is requested.
 */
package com.pelrirex.checkin.di.modules;

import com.pelrirex.checkin.bl.foh.ILogBl;
import com.pelrirex.checkin.bl.foh.LogBl;
import com.pelrirex.checkin.repository.IVisitLogRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlModule_ProvideLogBlFactory implements Factory<ILogBl> {
  public final BlModule module;

  /**
   * Read on every get(); whether one repository is shared across LogBl objects depends on what
   * this provider returns.
   */
  public final Provider<IVisitLogRepository> visitLogRepositoryProvider;

  public BlModule_ProvideLogBlFactory(
      BlModule module, Provider<IVisitLogRepository> visitLogRepositoryProvider) {
    this.module = module;
    this.visitLogRepositoryProvider = visitLogRepositoryProvider;
  }

  public static BlModule_ProvideLogBlFactory create(
      BlModule module, Provider<IVisitLogRepository> visitLogRepositoryProvider) {
    return new BlModule_ProvideLogBlFactory(module, visitLogRepositoryProvider);
  }

  public static ILogBl provideInstance(
      BlModule module, Provider<IVisitLogRepository> visitLogRepositoryProvider) {
    return proxyProvideLogBl(module, visitLogRepositoryProvider.get());
  }

  /**
   * Builds directly from a resolved repository without using providers; a null result gives
   * NullPointerException with the message below.
   */
  public static ILogBl proxyProvideLogBl(
      BlModule instance, IVisitLogRepository visitLogRepository) {
    return Preconditions.checkNotNull(
        new LogBl(visitLogRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ILogBl get() {
    return provideInstance(module, visitLogRepositoryProvider);
  }
}
