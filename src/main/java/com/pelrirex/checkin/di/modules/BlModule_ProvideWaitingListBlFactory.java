/*
 * Supplies IWaitingListBl, which needs six dependencies: three business-logic services (rules, DTO
 * maker, log) and three repositories (misc, customer DTO, send-survey queue). The six providers
 * are stored at construction and each is resolved only when get() runs, after which a new
 * WaitingListBl is built from the resolved values. No instance is cached, so every get() resolves
 * all six providers again and constructs a new object.
 */
package com.pelrirex.checkin.di.modules;

import com.pelrirex.checkin.bl.foh.IDtoMakerBl;
import com.pelrirex.checkin.bl.foh.ILogBl;
import com.pelrirex.checkin.bl.foh.IRuleBl;
import com.pelrirex.checkin.bl.foh.IWaitingListBl;
import com.pelrirex.checkin.bl.foh.WaitingListBl;
import com.pelrirex.checkin.repository.ICustomerDtoRepository;
import com.pelrirex.checkin.repository.IMiscRepository;
import com.pelrirex.checkin.repository.ISendSurveyQueueRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlModule_ProvideWaitingListBlFactory implements Factory<IWaitingListBl> {
  public final BlModule module;

  /**
   * The six provider fields are never reassigned; their order here matches the parameter order of
   * the constructor, create, provideInstance and the proxy.
   */
  public final Provider<IRuleBl> ruleBlProvider;

  public final Provider<IDtoMakerBl> dtoMakerBlProvider;

  public final Provider<ILogBl> logBlProvider;

  public final Provider<IMiscRepository> miscRepositoryProvider;

  public final Provider<ICustomerDtoRepository> customerDtoRepositoryProvider;

  public final Provider<ISendSurveyQueueRepository> sendSurveyQueueRepositoryProvider;

  /**
   * Stores the providers without calling them, so building this factory creates no dependencies.
   */
  public BlModule_ProvideWaitingListBlFactory(
      BlModule module,
      Provider<IRuleBl> ruleBlProvider,
      Provider<IDtoMakerBl> dtoMakerBlProvider,
      Provider<ILogBl> logBlProvider,
      Provider<IMiscRepository> miscRepositoryProvider,
      Provider<ICustomerDtoRepository> customerDtoRepositoryProvider,
      Provider<ISendSurveyQueueRepository> sendSurveyQueueRepositoryProvider) {
    this.module = module;
    this.ruleBlProvider = ruleBlProvider;
    this.dtoMakerBlProvider = dtoMakerBlProvider;
    this.logBlProvider = logBlProvider;
    this.miscRepositoryProvider = miscRepositoryProvider;
    this.customerDtoRepositoryProvider = customerDtoRepositoryProvider;
    this.sendSurveyQueueRepositoryProvider = sendSurveyQueueRepositoryProvider;
  }

  public static BlModule_ProvideWaitingListBlFactory create(
      BlModule module,
      Provider<IRuleBl> ruleBlProvider,
      Provider<IDtoMakerBl> dtoMakerBlProvider,
      Provider<ILogBl> logBlProvider,
      Provider<IMiscRepository> miscRepositoryProvider,
      Provider<ICustomerDtoRepository> customerDtoRepositoryProvider,
      Provider<ISendSurveyQueueRepository> sendSurveyQueueRepositoryProvider) {
    return new BlModule_ProvideWaitingListBlFactory(
        module,
        ruleBlProvider,
        dtoMakerBlProvider,
        logBlProvider,
        miscRepositoryProvider,
        customerDtoRepositoryProvider,
        sendSurveyQueueRepositoryProvider);
  }

  public static IWaitingListBl provideInstance(
      BlModule module,
      Provider<IRuleBl> ruleBlProvider,
      Provider<IDtoMakerBl> dtoMakerBlProvider,
      Provider<ILogBl> logBlProvider,
      Provider<IMiscRepository> miscRepositoryProvider,
      Provider<ICustomerDtoRepository> customerDtoRepositoryProvider,
      Provider<ISendSurveyQueueRepository> sendSurveyQueueRepositoryProvider) {
    // Arguments are evaluated left to right, so providers are queried in this order: rules, DTO
    // maker, log, misc, customer DTO, send-survey queue; if one throws, the later ones are not
    // asked and no WaitingListBl is made.
    return proxyProvideWaitingListBl(
        module,
        ruleBlProvider.get(),
        dtoMakerBlProvider.get(),
        logBlProvider.get(),
        miscRepositoryProvider.get(),
        customerDtoRepositoryProvider.get(),
        sendSurveyQueueRepositoryProvider.get());
  }

  /**
   * The ICustomerDtoRepository arrives under the name customerRepository and goes to WaitingListBl
   * in fifth position; all six arguments must follow WaitingListBl's constructor order.
   */
  public static IWaitingListBl proxyProvideWaitingListBl(
      BlModule instance,
      IRuleBl ruleBl,
      IDtoMakerBl dtoMakerBl,
      ILogBl logBl,
      IMiscRepository miscRepository,
      ICustomerDtoRepository customerRepository,
      ISendSurveyQueueRepository sendSurveyQueueRepository) {
    // Throws NullPointerException with the message below if the value is null.
    return Preconditions.checkNotNull(
        new WaitingListBl(
            ruleBl,
            dtoMakerBl,
            logBl,
            miscRepository,
            customerRepository,
            sendSurveyQueueRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IWaitingListBl get() {
    // Passes the stored providers, not resolved values, so resolution happens inside
    // provideInstance.
    return provideInstance(
        module,
        ruleBlProvider,
        dtoMakerBlProvider,
        logBlProvider,
        miscRepositoryProvider,
        customerDtoRepositoryProvider,
        sendSurveyQueueRepositoryProvider);
  }
}
