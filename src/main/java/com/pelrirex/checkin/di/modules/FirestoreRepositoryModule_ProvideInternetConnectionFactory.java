/*
 * Supplies the internet-on flag as a boxed Boolean, read from POSApplication.POSApp each time
 * get() is called. Nothing is cached here, so each dependent gets the flag as it stands when that
 * dependent is built.
 */
package com.pelrirex.checkin.di.modules;

import com.pelrirex.checkin.POSApplication;

import dagger.internal.Factory;

public final class FirestoreRepositoryModule_ProvideInternetConnectionFactory implements Factory<Boolean> {
  public final FirestoreRepositoryModule module;

  public FirestoreRepositoryModule_ProvideInternetConnectionFactory(FirestoreRepositoryModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideInstance(module);
  }

  public static Boolean provideInstance(FirestoreRepositoryModule module) {
    return proxyProvideInternetConnection(module);
  }

  public static FirestoreRepositoryModule_ProvideInternetConnectionFactory create(FirestoreRepositoryModule module) {
    return new FirestoreRepositoryModule_ProvideInternetConnectionFactory(module);
  }

  /**
   * Returns a primitive boolean, which provideInstance boxes into the Boolean that get() returns.
   */
  public static boolean proxyProvideInternetConnection(FirestoreRepositoryModule instance) {
    return POSApplication.POSApp.getIsInternetOn();
  }
}
