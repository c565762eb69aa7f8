/*
 * Supplies WaitingListBl objects to Dagger from six dependency providers: rule, DTO-maker and log
 * logic, plus the misc, customer DTO and send-survey-queue repositories. The constructor only
 * stores the providers. get hands them to provideInstance, which resolves each one and passes the
 * results in a fixed order to the WaitingListBl constructor. Nothing is cached, so every get
 * yields a new object and queries every provider again.
 */
package com.pelrirex.checkin.bl.foh;

import com.pelrirex.checkin.repository.ICustomerDtoRepository;
import com.pelrirex.checkin.repository.IMiscRepository;
import com.pelrirex.checkin.repository.ISendSurveyQueueRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaitingListBl_Factory implements Factory<WaitingListBl> {
  /**
   * The providers are held unresolved, and each is queried only when get runs, not when the
   * factory is built.
   */
  public final Provider<IRuleBl> ruleBlProvider;

  public final Provider<IDtoMakerBl> dtoMakerBlProvider;

  public final Provider<ILogBl> logBlProvider;

  public final Provider<IMiscRepository> miscRepositoryProvider;

  public final Provider<ICustomerDtoRepository> customerDtoRepositoryProvider;

  public final Provider<ISendSurveyQueueRepository> sendSurveyQueueRepositoryProvider;

  public WaitingListBl_Factory(Provider<IRuleBl> ruleBlProvider,
      Provider<IDtoMakerBl> dtoMakerBlProvider, Provider<ILogBl> logBlProvider,
      Provider<IMiscRepository> miscRepositoryProvider,
      Provider<ICustomerDtoRepository> customerDtoRepositoryProvider,
      Provider<ISendSurveyQueueRepository> sendSurveyQueueRepositoryProvider) {
    this.ruleBlProvider = ruleBlProvider;
    this.dtoMakerBlProvider = dtoMakerBlProvider;
    this.logBlProvider = logBlProvider;
    this.miscRepositoryProvider = miscRepositoryProvider;
    this.customerDtoRepositoryProvider = customerDtoRepositoryProvider;
    this.sendSurveyQueueRepositoryProvider = sendSurveyQueueRepositoryProvider;
  }

  @Override
  public WaitingListBl get() {
    // Passes all six stored providers unchanged to provideInstance.
    return provideInstance(ruleBlProvider, dtoMakerBlProvider, logBlProvider, miscRepositoryProvider, customerDtoRepositoryProvider, sendSurveyQueueRepositoryProvider);
  }

  /**
   * Static entry point that only wraps the constructor, keeping the same argument order as
   * provideInstance.
   */
  public static WaitingListBl_Factory create(Provider<IRuleBl> ruleBlProvider,
      Provider<IDtoMakerBl> dtoMakerBlProvider, Provider<ILogBl> logBlProvider,
      Provider<IMiscRepository> miscRepositoryProvider,
      Provider<ICustomerDtoRepository> customerDtoRepositoryProvider,
      Provider<ISendSurveyQueueRepository> sendSurveyQueueRepositoryProvider) {
    return new WaitingListBl_Factory(ruleBlProvider, dtoMakerBlProvider, logBlProvider, miscRepositoryProvider, customerDtoRepositoryProvider, sendSurveyQueueRepositoryProvider);
  }

  /**
   * Takes dependencies that are already resolved, for callers that hold instances rather than
   * providers; the argument order matches the WaitingListBl constructor.
   */
  public static WaitingListBl newWaitingListBl(IRuleBl ruleBl, IDtoMakerBl dtoMakerBl, ILogBl logBl,
      IMiscRepository miscRepository, ICustomerDtoRepository customerDtoRepository,
      ISendSurveyQueueRepository sendSurveyQueueRepository) {
    return new WaitingListBl(ruleBl, dtoMakerBl, logBl, miscRepository, customerDtoRepository, sendSurveyQueueRepository);
  }

  public static WaitingListBl provideInstance(Provider<IRuleBl> ruleBlProvider,
      Provider<IDtoMakerBl> dtoMakerBlProvider, Provider<ILogBl> logBlProvider,
      Provider<IMiscRepository> miscRepositoryProvider,
      Provider<ICustomerDtoRepository> customerDtoRepositoryProvider,
      Provider<ISendSurveyQueueRepository> sendSurveyQueueRepositoryProvider) {
    // Each provider's get is called once here, left to right; if any of them throws, no
    // WaitingListBl is built.
    return new WaitingListBl(ruleBlProvider.get(), dtoMakerBlProvider.get(), logBlProvider.get(), miscRepositoryProvider.get(), customerDtoRepositoryProvider.get(), sendSurveyQueueRepositoryProvider.get());
  }
}
