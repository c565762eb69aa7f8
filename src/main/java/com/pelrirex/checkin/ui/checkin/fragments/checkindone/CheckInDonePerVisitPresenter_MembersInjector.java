/*
 * Supplies the done-per-visit presenter's customerBl field. injectMembers asks the provider for a
 * value on each call and hands it to the static injectCustomerBl, which writes the field directly;
 * create only wraps the constructor.
 */
package com.pelrirex.checkin.ui.checkin.fragments.checkindone;

import com.pelrirex.checkin.bl.foh.CustomerBl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckInDonePerVisitPresenter_MembersInjector implements MembersInjector<CheckInDonePerVisitPresenter> {
  public final Provider<CustomerBl> customerBlProvider;

  public CheckInDonePerVisitPresenter_MembersInjector(Provider<CustomerBl> customerBlProvider) {
    this.customerBlProvider = customerBlProvider;
  }

  public static MembersInjector<CheckInDonePerVisitPresenter> create(
      Provider<CustomerBl> customerBlProvider) {
    return new CheckInDonePerVisitPresenter_MembersInjector(customerBlProvider);
  }

  @Override
  public void injectMembers(CheckInDonePerVisitPresenter instance) {
    // The provider is asked once per injection, so whether instances share one CustomerBl depends
    // on how it is bound.
    injectCustomerBl(instance, customerBlProvider.get());
  }

  public static void injectCustomerBl(CheckInDonePerVisitPresenter instance, CustomerBl customerBl) {
    instance.customerBl = customerBl;
  }
}
