/*
 * Fills the ten dependencies of a CheckInCustomer through Dagger's MembersInjector contract: six
 * business-logic helpers, three repositories and the database service. Construction, directly or
 * through create, only stores one Provider per dependency and fetches nothing. Later,
 * injectMembers calls get() on every provider once, in declaration order, and passes each result
 * to a static inject method that assigns it to the matching field of the target. Since those
 * assignments come from this class, CheckInCustomer's injected fields must be visible within the
 * package.
 */
package com.pelrirex.checkin.ui.checkin.checkincommands;

import com.pelrirex.checkin.bl.foh.CustomerBl;
import com.pelrirex.checkin.bl.foh.DtoMakerBl;
import com.pelrirex.checkin.bl.foh.RuleBl;
import com.pelrirex.checkin.bl.foh.ThermalPrintBl;
import com.pelrirex.checkin.bl.foh.WaitingListBl;
import com.pelrirex.checkin.bl.foh.WebApiBl;
import com.pelrirex.checkin.repository.ICorpCustomerRepository;
import com.pelrirex.checkin.repository.ICustomerDtoRepository;
import com.pelrirex.checkin.repository.IWaitingListRepository;
import com.pelrirex.checkin.services.DBService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckInCustomer_MembersInjector implements MembersInjector<CheckInCustomer> {
  /**
   * These fields hold providers, not resolved objects, so each injectMembers call resolves them
   * again. Whether repeated calls share an instance depends on each binding's scope.
   */
  public final Provider<DBService> dbServiceProvider;

  public final Provider<DtoMakerBl> dtoMakerBlProvider;

  public final Provider<RuleBl> ruleBlProvider;

  public final Provider<WebApiBl> webApiBlProvider;

  public final Provider<WaitingListBl> waitingListBlProvider;

  public final Provider<CustomerBl> customerBlProvider;

  public final Provider<ThermalPrintBl> thermalPrintBlProvider;

  public final Provider<ICustomerDtoRepository> customerDtoRepositoryProvider;

  public final Provider<IWaitingListRepository> waitingListRepositoryProvider;

  public final Provider<ICorpCustomerRepository> corpCustomerRepositoryProvider;

  /**
   * The ten providers have distinct generic types, so passing them in the wrong order fails to
   * compile instead of mixing up dependencies.
   */
  public CheckInCustomer_MembersInjector(
      Provider<DBService> dbServiceProvider,
      Provider<DtoMakerBl> dtoMakerBlProvider,
      Provider<RuleBl> ruleBlProvider,
      Provider<WebApiBl> webApiBlProvider,
      Provider<WaitingListBl> waitingListBlProvider,
      Provider<CustomerBl> customerBlProvider,
      Provider<ThermalPrintBl> thermalPrintBlProvider,
      Provider<ICustomerDtoRepository> customerDtoRepositoryProvider,
      Provider<IWaitingListRepository> waitingListRepositoryProvider,
      Provider<ICorpCustomerRepository> corpCustomerRepositoryProvider) {
    this.dbServiceProvider = dbServiceProvider;
    this.dtoMakerBlProvider = dtoMakerBlProvider;
    this.ruleBlProvider = ruleBlProvider;
    this.webApiBlProvider = webApiBlProvider;
    this.waitingListBlProvider = waitingListBlProvider;
    this.customerBlProvider = customerBlProvider;
    this.thermalPrintBlProvider = thermalPrintBlProvider;
    this.customerDtoRepositoryProvider = customerDtoRepositoryProvider;
    this.waitingListRepositoryProvider = waitingListRepositoryProvider;
    this.corpCustomerRepositoryProvider = corpCustomerRepositoryProvider;
  }

  /**
   * Same as the constructor with identical arguments. It returns the injector typed as
   * MembersInjector<CheckInCustomer>.
   */
  public static MembersInjector<CheckInCustomer> create(
      Provider<DBService> dbServiceProvider,
      Provider<DtoMakerBl> dtoMakerBlProvider,
      Provider<RuleBl> ruleBlProvider,
      Provider<WebApiBl> webApiBlProvider,
      Provider<WaitingListBl> waitingListBlProvider,
      Provider<CustomerBl> customerBlProvider,
      Provider<ThermalPrintBl> thermalPrintBlProvider,
      Provider<ICustomerDtoRepository> customerDtoRepositoryProvider,
      Provider<IWaitingListRepository> waitingListRepositoryProvider,
      Provider<ICorpCustomerRepository> corpCustomerRepositoryProvider) {
    return new CheckInCustomer_MembersInjector(
        dbServiceProvider,
        dtoMakerBlProvider,
        ruleBlProvider,
        webApiBlProvider,
        waitingListBlProvider,
        customerBlProvider,
        thermalPrintBlProvider,
        customerDtoRepositoryProvider,
        waitingListRepositoryProvider,
        corpCustomerRepositoryProvider);
  }

  /**
   * If a provider throws, the fields before it are already set and those after it keep their
   * previous values, so a failed injection can leave the instance partly filled. A null instance
   * throws NullPointerException on the first assignment, after dbServiceProvider.get() has already
   * run.
   */
  @Override
  public void injectMembers(CheckInCustomer instance) {
    injectDbService(instance, dbServiceProvider.get());
    injectDtoMakerBl(instance, dtoMakerBlProvider.get());
    injectRuleBl(instance, ruleBlProvider.get());
    injectWebApiBl(instance, webApiBlProvider.get());
    injectWaitingListBl(instance, waitingListBlProvider.get());
    injectCustomerBl(instance, customerBlProvider.get());
    injectThermalPrintBl(instance, thermalPrintBlProvider.get());
    injectCustomerDtoRepository(instance, customerDtoRepositoryProvider.get());
    injectWaitingListRepository(instance, waitingListRepositoryProvider.get());
    injectCorpCustomerRepository(instance, corpCustomerRepositoryProvider.get());
  }

  /**
   * Each static inject method is a single field store with no null check. Calling one after
   * injectMembers replaces the value set there.
   */
  public static void injectDbService(CheckInCustomer instance, DBService dbService) {
    instance.dbService = dbService;
  }

  public static void injectDtoMakerBl(CheckInCustomer instance, DtoMakerBl dtoMakerBl) {
    instance.dtoMakerBl = dtoMakerBl;
  }

  public static void injectRuleBl(CheckInCustomer instance, RuleBl ruleBl) {
    instance.ruleBl = ruleBl;
  }

  public static void injectWebApiBl(CheckInCustomer instance, WebApiBl webApiBl) {
    instance.webApiBl = webApiBl;
  }

  public static void injectWaitingListBl(CheckInCustomer instance, WaitingListBl waitingListBl) {
    instance.waitingListBl = waitingListBl;
  }

  public static void injectCustomerBl(CheckInCustomer instance, CustomerBl customerBl) {
    instance.customerBl = customerBl;
  }

  public static void injectThermalPrintBl(CheckInCustomer instance, ThermalPrintBl thermalPrintBl) {
    instance.thermalPrintBl = thermalPrintBl;
  }

  /**
   * The repositories are stored through their interface types, so any implementation the binding
   * supplies is accepted.
   */
  public static void injectCustomerDtoRepository(CheckInCustomer instance,
      ICustomerDtoRepository customerDtoRepository) {
    instance.customerDtoRepository = customerDtoRepository;
  }

  public static void injectWaitingListRepository(CheckInCustomer instance,
      IWaitingListRepository waitingListRepository) {
    instance.waitingListRepository = waitingListRepository;
  }

  public static void injectCorpCustomerRepository(CheckInCustomer instance,
      ICorpCustomerRepository corpCustomerRepository) {
    instance.corpCustomerRepository = corpCustomerRepository;
  }
}
