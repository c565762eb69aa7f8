/*
 * Dagger members injector for the ranged presenter. create builds one around a CustomerBl
 * provider. injectMembers asks that provider for a value on each call and writes it to the
 * presenter's public customerBl field through injectCustomerBl.
 */
package com.pelrirex.checkin.ui.checkin.fragments.checkindone;

import com.pelrirex.checkin.bl.foh.CustomerBl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckInDoneRangePresenter_MembersInjector implements MembersInjector<CheckInDoneRangePresenter> {
  public final Provider<CustomerBl> customerBlProvider;

  public CheckInDoneRangePresenter_MembersInjector(Provider<CustomerBl> customerBlProvider) {
    this.customerBlProvider = customerBlProvider;
  }

  public static MembersInjector<CheckInDoneRangePresenter> create(Provider<CustomerBl> customerBlProvider) {
    return new CheckInDoneRangePresenter_MembersInjector(customerBlProvider);
  }

  @Override
  public void injectMembers(CheckInDoneRangePresenter instance) {
    injectCustomerBl(instance, customerBlProvider.get());
  }

  /**
   * Static so component code can assign the field directly with an instance it already holds.
   */
  public static void injectCustomerBl(CheckInDoneRangePresenter instance, CustomerBl customerBl) {
    instance.customerBl = customerBl;
  }
}
