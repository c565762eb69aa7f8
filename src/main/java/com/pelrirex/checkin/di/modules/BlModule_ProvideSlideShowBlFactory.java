/*
 * Supplies ISlideShowBl: get() resolves an IWebApiBl from its provider and constructs a new
 * SlideShowBl with it, so the slide-show logic receives the web API layer as its only dependency.
 */
package com.pelrirex.checkin.di.modules;

import com.pelrirex.checkin.bl.foh.ISlideShowBl;
import com.pelrirex.checkin.bl.foh.IWebApiBl;
import com.pelrirex.checkin.bl.foh.SlideShowBl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlModule_ProvideSlideShowBlFactory implements Factory<ISlideShowBl> {
  public final BlModule module;

  /**
   * Asked again on each get(), so no IWebApiBl is captured when the factory is built.
   */
  public final Provider<IWebApiBl> webApiBlProvider;

  public BlModule_ProvideSlideShowBlFactory(
      BlModule module, Provider<IWebApiBl> webApiBlProvider) {
    this.module = module;
    this.webApiBlProvider = webApiBlProvider;
  }

  public static BlModule_ProvideSlideShowBlFactory create(
      BlModule module, Provider<IWebApiBl> webApiBlProvider) {
    return new BlModule_ProvideSlideShowBlFactory(module, webApiBlProvider);
  }

  public static ISlideShowBl provideInstance(
      BlModule module, Provider<IWebApiBl> webApiBlProvider) {
    return proxyProvideSlideShowBl(module, webApiBlProvider.get());
  }

  /**
   * Takes a resolved IWebApiBl; throws NullPointerException with the message below on null.
   */
  public static ISlideShowBl proxyProvideSlideShowBl(BlModule instance, IWebApiBl webApiBl) {
    return Preconditions.checkNotNull(
        new SlideShowBl(webApiBl),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ISlideShowBl get() {
    return provideInstance(module, webApiBlProvider);
  }
}
