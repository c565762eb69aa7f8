/*
 * Builds ThermalPrintBl for Dagger, pulling an IRuleBl from the stored provider each time get is
 * called.
 */
package com.pelrirex.checkin.bl.foh;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThermalPrintBl_Factory implements Factory<ThermalPrintBl> {
  public final Provider<IRuleBl> ruleBlProvider;

  public ThermalPrintBl_Factory(Provider<IRuleBl> ruleBlProvider) {
    this.ruleBlProvider = ruleBlProvider;
  }

  @Override
  public ThermalPrintBl get() {
    // Delegates to provideInstance, so each call constructs a new ThermalPrintBl; the factory
    // keeps no instance of its own.
    return provideInstance(ruleBlProvider);
  }

  public static ThermalPrintBl_Factory create(Provider<IRuleBl> ruleBlProvider) {
    return new ThermalPrintBl_Factory(ruleBlProvider);
  }

  /**
   * Builds from an IRuleBl that is already resolved, skipping the provider.
   */
  public static ThermalPrintBl newThermalPrintBl(IRuleBl ruleBl) {
    return new ThermalPrintBl(ruleBl);
  }

  public static ThermalPrintBl provideInstance(Provider<IRuleBl> ruleBlProvider) {
    return new ThermalPrintBl(ruleBlProvider.get());
  }
}
