/*
 * Writes a CustomerBl into the done presenter's customerBl field. injectMembers pulls a value from
 * the provider on every call and passes it to the static injectCustomerBl, which can also set the
 * field directly without a provider.
 */
package com.pelrirex.checkin.ui.checkin.fragments.checkindone;

import com.pelrirex.checkin.bl.foh.CustomerBl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckInDonePresenter_MembersInjector implements MembersInjector<CheckInDonePresenter> {
  public final Provider<CustomerBl> customerBlProvider;

  public CheckInDonePresenter_MembersInjector(Provider<CustomerBl> customerBlProvider) {
    this.customerBlProvider = customerBlProvider;
  }

  public static MembersInjector<CheckInDonePresenter> create(
      Provider<CustomerBl> customerBlProvider) {
    return new CheckInDonePresenter_MembersInjector(customerBlProvider);
  }

  @Override
  public void injectMembers(CheckInDonePresenter instance) {
    injectCustomerBl(instance, customerBlProvider.get());
  }

  public static void injectCustomerBl(CheckInDonePresenter instance, CustomerBl customerBl) {
    instance.customerBl = customerBl;
  }
}
