/*
 * Supplies IThermalPrintBl: get() takes an IRuleBl from its provider and constructs a new
 * ThermalPrintBl with it, giving the printing logic access to the rule layer; each call builds a
 * new object.
 */
package com.pelrirex.checkin.di.modules;

import com.pelrirex.checkin.bl.foh.IRuleBl;
import com.pelrirex.checkin.bl.foh.IThermalPrintBl;
import com.pelrirex.checkin.bl.foh.ThermalPrintBl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlModule_ProvideThermalPrintBlFactory implements Factory<IThermalPrintBl> {
  public final BlModule module;

  /**
   * Not resolved until get(), so one IRuleBl is fetched for each ThermalPrintBl created.
   */
  public final Provider<IRuleBl> ruleBlProvider;

  public BlModule_ProvideThermalPrintBlFactory(
      BlModule module, Provider<IRuleBl> ruleBlProvider) {
    this.module = module;
    this.ruleBlProvider = ruleBlProvider;
  }

  public static BlModule_ProvideThermalPrintBlFactory create(
      BlModule module, Provider<IRuleBl> ruleBlProvider) {
    return new BlModule_ProvideThermalPrintBlFactory(module, ruleBlProvider);
  }

  public static IThermalPrintBl provideInstance(
      BlModule module, Provider<IRuleBl> ruleBlProvider) {
    return proxyProvideThermalPrintBl(module, ruleBlProvider.get());
  }

  /**
   * Static construction path for an IRuleBl that is already resolved; a null result would raise
   * NullPointerException with the message below.
   */
  public static IThermalPrintBl proxyProvideThermalPrintBl(
      BlModule instance, IRuleBl ruleBl) {
    return Preconditions.checkNotNull(
        new ThermalPrintBl(ruleBl),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IThermalPrintBl get() {
    return provideInstance(module, ruleBlProvider);
  }
}
