/*
 * Supplies InternetStatus objects to Dagger: get() runs provideInstance and then the proxy, which
 * calls the no-argument constructor, so callers receive a new InternetStatus each time.
 */
package com.pelrirex.checkin.di.modules;

import com.pelrirex.checkin.bl.InternetStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlModule_ProvideInternetStatusFactory implements Factory<InternetStatus> {
  public final BlModule module;

  public BlModule_ProvideInternetStatusFactory(BlModule module) {
    this.module = module;
  }

  public static BlModule_ProvideInternetStatusFactory create(BlModule module) {
    return new BlModule_ProvideInternetStatusFactory(module);
  }

  public static InternetStatus provideInstance(BlModule module) {
    return proxyProvideInternetStatus(module);
  }

  /**
   * Needs nothing but the module; checkNotNull throws NullPointerException with the message below
   * if handed null.
   */
  public static InternetStatus proxyProvideInternetStatus(BlModule instance) {
    return Preconditions.checkNotNull(
        new InternetStatus(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InternetStatus get() {
    return provideInstance(module);
  }
}
