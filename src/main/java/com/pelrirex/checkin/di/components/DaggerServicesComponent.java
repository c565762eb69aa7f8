/*
 * Assembles the check-in app's business-logic objects, Firestore repositories and REST clients,
 * and hands them to presenters, commands and wrappers by filling their fields. A Builder collects
 * three modules, and build() passes itself to the constructor, whose initialize() wires a graph of
 * Provider objects. Providers wrapped in DoubleCheck create their object once and then return that
 * same object for the life of the component; the others call their module method on every get().
 * Each public inject(...) forwards to a private inject helper, which sets fields through the
 * matching MembersInjector. The private get...() helpers build BL objects with new on every call
 * and fetch repositories by calling the module methods directly, bypassing the provider fields.
 */
package com.pelrirex.checkin.di.components;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.pelrirex.checkin.bl.InternetStatus;
import com.pelrirex.checkin.bl.foh.CommandBl;
import com.pelrirex.checkin.bl.foh.CustomerBl;
import com.pelrirex.checkin.bl.foh.DtoMakerBl;
import com.pelrirex.checkin.bl.foh.IDtoMakerBl;
import com.pelrirex.checkin.bl.foh.ILogBl;
import com.pelrirex.checkin.bl.foh.IRuleBl;
import com.pelrirex.checkin.bl.foh.IWebApiBl;
import com.pelrirex.checkin.bl.foh.RuleBl;
import com.pelrirex.checkin.bl.foh.SlideShowBl;
import com.pelrirex.checkin.bl.foh.ThermalPrintBl;
import com.pelrirex.checkin.bl.foh.WaitingListBl;
import com.pelrirex.checkin.bl.foh.WebApiBl;
import com.pelrirex.checkin.bl.lookup.LookUpAdvertising;
import com.pelrirex.checkin.bl.lookup.LookUpAppointmentService;
import com.pelrirex.checkin.bl.lookup.LookUpBusinessDay;
import com.pelrirex.checkin.bl.lookup.LookUpCategory;
import com.pelrirex.checkin.bl.lookup.LookUpCommand;
import com.pelrirex.checkin.bl.lookup.LookUpCompany;
import com.pelrirex.checkin.bl.lookup.LookUpEmployee;
import com.pelrirex.checkin.bl.lookup.LookUpLoyaltyProgram;
import com.pelrirex.checkin.bl.lookup.LookUpProfile;
import com.pelrirex.checkin.bl.lookup.LookUpScheduler;
import com.pelrirex.checkin.bl.lookup.LookUpWaitingList;
import com.pelrirex.checkin.bl.lookup.LookupQueue;
import com.pelrirex.checkin.bl.lookup.LookupWrapper;
import com.pelrirex.checkin.bl.lookup.LookupWrapper_MembersInjector;
import com.pelrirex.checkin.di.modules.BlModule;
import com.pelrirex.checkin.di.modules.BlModule_ProvideDtoMakerBlFactory;
import com.pelrirex.checkin.di.modules.BlModule_ProvideLogBlFactory;
import com.pelrirex.checkin.di.modules.BlModule_ProvideRuleBlFactory;
import com.pelrirex.checkin.di.modules.BlModule_ProvideWebApiBlFactory;
import com.pelrirex.checkin.di.modules.FirestoreRepositoryModule;
import com.pelrirex.checkin.di.modules.FirestoreRepositoryModule_ProvideAdvertisingRepositoryFactory;
import com.pelrirex.checkin.di.modules.FirestoreRepositoryModule_ProvideAppointmentServiceRtRepositoryFactory;
import com.pelrirex.checkin.di.modules.FirestoreRepositoryModule_ProvideBusinessDayRepositoryFactory;
import com.pelrirex.checkin.di.modules.FirestoreRepositoryModule_ProvideCategoryRepositoryFactory;
import com.pelrirex.checkin.di.modules.FirestoreRepositoryModule_ProvideCommandRepositoryFactory;
import com.pelrirex.checkin.di.modules.FirestoreRepositoryModule_ProvideCompanyRepositoryFactory;
import com.pelrirex.checkin.di.modules.FirestoreRepositoryModule_ProvideCorpCustomerRepositoryFactory;
import com.pelrirex.checkin.di.modules.FirestoreRepositoryModule_ProvideCustomerDtoRepositoryFactory;
import com.pelrirex.checkin.di.modules.FirestoreRepositoryModule_ProvideDBServiceFactory;
import com.pelrirex.checkin.di.modules.FirestoreRepositoryModule_ProvideEmployeeRepositoryFactory;
import com.pelrirex.checkin.di.modules.FirestoreRepositoryModule_ProvideFirestoreDatabaseFactory;
import com.pelrirex.checkin.di.modules.FirestoreRepositoryModule_ProvideInternetConnectionFactory;
import com.pelrirex.checkin.di.modules.FirestoreRepositoryModule_ProvideLoyaltyProgramRepositoryFactory;
import com.pelrirex.checkin.di.modules.FirestoreRepositoryModule_ProvideMiscRepositoryFactory;
import com.pelrirex.checkin.di.modules.FirestoreRepositoryModule_ProvideProfileRepositoryFactory;
import com.pelrirex.checkin.di.modules.FirestoreRepositoryModule_ProvideQueueRtRepositoryFactory;
import com.pelrirex.checkin.di.modules.FirestoreRepositoryModule_ProvideRealTimeDatabaseFactory;
import com.pelrirex.checkin.di.modules.FirestoreRepositoryModule_ProvideSchedulerRepositoryFactory;
import com.pelrirex.checkin.di.modules.FirestoreRepositoryModule_ProvideSendSurveyQueueRepositoryFactory;
import com.pelrirex.checkin.di.modules.FirestoreRepositoryModule_ProvideVisitLogRepositoryFactory;
import com.pelrirex.checkin.di.modules.FirestoreRepositoryModule_ProvideWaitingListRepositoryFactory;
import com.pelrirex.checkin.di.modules.RestAPIModule;
import com.pelrirex.checkin.di.modules.RestAPIModule_ProvideLoginApiRepositoryFactory;
import com.pelrirex.checkin.di.modules.RestAPIModule_ProvidePosApiRepositoryFactory;
import com.pelrirex.checkin.di.modules.RestAPIModule_ProvidePosApiServiceFactory;
import com.pelrirex.checkin.di.modules.RestAPIModule_ProvideRetrofitFactory;
import com.pelrirex.checkin.printer.PrinterWrapper;
import com.pelrirex.checkin.printer.PrinterWrapper_MembersInjector;
import com.pelrirex.checkin.repository.IAdvertisingRepository;
import com.pelrirex.checkin.repository.IAppointmentServiceRtRepository;
import com.pelrirex.checkin.repository.IBusinessDayRepository;
import com.pelrirex.checkin.repository.ICategoryRepository;
import com.pelrirex.checkin.repository.ICommandRepository;
import com.pelrirex.checkin.repository.ICompanyRepository;
import com.pelrirex.checkin.repository.ICorpCustomerRepository;
import com.pelrirex.checkin.repository.ICustomerDtoRepository;
import com.pelrirex.checkin.repository.IEmployeeRepository;
import com.pelrirex.checkin.repository.ILoyaltyProgramRepository;
import com.pelrirex.checkin.repository.IMiscRepository;
import com.pelrirex.checkin.repository.IProfileRepository;
import com.pelrirex.checkin.repository.IQueueRtRepository;
import com.pelrirex.checkin.repository.ISchedulerRepository;
import com.pelrirex.checkin.repository.ISendSurveyQueueRepository;
import com.pelrirex.checkin.repository.IWaitingListRepository;
import com.pelrirex.checkin.repository.api.ILoginApiRepository;
import com.pelrirex.checkin.repository.api.IPosApiRepository;
import com.pelrirex.checkin.repository.api.PosApiService;
import com.pelrirex.checkin.services.DBService;
import com.pelrirex.checkin.services.IDBService;
import com.pelrirex.checkin.ui.checkin.CheckInPresenter;
import com.pelrirex.checkin.ui.checkin.CheckInPresenter_MembersInjector;
import com.pelrirex.checkin.ui.checkin.checkincommands.CheckInCustomer;
import com.pelrirex.checkin.ui.checkin.checkincommands.CheckInCustomer_MembersInjector;
import com.pelrirex.checkin.ui.checkin.fragments.checkindone.CheckInDonePerVisitPresenter;
import com.pelrirex.checkin.ui.checkin.fragments.checkindone.CheckInDonePerVisitPresenter_MembersInjector;
import com.pelrirex.checkin.ui.checkin.fragments.checkindone.CheckInDonePresenter;
import com.pelrirex.checkin.ui.checkin.fragments.checkindone.CheckInDonePresenter_MembersInjector;
import com.pelrirex.checkin.ui.checkin.fragments.checkindone.CheckInDoneRangePresenter;
import com.pelrirex.checkin.ui.checkin.fragments.checkindone.CheckInDoneRangePresenter_MembersInjector;
import com.pelrirex.checkin.ui.checkin.fragments.registercustomer.RegisterCustomerPresenter;
import com.pelrirex.checkin.ui.checkin.fragments.registercustomer.RegisterCustomerPresenter_MembersInjector;
import com.pelrirex.checkin.ui.checkin.fragments.techpager.TechPagerPresenter;
import com.pelrirex.checkin.ui.checkin.printercommands.DoPrinter;
import com.pelrirex.checkin.ui.checkin.printercommands.DoPrinter_MembersInjector;
import com.pelrirex.checkin.ui.login.LoginPresenter;
import com.pelrirex.checkin.ui.login.LoginPresenter_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerServicesComponent implements ServicesComponent {
  /**
   * Wrapped in DoubleCheck, so every holder of this provider gets one DtoMakerBl per component;
   * the inject helpers that call new DtoMakerBl() do not receive it.
   */
  public Provider<IDtoMakerBl> provideDtoMakerBlProvider;

  public Provider<ILogBl> provideLogBlProvider;

  public Provider<IRuleBl> provideRuleBlProvider;

  /**
   * Cached Retrofit shared by the POS API service provider and by both API repository factories,
   * so all REST calls made through this component go through one Retrofit instance.
   */
  public Provider<Retrofit> provideRetrofitProvider;

  /**
   * Unscoped factory: each get() asks the REST module for a new login repository, using the cached
   * Retrofit and POS API service.
   */
  public RestAPIModule_ProvideLoginApiRepositoryFactory provideLoginApiRepositoryProvider;

  public RestAPIModule_ProvidePosApiRepositoryFactory providePosApiRepositoryProvider;

  public Provider<PosApiService> providePosApiServiceProvider;

  /**
   * Cached WebApiBl; only getSlideShowBl reads it, while getWebApiBl builds separate WebApiBl
   * objects for the other targets.
   */
  public Provider<IWebApiBl> provideWebApiBlProvider;

  /**
   * Cached DBService; only getCommandBl reads it, while getDBService builds a separate DBService
   * on each call.
   */
  public Provider<IDBService> provideDBServiceProvider;

  /**
   * Unscoped, like the realtime database and internet connection factories below; each get() calls
   * the Firestore module again, and all three are fed into every Firestore repository factory
   * created in initialize.
   */
  public FirestoreRepositoryModule_ProvideFirestoreDatabaseFactory
      provideFirestoreDatabaseProvider;

  public FirestoreRepositoryModule_ProvideCustomerDtoRepositoryFactory
      provideCustomerDtoRepositoryProvider;

  public FirestoreRepositoryModule_ProvideRealTimeDatabaseFactory
      provideRealTimeDatabaseProvider;

  public FirestoreRepositoryModule_ProvideInternetConnectionFactory
      provideInternetConnectionProvider;

  public FirestoreRepositoryModule_ProvideVisitLogRepositoryFactory
      provideVisitLogRepositoryProvider;

  public FirestoreRepositoryModule_ProvideMiscRepositoryFactory provideMiscRepositoryProvider;

  /**
   * Kept after construction because every private repository getter calls the module's methods
   * directly instead of going through a provider field.
   */
  public FirestoreRepositoryModule firestoreRepositoryModule;

  /**
   * Read only by getILoginApiRepository and getIPosApiRepository, which pass it to the REST
   * module's methods together with the cached Retrofit and POS API service.
   */
  public RestAPIModule restAPIModule;

  /**
   * Expects a Builder whose module fields are already filled, as build() ensures; the modules are
   * read here once, so setting a module on the builder after build() does not change this
   * component.
   */
  public DaggerServicesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created only after the providers it receives are assigned,
   * because the fields are read at that moment; moving, say, the customer DTO repository block
   * above the three database factories would hand it null factories.
   */
  private void initialize(final Builder builder) {

    this.firestoreRepositoryModule = builder.firestoreRepositoryModule;
    // DoubleCheck.provider makes the first get() build the object and every later get() return the
    // same one, thread-safely.
    this.provideDtoMakerBlProvider =
        DoubleCheck.provider(BlModule_ProvideDtoMakerBlFactory.create(builder.blModule));

    this.provideFirestoreDatabaseProvider =
        FirestoreRepositoryModule_ProvideFirestoreDatabaseFactory.create(
            builder.firestoreRepositoryModule);

    this.provideRealTimeDatabaseProvider =
        FirestoreRepositoryModule_ProvideRealTimeDatabaseFactory.create(
            builder.firestoreRepositoryModule);

    this.provideInternetConnectionProvider =
        FirestoreRepositoryModule_ProvideInternetConnectionFactory.create(
            builder.firestoreRepositoryModule);

    // Not cached, so every get() builds a repository from fresh module calls; it feeds both the
    // RuleBl provider and the DBService provider.
    this.provideCustomerDtoRepositoryProvider =
        FirestoreRepositoryModule_ProvideCustomerDtoRepositoryFactory.create(
            builder.firestoreRepositoryModule,
            provideFirestoreDatabaseProvider,
            provideRealTimeDatabaseProvider,
            provideInternetConnectionProvider);

    // The shared RuleBl keeps whichever customer DTO repository it received on its first get();
    // later calls to this provider do not fetch another one.
    this.provideRuleBlProvider =
        DoubleCheck.provider(
            BlModule_ProvideRuleBlFactory.create(
                builder.blModule, provideCustomerDtoRepositoryProvider));

    // The visit log repository exists only as a provider input to the shared LogBl; no getter in
    // this component returns it directly.
    this.provideVisitLogRepositoryProvider =
        FirestoreRepositoryModule_ProvideVisitLogRepositoryFactory.create(
            builder.firestoreRepositoryModule,
            provideFirestoreDatabaseProvider,
            provideRealTimeDatabaseProvider,
            provideInternetConnectionProvider);

    // Shared LogBl, used only by getWaitingListBl, so every WaitingListBl built here logs through
    // the same LogBl.
    this.provideLogBlProvider =
        DoubleCheck.provider(
            BlModule_ProvideLogBlFactory.create(
                builder.blModule, provideVisitLogRepositoryProvider));

    this.provideRetrofitProvider =
        DoubleCheck.provider(RestAPIModule_ProvideRetrofitFactory.create(builder.restAPIModule));

    // Cached POS API service built from the cached Retrofit; it is created on its first get(),
    // which also triggers Retrofit's creation.
    this.providePosApiServiceProvider =
        DoubleCheck.provider(
            RestAPIModule_ProvidePosApiServiceFactory.create(
                builder.restAPIModule, provideRetrofitProvider));

    // Both API repository factories receive the same Retrofit and service providers, so the
    // repositories they return differ but share those two objects.
    this.providePosApiRepositoryProvider =
        RestAPIModule_ProvidePosApiRepositoryFactory.create(
            builder.restAPIModule, provideRetrofitProvider, providePosApiServiceProvider);

    this.provideLoginApiRepositoryProvider =
        RestAPIModule_ProvideLoginApiRepositoryFactory.create(
            builder.restAPIModule, provideRetrofitProvider, providePosApiServiceProvider);

    // Cached WebApiBl built from the POS and login repository factories; those factories are
    // called only on this provider's first get().
    this.provideWebApiBlProvider =
        DoubleCheck.provider(
            BlModule_ProvideWebApiBlFactory.create(
                builder.blModule,
                providePosApiRepositoryProvider,
                provideLoginApiRepositoryProvider));

    // Unscoped misc repository factory; its only consumer in initialize is the DBService provider.
    this.provideMiscRepositoryProvider =
        FirestoreRepositoryModule_ProvideMiscRepositoryFactory.create(
            builder.firestoreRepositoryModule,
            provideFirestoreDatabaseProvider,
            provideRealTimeDatabaseProvider,
            provideInternetConnectionProvider);

    // Cached DBService combining one customer DTO repository and one misc repository taken at its
    // first get().
    this.provideDBServiceProvider =
        DoubleCheck.provider(
            FirestoreRepositoryModule_ProvideDBServiceFactory.create(
                builder.firestoreRepositoryModule,
                provideCustomerDtoRepositoryProvider,
                provideMiscRepositoryProvider));

    // Assigned last, but initialize itself reads builder.restAPIModule, so the providers above do
    // not depend on this field.
    this.restAPIModule = builder.restAPIModule;
  }

  /**
   * Every Firestore repository getter follows this pattern: four module calls per invocation
   * (Firestore database, realtime database, internet connection, then the repository), with
   * nothing cached, so calling a getter twice repeats all four.
   */
  private IAppointmentServiceRtRepository getIAppointmentServiceRtRepository() {
    return FirestoreRepositoryModule_ProvideAppointmentServiceRtRepositoryFactory
        .proxyProvideAppointmentServiceRtRepository(
            firestoreRepositoryModule,
            FirestoreRepositoryModule_ProvideFirestoreDatabaseFactory.proxyProvideFirestoreDatabase(
                firestoreRepositoryModule),
            FirestoreRepositoryModule_ProvideRealTimeDatabaseFactory
                .proxyProvideRealTimeDatabase(firestoreRepositoryModule),
            FirestoreRepositoryModule_ProvideInternetConnectionFactory
                .proxyProvideInternetConnection(firestoreRepositoryModule));
  }

  /**
   * Same four-call pattern; only getLookUpScheduler reads it.
   */
  private ISchedulerRepository getISchedulerRepository() {
    return FirestoreRepositoryModule_ProvideSchedulerRepositoryFactory
        .proxyProvideSchedulerRepository(
            firestoreRepositoryModule,
            FirestoreRepositoryModule_ProvideFirestoreDatabaseFactory.proxyProvideFirestoreDatabase(
                firestoreRepositoryModule),
            FirestoreRepositoryModule_ProvideRealTimeDatabaseFactory
                .proxyProvideRealTimeDatabase(firestoreRepositoryModule),
            FirestoreRepositoryModule_ProvideInternetConnectionFactory
                .proxyProvideInternetConnection(firestoreRepositoryModule));
  }

  /**
   * Same pattern; only getLookUpEmployee reads it.
   */
  private IEmployeeRepository getIEmployeeRepository() {
    return FirestoreRepositoryModule_ProvideEmployeeRepositoryFactory
        .proxyProvideEmployeeRepository(
            firestoreRepositoryModule,
            FirestoreRepositoryModule_ProvideFirestoreDatabaseFactory.proxyProvideFirestoreDatabase(
                firestoreRepositoryModule),
            FirestoreRepositoryModule_ProvideRealTimeDatabaseFactory
                .proxyProvideRealTimeDatabase(firestoreRepositoryModule),
            FirestoreRepositoryModule_ProvideInternetConnectionFactory
                .proxyProvideInternetConnection(firestoreRepositoryModule));
  }

  /**
   * Same pattern; only getLookUpBusinessDay reads it.
   */
  private IBusinessDayRepository getIBusinessDayRepository() {
    return FirestoreRepositoryModule_ProvideBusinessDayRepositoryFactory
        .proxyProvideBusinessDayRepository(
            firestoreRepositoryModule,
            FirestoreRepositoryModule_ProvideFirestoreDatabaseFactory.proxyProvideFirestoreDatabase(
                firestoreRepositoryModule),
            FirestoreRepositoryModule_ProvideRealTimeDatabaseFactory
                .proxyProvideRealTimeDatabase(firestoreRepositoryModule),
            FirestoreRepositoryModule_ProvideInternetConnectionFactory
                .proxyProvideInternetConnection(firestoreRepositoryModule));
  }

  /**
   * Same pattern; only getLookUpCategory reads it.
   */
  private ICategoryRepository getICategoryRepository() {
    return FirestoreRepositoryModule_ProvideCategoryRepositoryFactory
        .proxyProvideCategoryRepository(
            firestoreRepositoryModule,
            FirestoreRepositoryModule_ProvideFirestoreDatabaseFactory.proxyProvideFirestoreDatabase(
                firestoreRepositoryModule),
            FirestoreRepositoryModule_ProvideRealTimeDatabaseFactory
                .proxyProvideRealTimeDatabase(firestoreRepositoryModule),
            FirestoreRepositoryModule_ProvideInternetConnectionFactory
                .proxyProvideInternetConnection(firestoreRepositoryModule));
  }

  /**
   * Same pattern; only getLookUpCommand reads it.
   */
  private ICommandRepository getICommandRepository() {
    return FirestoreRepositoryModule_ProvideCommandRepositoryFactory
        .proxyProvideCommandRepository(
            firestoreRepositoryModule,
            FirestoreRepositoryModule_ProvideFirestoreDatabaseFactory.proxyProvideFirestoreDatabase(
                firestoreRepositoryModule),
            FirestoreRepositoryModule_ProvideRealTimeDatabaseFactory
                .proxyProvideRealTimeDatabase(firestoreRepositoryModule),
            FirestoreRepositoryModule_ProvideInternetConnectionFactory
                .proxyProvideInternetConnection(firestoreRepositoryModule));
  }

  /**
   * Same pattern; only getLookUpCompany reads it.
   */
  private ICompanyRepository getICompanyRepository() {
    return FirestoreRepositoryModule_ProvideCompanyRepositoryFactory.proxyProvideCompanyRepository(
        firestoreRepositoryModule,
        FirestoreRepositoryModule_ProvideFirestoreDatabaseFactory.proxyProvideFirestoreDatabase(
            firestoreRepositoryModule),
        FirestoreRepositoryModule_ProvideRealTimeDatabaseFactory
            .proxyProvideRealTimeDatabase(firestoreRepositoryModule),
        FirestoreRepositoryModule_ProvideInternetConnectionFactory
            .proxyProvideInternetConnection(firestoreRepositoryModule));
  }

  /**
   * Same pattern; read by getCustomerBl and injectCheckInCustomer, so one CheckInCustomer
   * injection calls it twice.
   */
  private ICorpCustomerRepository getICorpCustomerRepository() {
    return FirestoreRepositoryModule_ProvideCorpCustomerRepositoryFactory
        .proxyProvideCorpCustomerRepository(
            firestoreRepositoryModule,
            FirestoreRepositoryModule_ProvideFirestoreDatabaseFactory.proxyProvideFirestoreDatabase(
                firestoreRepositoryModule),
            FirestoreRepositoryModule_ProvideRealTimeDatabaseFactory
                .proxyProvideRealTimeDatabase(firestoreRepositoryModule),
            FirestoreRepositoryModule_ProvideInternetConnectionFactory
                .proxyProvideInternetConnection(firestoreRepositoryModule));
  }

  /**
   * Most-used getter: one CheckInCustomer injection calls it four times, through getDBService,
   * getRuleBl and getWaitingListBl and once directly, each time with fresh module calls.
   */
  private ICustomerDtoRepository getICustomerDtoRepository() {
    return FirestoreRepositoryModule_ProvideCustomerDtoRepositoryFactory
        .proxyProvideCustomerDtoRepository(
            firestoreRepositoryModule,
            FirestoreRepositoryModule_ProvideFirestoreDatabaseFactory.proxyProvideFirestoreDatabase(
                firestoreRepositoryModule),
            FirestoreRepositoryModule_ProvideRealTimeDatabaseFactory
                .proxyProvideRealTimeDatabase(firestoreRepositoryModule),
            FirestoreRepositoryModule_ProvideInternetConnectionFactory
                .proxyProvideInternetConnection(firestoreRepositoryModule));
  }

  /**
   * Same pattern; only getLookUpAdvertising reads it.
   */
  private IAdvertisingRepository getIAdvertisingRepository() {
    return FirestoreRepositoryModule_ProvideAdvertisingRepositoryFactory
        .proxyProvideAdvertisingRepository(
            firestoreRepositoryModule,
            FirestoreRepositoryModule_ProvideFirestoreDatabaseFactory.proxyProvideFirestoreDatabase(
                firestoreRepositoryModule),
            FirestoreRepositoryModule_ProvideRealTimeDatabaseFactory
                .proxyProvideRealTimeDatabase(firestoreRepositoryModule),
            FirestoreRepositoryModule_ProvideInternetConnectionFactory
                .proxyProvideInternetConnection(firestoreRepositoryModule));
  }

  /**
   * Same pattern; read by the CheckInPresenter and DoPrinter injections and by getLookUpProfile.
   */
  private IProfileRepository getIProfileRepository() {
    return FirestoreRepositoryModule_ProvideProfileRepositoryFactory.proxyProvideProfileRepository(
        firestoreRepositoryModule,
        FirestoreRepositoryModule_ProvideFirestoreDatabaseFactory.proxyProvideFirestoreDatabase(
            firestoreRepositoryModule),
        FirestoreRepositoryModule_ProvideRealTimeDatabaseFactory
            .proxyProvideRealTimeDatabase(firestoreRepositoryModule),
        FirestoreRepositoryModule_ProvideInternetConnectionFactory
            .proxyProvideInternetConnection(firestoreRepositoryModule));
  }

  /**
   * Same pattern; only getLookUpLoyaltyProgram reads it.
   */
  private ILoyaltyProgramRepository getILoyaltyProgramRepository() {
    return FirestoreRepositoryModule_ProvideLoyaltyProgramRepositoryFactory
        .proxyProvideLoyaltyProgramRepository(
            firestoreRepositoryModule,
            FirestoreRepositoryModule_ProvideFirestoreDatabaseFactory.proxyProvideFirestoreDatabase(
                firestoreRepositoryModule),
            FirestoreRepositoryModule_ProvideRealTimeDatabaseFactory
                .proxyProvideRealTimeDatabase(firestoreRepositoryModule),
            FirestoreRepositoryModule_ProvideInternetConnectionFactory
                .proxyProvideInternetConnection(firestoreRepositoryModule));
  }

  /**
   * Same pattern; only getLookupQueue reads it.
   */
  private IQueueRtRepository getIQueueRtRepository() {
    return FirestoreRepositoryModule_ProvideQueueRtRepositoryFactory.proxyProvideQueueRtRepository(
        firestoreRepositoryModule,
        FirestoreRepositoryModule_ProvideFirestoreDatabaseFactory.proxyProvideFirestoreDatabase(
            firestoreRepositoryModule),
        FirestoreRepositoryModule_ProvideRealTimeDatabaseFactory
            .proxyProvideRealTimeDatabase(firestoreRepositoryModule),
        FirestoreRepositoryModule_ProvideInternetConnectionFactory
            .proxyProvideInternetConnection(firestoreRepositoryModule));
  }

  /**
   * Unlike the Firestore getters, this one uses the cached Retrofit and POS API service, so only
   * the repository call is repeated on each invocation.
   */
  private ILoginApiRepository getILoginApiRepository() {
    return RestAPIModule_ProvideLoginApiRepositoryFactory.proxyProvideLoginApiRepository(
        restAPIModule, provideRetrofitProvider.get(), providePosApiServiceProvider.get());
  }

  /**
   * Same as the login getter: the repository is requested anew, while Retrofit and the service are
   * the component-wide cached instances.
   */
  private IPosApiRepository getIPosApiRepository() {
    return RestAPIModule_ProvidePosApiRepositoryFactory.proxyProvidePosApiRepository(
        restAPIModule, provideRetrofitProvider.get(), providePosApiServiceProvider.get());
  }

  /**
   * Same four-call pattern; only getWaitingListBl reads it.
   */
  private ISendSurveyQueueRepository getISendSurveyQueueRepository() {
    return FirestoreRepositoryModule_ProvideSendSurveyQueueRepositoryFactory
        .proxyProvideSendSurveyQueueRepository(
            firestoreRepositoryModule,
            FirestoreRepositoryModule_ProvideFirestoreDatabaseFactory.proxyProvideFirestoreDatabase(
                firestoreRepositoryModule),
            FirestoreRepositoryModule_ProvideRealTimeDatabaseFactory
                .proxyProvideRealTimeDatabase(firestoreRepositoryModule),
            FirestoreRepositoryModule_ProvideInternetConnectionFactory
                .proxyProvideInternetConnection(firestoreRepositoryModule));
  }

  /**
   * Same pattern; read by injectCheckInCustomer and getLookUpWaitingList.
   */
  private IWaitingListRepository getIWaitingListRepository() {
    return FirestoreRepositoryModule_ProvideWaitingListRepositoryFactory
        .proxyProvideWaitingListRepository(
            firestoreRepositoryModule,
            FirestoreRepositoryModule_ProvideFirestoreDatabaseFactory.proxyProvideFirestoreDatabase(
                firestoreRepositoryModule),
            FirestoreRepositoryModule_ProvideRealTimeDatabaseFactory
                .proxyProvideRealTimeDatabase(firestoreRepositoryModule),
            FirestoreRepositoryModule_ProvideInternetConnectionFactory
                .proxyProvideInternetConnection(firestoreRepositoryModule));
  }

  /**
   * Builds a new DBService on every call from freshly fetched repositories; it is a different
   * object from the one provideDBServiceProvider caches for CommandBl.
   */
  private DBService getDBService() {
    return new DBService(getICustomerDtoRepository(), getIMiscRepository());
  }

  /**
   * New ThermalPrintBl on each call, but it always wraps the component's shared RuleBl.
   */
  private ThermalPrintBl getThermalPrintBl() {
    return new ThermalPrintBl(provideRuleBlProvider.get());
  }

  /**
   * New WebApiBl on each call, separate from the cached provideWebApiBlProvider instance; each
   * call fetches both API repositories again.
   */
  private WebApiBl getWebApiBl() {
    return new WebApiBl(getIPosApiRepository(), getILoginApiRepository());
  }

  /**
   * Mixes the three shared BL objects (rule, DTO maker, log) with three repositories fetched
   * afresh, so two WaitingListBl objects share logic objects but not repositories.
   */
  private WaitingListBl getWaitingListBl() {
    return new WaitingListBl(
        provideRuleBlProvider.get(),
        provideDtoMakerBlProvider.get(),
        provideLogBlProvider.get(),
        getIMiscRepository(),
        getICustomerDtoRepository(),
        getISendSurveyQueueRepository());
  }

  /**
   * New RuleBl on each call, distinct from the shared one; CheckInCustomer and
   * RegisterCustomerPresenter get this one, while ThermalPrintBl, WaitingListBl and CustomerBl
   * hold the shared one.
   */
  private RuleBl getRuleBl() {
    return new RuleBl(getICustomerDtoRepository());
  }

  /**
   * The only reader of the cached DBService.
   */
  private CommandBl getCommandBl() {
    return new CommandBl(provideDBServiceProvider.get());
  }

  /**
   * New CustomerBl per call, built on the shared RuleBl; each presenter injection below gets its
   * own CustomerBl.
   */
  private CustomerBl getCustomerBl() {
    return new CustomerBl(provideRuleBlProvider.get(), getICorpCustomerRepository());
  }

  /**
   * The only reader of the cached WebApiBl.
   */
  private SlideShowBl getSlideShowBl() {
    return new SlideShowBl(provideWebApiBlProvider.get());
  }

  /**
   * Same four-call pattern; read by getDBService and getWaitingListBl, so one CheckInCustomer
   * injection calls it twice.
   */
  private IMiscRepository getIMiscRepository() {
    return FirestoreRepositoryModule_ProvideMiscRepositoryFactory.proxyProvideMiscRepository(
        firestoreRepositoryModule,
        FirestoreRepositoryModule_ProvideFirestoreDatabaseFactory.proxyProvideFirestoreDatabase(
            firestoreRepositoryModule),
        FirestoreRepositoryModule_ProvideRealTimeDatabaseFactory
            .proxyProvideRealTimeDatabase(firestoreRepositoryModule),
        FirestoreRepositoryModule_ProvideInternetConnectionFactory
            .proxyProvideInternetConnection(firestoreRepositoryModule));
  }

  /**
   * Combines a freshly fetched queue repository with the shared DtoMakerBl.
   */
  private LookupQueue getLookupQueue() {
    return new LookupQueue(getIQueueRtRepository(), provideDtoMakerBlProvider.get());
  }

  /**
   * Sets ten fields, each from its own getter call; no injected object is reused between fields,
   * and the DtoMakerBl here comes from new rather than the shared provider, so it differs from the
   * one inside the injected WaitingListBl.
   */
  @CanIgnoreReturnValue
  private CheckInCustomer injectCheckInCustomer(CheckInCustomer instance) {
    CheckInCustomer_MembersInjector.injectDbService(instance, getDBService());
    CheckInCustomer_MembersInjector.injectDtoMakerBl(instance, new DtoMakerBl());
    CheckInCustomer_MembersInjector.injectRuleBl(instance, getRuleBl());
    CheckInCustomer_MembersInjector.injectWebApiBl(instance, getWebApiBl());
    CheckInCustomer_MembersInjector.injectWaitingListBl(instance, getWaitingListBl());
    CheckInCustomer_MembersInjector.injectCustomerBl(instance, getCustomerBl());
    CheckInCustomer_MembersInjector.injectThermalPrintBl(instance, getThermalPrintBl());
    CheckInCustomer_MembersInjector.injectCustomerDtoRepository(
        instance, getICustomerDtoRepository());
    CheckInCustomer_MembersInjector.injectWaitingListRepository(
        instance, getIWaitingListRepository());
    CheckInCustomer_MembersInjector.injectCorpCustomerRepository(
        instance, getICorpCustomerRepository());
    return instance;
  }

  /**
   * The helper's returned instance is discarded; the argument object itself is filled in place.
   */
  @Override
  public void inject(CheckInCustomer checkInCustomer) {
    injectCheckInCustomer(checkInCustomer);
  }

  /**
   * Only one field is set: a new CustomerBl around the shared RuleBl.
   */
  @CanIgnoreReturnValue
  private CheckInDoneRangePresenter injectCheckInDoneRangePresenter(
      CheckInDoneRangePresenter instance) {
    CheckInDoneRangePresenter_MembersInjector.injectCustomerBl(instance, getCustomerBl());
    return instance;
  }

  @Override
  public void inject(CheckInDoneRangePresenter checkInDoneRangePresenter) {
    injectCheckInDoneRangePresenter(checkInDoneRangePresenter);
  }

  /**
   * Same single-field injection as the range presenter, again with its own CustomerBl.
   */
  @CanIgnoreReturnValue
  private CheckInDonePerVisitPresenter injectCheckInDonePerVisitPresenter(
      CheckInDonePerVisitPresenter instance) {
    CheckInDonePerVisitPresenter_MembersInjector.injectCustomerBl(instance, getCustomerBl());
    return instance;
  }

  @Override
  public void inject(CheckInDonePerVisitPresenter checkInDonePerVisitPresenter) {
    injectCheckInDonePerVisitPresenter(checkInDonePerVisitPresenter);
  }

  /**
   * Same single CustomerBl injection as the other check-in-done presenters.
   */
  @CanIgnoreReturnValue
  private CheckInDonePresenter injectCheckInDonePresenter(CheckInDonePresenter instance) {
    CheckInDonePresenter_MembersInjector.injectCustomerBl(instance, getCustomerBl());
    return instance;
  }

  @Override
  public void inject(CheckInDonePresenter checkInDonePresenter) {
    injectCheckInDonePresenter(checkInDonePresenter);
  }

  /**
   * Each of the six fields comes from a separate call: a new DBService, WaitingListBl,
   * InternetStatus and SlideShowBl, the CommandBl wrapping the cached DBService, and a freshly
   * fetched profile repository.
   */
  @CanIgnoreReturnValue
  private CheckInPresenter injectCheckInPresenter(CheckInPresenter instance) {
    CheckInPresenter_MembersInjector.injectDbService(instance, getDBService());
    CheckInPresenter_MembersInjector.injectWaitingListBl(instance, getWaitingListBl());
    // InternetStatus is built with new and never cached, so this presenter's instance is its own.
    CheckInPresenter_MembersInjector.injectInternetStatus(instance, new InternetStatus());
    CheckInPresenter_MembersInjector.injectSlideShowBl(instance, getSlideShowBl());
    CheckInPresenter_MembersInjector.injectCommandBl(instance, getCommandBl());
    CheckInPresenter_MembersInjector.injectProfileRepository(instance, getIProfileRepository());
    return instance;
  }

  @Override
  public void inject(CheckInPresenter checkInPresenter) {
    injectCheckInPresenter(checkInPresenter);
  }

  /**
   * DoPrinter gets a new DBService and a freshly fetched profile repository, not the cached
   * DBService.
   */
  @CanIgnoreReturnValue
  private DoPrinter injectDoPrinter(DoPrinter instance) {
    DoPrinter_MembersInjector.injectDbService(instance, getDBService());
    DoPrinter_MembersInjector.injectProfileRepository(instance, getIProfileRepository());
    return instance;
  }

  @Override
  public void inject(DoPrinter doPrinter) {
    injectDoPrinter(doPrinter);
  }

  /**
   * The login presenter receives a new WebApiBl, which shares only Retrofit and the POS API
   * service with other WebApiBl objects here.
   */
  @CanIgnoreReturnValue
  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    LoginPresenter_MembersInjector.injectWebApiBl(instance, getWebApiBl());
    return instance;
  }

  @Override
  public void inject(LoginPresenter loginPresenter) {
    injectLoginPresenter(loginPresenter);
  }

  /**
   * Both fields are new objects; the ThermalPrintBl inside still points at the shared RuleBl.
   */
  @CanIgnoreReturnValue
  private PrinterWrapper injectPrinterWrapper(PrinterWrapper instance) {
    PrinterWrapper_MembersInjector.injectThermalPrintBl(instance, getThermalPrintBl());
    PrinterWrapper_MembersInjector.injectWebApiBl(instance, getWebApiBl());
    return instance;
  }

  @Override
  public void inject(PrinterWrapper printerWrapper) {
    injectPrinterWrapper(printerWrapper);
  }

  /**
   * Six fields; like CheckInCustomer, it receives a new DtoMakerBl and a new RuleBl rather than
   * the shared ones.
   */
  @CanIgnoreReturnValue
  private RegisterCustomerPresenter injectRegisterCustomerPresenter(
      RegisterCustomerPresenter instance) {
    RegisterCustomerPresenter_MembersInjector.injectDbService(instance, getDBService());
    RegisterCustomerPresenter_MembersInjector.injectDtoMakerBl(instance, new DtoMakerBl());
    RegisterCustomerPresenter_MembersInjector.injectWebApiBl(instance, getWebApiBl());
    RegisterCustomerPresenter_MembersInjector.injectRuleBl(instance, getRuleBl());
    RegisterCustomerPresenter_MembersInjector.injectCustomerBl(instance, getCustomerBl());
    RegisterCustomerPresenter_MembersInjector.injectCustomerDtoRepository(
        instance, getICustomerDtoRepository());
    return instance;
  }

  @Override
  public void inject(RegisterCustomerPresenter registerCustomerPresenter) {
    injectRegisterCustomerPresenter(registerCustomerPresenter);
  }

  /**
   * The method body is empty, so calling it leaves the presenter unchanged.
   */
  @Override
  public void inject(TechPagerPresenter techPagerPresenter) {}

  /**
   * Each lookup getter wraps a freshly fetched repository in a new lookup object; none of them is
   * cached.
   */
  private LookUpWaitingList getLookUpWaitingList() {
    return new LookUpWaitingList(getIWaitingListRepository());
  }

  private LookUpCategory getLookUpCategory() {
    return new LookUpCategory(getICategoryRepository());
  }

  private LookUpProfile getLookUpProfile() {
    return new LookUpProfile(getIProfileRepository());
  }

  private LookUpAppointmentService getLookUpAppointmentService() {
    return new LookUpAppointmentService(getIAppointmentServiceRtRepository());
  }

  private LookUpBusinessDay getLookUpBusinessDay() {
    return new LookUpBusinessDay(getIBusinessDayRepository());
  }

  private LookUpLoyaltyProgram getLookUpLoyaltyProgram() {
    return new LookUpLoyaltyProgram(getILoyaltyProgramRepository());
  }

  private LookUpAdvertising getLookUpAdvertising() {
    return new LookUpAdvertising(getIAdvertisingRepository());
  }

  private LookUpEmployee getLookUpEmployee() {
    return new LookUpEmployee(getIEmployeeRepository());
  }

  private LookUpCommand getLookUpCommand() {
    return new LookUpCommand(getICommandRepository());
  }

  private LookUpCompany getLookUpCompany() {
    return new LookUpCompany(getICompanyRepository());
  }

  private LookUpScheduler getLookUpScheduler() {
    return new LookUpScheduler(getISchedulerRepository());
  }

  /**
   * Sets twelve lookups, each built from its own repository getter, so one injection makes dozens
   * of module calls; LookupQueue is the one that also carries the shared DtoMakerBl.
   */
  @CanIgnoreReturnValue
  private LookupWrapper injectLookupWrapper(LookupWrapper instance) {
    LookupWrapper_MembersInjector.injectLookUpCategory(instance, getLookUpCategory());
    LookupWrapper_MembersInjector.injectLookUpCompany(instance, getLookUpCompany());
    LookupWrapper_MembersInjector.injectLookUpLoyaltyProgram(instance, getLookUpLoyaltyProgram());
    LookupWrapper_MembersInjector.injectLookUpProfile(instance, getLookUpProfile());
    LookupWrapper_MembersInjector.injectLookUpBusinessDay(instance, getLookUpBusinessDay());
    LookupWrapper_MembersInjector.injectLookupQueue(instance, getLookupQueue());
    LookupWrapper_MembersInjector.injectLookUpWaitingList(instance, getLookUpWaitingList());
    LookupWrapper_MembersInjector.injectLookUpAppointmentService(
        instance, getLookUpAppointmentService());
    LookupWrapper_MembersInjector.injectLookUpAdvertising(instance, getLookUpAdvertising());
    LookupWrapper_MembersInjector.injectLookUpCommand(instance, getLookUpCommand());
    LookupWrapper_MembersInjector.injectLookUpEmployee(instance, getLookUpEmployee());
    LookupWrapper_MembersInjector.injectLookUpScheduler(instance, getLookUpScheduler());
    return instance;
  }

  @Override
  public void inject(LookupWrapper lookupWrapper) {
    injectLookupWrapper(lookupWrapper);
  }

  /**
   * Holds the three modules until build(); the setters reject null with checkNotNull, and fields
   * left unset are handled in build().
   */
  public static final class Builder {
    public FirestoreRepositoryModule firestoreRepositoryModule;

    public BlModule blModule;

    public RestAPIModule restAPIModule;

    /**
     * Example: builder().restAPIModule(m).build() creates default Firestore and BL modules and
     * returns a component; builder().build() with no REST module throws IllegalStateException
     * naming RestAPIModule.
     */
    public ServicesComponent build() {
      if (firestoreRepositoryModule == null) {
        this.firestoreRepositoryModule = new FirestoreRepositoryModule();
      }
      if (blModule == null) {
        this.blModule = new BlModule();
      }
      // Only the REST module has no default here, so callers must always supply one before
      // build().
      if (restAPIModule == null) {
        throw new IllegalStateException(RestAPIModule.class.getCanonicalName() + " must be set");
      }
      // The builder is handed over whole; the constructor copies what it needs, so the builder can
      // be reused, though a second build() creates a separate component with its own cached
      // objects.
      return new DaggerServicesComponent(this);
    }

    /**
     * Throws NullPointerException on null; calling it again replaces the earlier module, and it
     * returns the builder for chaining.
     */
    public Builder firestoreRepositoryModule(FirestoreRepositoryModule firestoreRepositoryModule) {
      this.firestoreRepositoryModule =
          Preconditions.checkNotNull(firestoreRepositoryModule);
      return this;
    }

    /**
     * Optional: when skipped, build() supplies a default BlModule.
     */
    public Builder blModule(BlModule blModule) {
      this.blModule = Preconditions.checkNotNull(blModule);
      return this;
    }

    /**
     * Required before build(); a null argument fails here rather than in build().
     */
    public Builder restAPIModule(RestAPIModule restAPIModule) {
      this.restAPIModule = Preconditions.checkNotNull(restAPIModule);
      return this;
    }
  }
}
