/*
 * Assigns a WebApiBl to LoginPresenter's public field. injectMembers fetches one from the provider
 * on each call and passes it to the static injectWebApiBl, which can also be called directly with
 * any instance.
 */
package com.pelrirex.checkin.ui.login;

import com.pelrirex.checkin.bl.foh.WebApiBl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  public final Provider<WebApiBl> webApiBlProvider;

  public LoginPresenter_MembersInjector(Provider<WebApiBl> webApiBlProvider) {
    this.webApiBlProvider = webApiBlProvider;
  }

  public static MembersInjector<LoginPresenter> create(Provider<WebApiBl> webApiBlProvider) {
    return new LoginPresenter_MembersInjector(webApiBlProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    injectWebApiBl(instance, webApiBlProvider.get());
  }

  public static void injectWebApiBl(LoginPresenter instance, WebApiBl webApiBl) {
    instance.webApiBl = webApiBl;
  }
}
