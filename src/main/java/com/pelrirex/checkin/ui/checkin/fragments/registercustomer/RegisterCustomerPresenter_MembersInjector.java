/*
 * Sets the six service fields of RegisterCustomerPresenter from Dagger providers. The presenter's
 * constructor triggers this through the application's services component. injectMembers takes one
 * value from each provider per call and writes it straight into the matching public field. Each
 * static inject method can also set a single field on its own.
 */
package com.pelrirex.checkin.ui.checkin.fragments.registercustomer;

import com.pelrirex.checkin.bl.foh.CustomerBl;
import com.pelrirex.checkin.bl.foh.DtoMakerBl;
import com.pelrirex.checkin.bl.foh.RuleBl;
import com.pelrirex.checkin.bl.foh.WebApiBl;
import com.pelrirex.checkin.repository.ICustomerDtoRepository;
import com.pelrirex.checkin.services.DBService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterCustomerPresenter_MembersInjector
    implements MembersInjector<RegisterCustomerPresenter> {
  /**
   * One provider per injected field. Whether repeated injections share an instance depends on how
   * each provider is bound.
   */
  public final Provider<DBService> dbServiceProvider;

  public final Provider<DtoMakerBl> dtoMakerBlProvider;

  public final Provider<WebApiBl> webApiBlProvider;

  public final Provider<RuleBl> ruleBlProvider;

  public final Provider<CustomerBl> customerBlProvider;

  public final Provider<ICustomerDtoRepository> customerDtoRepositoryProvider;

  public RegisterCustomerPresenter_MembersInjector(
      Provider<DBService> dbServiceProvider,
      Provider<DtoMakerBl> dtoMakerBlProvider,
      Provider<WebApiBl> webApiBlProvider,
      Provider<RuleBl> ruleBlProvider,
      Provider<CustomerBl> customerBlProvider,
      Provider<ICustomerDtoRepository> customerDtoRepositoryProvider) {
    this.dbServiceProvider = dbServiceProvider;
    this.dtoMakerBlProvider = dtoMakerBlProvider;
    this.webApiBlProvider = webApiBlProvider;
    this.ruleBlProvider = ruleBlProvider;
    this.customerBlProvider = customerBlProvider;
    this.customerDtoRepositoryProvider = customerDtoRepositoryProvider;
  }

  /**
   * Static factory that passes the six providers to the constructor unchanged, in the same order.
   */
  public static MembersInjector<RegisterCustomerPresenter> create(
      Provider<DBService> dbServiceProvider,
      Provider<DtoMakerBl> dtoMakerBlProvider,
      Provider<WebApiBl> webApiBlProvider,
      Provider<RuleBl> ruleBlProvider,
      Provider<CustomerBl> customerBlProvider,
      Provider<ICustomerDtoRepository> customerDtoRepositoryProvider) {
    return new RegisterCustomerPresenter_MembersInjector(dbServiceProvider, dtoMakerBlProvider, webApiBlProvider, ruleBlProvider, customerBlProvider, customerDtoRepositoryProvider);
  }

  @Override
  public void injectMembers(RegisterCustomerPresenter instance) {
    // get is called once per provider on every injection, and the fields are set in declaration
    // order, from DBService to the customer DTO repository.
    injectDbService(instance, dbServiceProvider.get());
    injectDtoMakerBl(instance, dtoMakerBlProvider.get());
    injectWebApiBl(instance, webApiBlProvider.get());
    injectRuleBl(instance, ruleBlProvider.get());
    injectCustomerBl(instance, customerBlProvider.get());
    injectCustomerDtoRepository(instance, customerDtoRepositoryProvider.get());
  }

  /**
   * Assigns the public field directly, which is possible because the presenter declares every
   * injected field public.
   */
  public static void injectDbService(RegisterCustomerPresenter instance, DBService dbService) {
    instance.dbService = dbService;
  }

  public static void injectDtoMakerBl(RegisterCustomerPresenter instance, DtoMakerBl dtoMakerBl) {
    instance.dtoMakerBl = dtoMakerBl;
  }

  public static void injectWebApiBl(RegisterCustomerPresenter instance, WebApiBl webApiBl) {
    instance.webApiBl = webApiBl;
  }

  public static void injectRuleBl(RegisterCustomerPresenter instance, RuleBl ruleBl) {
    instance.ruleBl = ruleBl;
  }

  public static void injectCustomerBl(RegisterCustomerPresenter instance, CustomerBl customerBl) {
    instance.customerBl = customerBl;
  }

  public static void injectCustomerDtoRepository(RegisterCustomerPresenter instance,
      ICustomerDtoRepository customerDtoRepository) {
    instance.customerDtoRepository = customerDtoRepository;
  }
}
