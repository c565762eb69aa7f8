/*
 * Sets PrinterWrapper's thermalPrintBl and webApiBl fields from the Provider objects given at
 * construction. injectMembers asks each provider for an instance at injection time and assigns it
 * through the static helpers, ThermalPrintBl first and then WebApiBl. create is a static factory
 * that returns the same object as the constructor would.
 */
package com.pelrirex.checkin.printer;

import com.pelrirex.checkin.bl.foh.ThermalPrintBl;
import com.pelrirex.checkin.bl.foh.WebApiBl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrinterWrapper_MembersInjector implements MembersInjector<PrinterWrapper> {
  public final Provider<ThermalPrintBl> thermalPrintBlProvider;

  public final Provider<WebApiBl> webApiBlProvider;

  public PrinterWrapper_MembersInjector(
      Provider<ThermalPrintBl> thermalPrintBlProvider, Provider<WebApiBl> webApiBlProvider) {
    this.thermalPrintBlProvider = thermalPrintBlProvider;
    this.webApiBlProvider = webApiBlProvider;
  }

  public static MembersInjector<PrinterWrapper> create(
      Provider<ThermalPrintBl> thermalPrintBlProvider, Provider<WebApiBl> webApiBlProvider) {
    return new PrinterWrapper_MembersInjector(thermalPrintBlProvider, webApiBlProvider);
  }

  @Override
  public void injectMembers(PrinterWrapper instance) {
    // get is called on every injection, so whether PrinterWrapper instances share one
    // ThermalPrintBl or WebApiBl depends on how the providers are scoped.
    injectThermalPrintBl(instance, thermalPrintBlProvider.get());
    injectWebApiBl(instance, webApiBlProvider.get());
  }

  public static void injectThermalPrintBl(
      PrinterWrapper instance, ThermalPrintBl thermalPrintBl) {
    instance.thermalPrintBl = thermalPrintBl;
  }

  public static void injectWebApiBl(PrinterWrapper instance, WebApiBl webApiBl) {
    instance.webApiBl = webApiBl;
  }
}
