/*
 * Supplies IDtoMakerBl: get() constructs a new DtoMakerBl with no dependencies, so every call
 * returns a separate instance.
 */
package com.pelrirex.checkin.di.modules;

import com.pelrirex.checkin.bl.foh.DtoMakerBl;
import com.pelrirex.checkin.bl.foh.IDtoMakerBl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlModule_ProvideDtoMakerBlFactory implements Factory<IDtoMakerBl> {
  public final BlModule module;

  public BlModule_ProvideDtoMakerBlFactory(BlModule module) {
    this.module = module;
  }

  public static BlModule_ProvideDtoMakerBlFactory create(BlModule module) {
    return new BlModule_ProvideDtoMakerBlFactory(module);
  }

  public static IDtoMakerBl provideInstance(BlModule module) {
    return proxyProvideDtoMakerBl(module);
  }

  /**
   * Takes no provider input, only the module instance; the null check throws NullPointerException
   * with the given message on null.
   */
  public static IDtoMakerBl proxyProvideDtoMakerBl(BlModule instance) {
    return Preconditions.checkNotNull(
        new DtoMakerBl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IDtoMakerBl get() {
    return provideInstance(module);
  }
}
