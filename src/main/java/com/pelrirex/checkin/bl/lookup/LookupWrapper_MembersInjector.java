/*
 * Sets the twelve lookup fields of a LookupWrapper from twelve providers. The constructor and
 * create only store the providers. injectMembers then asks each provider for an instance and
 * writes it through the matching static inject method. Whether get() gives a new or a shared
 * instance depends on each provider's scope, not on this class.
 */
package com.pelrirex.checkin.bl.lookup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LookupWrapper_MembersInjector implements MembersInjector<LookupWrapper> {
  public final Provider<LookUpCategory> lookUpCategoryProvider;

  public final Provider<LookUpCompany> lookUpCompanyProvider;

  public final Provider<LookUpLoyaltyProgram> lookUpLoyaltyProgramProvider;

  public final Provider<LookUpProfile> lookUpProfileProvider;

  public final Provider<LookUpBusinessDay> lookUpBusinessDayProvider;

  public final Provider<LookupQueue> lookupQueueProvider;

  public final Provider<LookUpWaitingList> lookUpWaitingListProvider;

  public final Provider<LookUpAppointmentService> lookUpAppointmentServiceProvider;

  public final Provider<LookUpAdvertising> lookUpAdvertisingProvider;

  public final Provider<LookUpCommand> lookUpCommandProvider;

  public final Provider<LookUpEmployee> lookUpEmployeeProvider;

  public final Provider<LookUpScheduler> lookUpSchedulerProvider;

  /**
   * Each parameter has its own generic type, so passing two providers in swapped positions fails
   * to compile instead of wiring the wrong lookup.
   */
  public LookupWrapper_MembersInjector(Provider<LookUpCategory> lookUpCategoryProvider,
      Provider<LookUpCompany> lookUpCompanyProvider,
      Provider<LookUpLoyaltyProgram> lookUpLoyaltyProgramProvider,
      Provider<LookUpProfile> lookUpProfileProvider,
      Provider<LookUpBusinessDay> lookUpBusinessDayProvider, Provider<LookupQueue> lookupQueueProvider,
      Provider<LookUpWaitingList> lookUpWaitingListProvider,
      Provider<LookUpAppointmentService> lookUpAppointmentServiceProvider,
      Provider<LookUpAdvertising> lookUpAdvertisingProvider,
      Provider<LookUpCommand> lookUpCommandProvider, Provider<LookUpEmployee> lookUpEmployeeProvider,
      Provider<LookUpScheduler> lookUpSchedulerProvider) {
    this.lookUpCategoryProvider = lookUpCategoryProvider;
    this.lookUpCompanyProvider = lookUpCompanyProvider;
    this.lookUpLoyaltyProgramProvider = lookUpLoyaltyProgramProvider;
    this.lookUpProfileProvider = lookUpProfileProvider;
    this.lookUpBusinessDayProvider = lookUpBusinessDayProvider;
    this.lookupQueueProvider = lookupQueueProvider;
    this.lookUpWaitingListProvider = lookUpWaitingListProvider;
    this.lookUpAppointmentServiceProvider = lookUpAppointmentServiceProvider;
    this.lookUpAdvertisingProvider = lookUpAdvertisingProvider;
    this.lookUpCommandProvider = lookUpCommandProvider;
    this.lookUpEmployeeProvider = lookUpEmployeeProvider;
    this.lookUpSchedulerProvider = lookUpSchedulerProvider;
  }

  /**
   * Same parameters in the same order as the constructor. The returned injector is typed only as
   * MembersInjector<LookupWrapper>.
   */
  public static MembersInjector<LookupWrapper> create(
      Provider<LookUpCategory> lookUpCategoryProvider,
      Provider<LookUpCompany> lookUpCompanyProvider,
      Provider<LookUpLoyaltyProgram> lookUpLoyaltyProgramProvider,
      Provider<LookUpProfile> lookUpProfileProvider,
      Provider<LookUpBusinessDay> lookUpBusinessDayProvider, Provider<LookupQueue> lookupQueueProvider,
      Provider<LookUpWaitingList> lookUpWaitingListProvider,
      Provider<LookUpAppointmentService> lookUpAppointmentServiceProvider,
      Provider<LookUpAdvertising> lookUpAdvertisingProvider,
      Provider<LookUpCommand> lookUpCommandProvider, Provider<LookUpEmployee> lookUpEmployeeProvider,
      Provider<LookUpScheduler> lookUpSchedulerProvider) {
    return new LookupWrapper_MembersInjector(lookUpCategoryProvider, lookUpCompanyProvider, lookUpLoyaltyProgramProvider, lookUpProfileProvider, lookUpBusinessDayProvider, lookupQueueProvider, lookUpWaitingListProvider, lookUpAppointmentServiceProvider, lookUpAdvertisingProvider, lookUpCommandProvider, lookUpEmployeeProvider, lookUpSchedulerProvider);
  }

  /**
   * Each static inject method writes one public field directly with no null check, so passing null
   * leaves that lookup unset.
   */
  public static void injectLookUpAdvertising(LookupWrapper instance, LookUpAdvertising lookUpAdvertising) {
    instance.lookUpAdvertising = lookUpAdvertising;
  }

  public static void injectLookUpAppointmentService(LookupWrapper instance,
      LookUpAppointmentService lookUpAppointmentService) {
    instance.lookUpAppointmentService = lookUpAppointmentService;
  }

  public static void injectLookUpBusinessDay(LookupWrapper instance,
      LookUpBusinessDay lookUpBusinessDay) {
    instance.lookUpBusinessDay = lookUpBusinessDay;
  }

  public static void injectLookUpCategory(LookupWrapper instance, LookUpCategory lookUpCategory) {
    instance.lookUpCategory = lookUpCategory;
  }

  public static void injectLookUpCommand(LookupWrapper instance, LookUpCommand lookUpCommand) {
    instance.lookUpCommand = lookUpCommand;
  }

  public static void injectLookUpCompany(LookupWrapper instance, LookUpCompany lookUpCompany) {
    instance.lookUpCompany = lookUpCompany;
  }

  public static void injectLookUpEmployee(LookupWrapper instance, LookUpEmployee lookUpEmployee) {
    instance.lookUpEmployee = lookUpEmployee;
  }

  public static void injectLookUpLoyaltyProgram(LookupWrapper instance,
      LookUpLoyaltyProgram lookUpLoyaltyProgram) {
    instance.lookUpLoyaltyProgram = lookUpLoyaltyProgram;
  }

  public static void injectLookUpProfile(LookupWrapper instance, LookUpProfile lookUpProfile) {
    instance.lookUpProfile = lookUpProfile;
  }

  public static void injectLookUpScheduler(LookupWrapper instance,
      LookUpScheduler lookUpScheduler) {
    instance.lookUpScheduler = lookUpScheduler;
  }

  public static void injectLookUpWaitingList(LookupWrapper instance,
      LookUpWaitingList lookUpWaitingList) {
    instance.lookUpWaitingList = lookUpWaitingList;
  }

  public static void injectLookupQueue(LookupWrapper instance, LookupQueue lookupQueue) {
    instance.lookupQueue = lookupQueue;
  }

  /**
   * All provider lookups happen at injection time, not when the injector is built.
   */
  @Override
  public void injectMembers(LookupWrapper instance) {
    // Runs in category-first order, and a provider that throws stops the rest. For example, if the
    // waiting-list provider throws, category through queue are already set, while waiting list
    // through scheduler stay null.
    injectLookUpCategory(instance, lookUpCategoryProvider.get());
    injectLookUpCompany(instance, lookUpCompanyProvider.get());
    injectLookUpLoyaltyProgram(instance, lookUpLoyaltyProgramProvider.get());
    injectLookUpProfile(instance, lookUpProfileProvider.get());
    injectLookUpBusinessDay(instance, lookUpBusinessDayProvider.get());
    injectLookupQueue(instance, lookupQueueProvider.get());
    injectLookUpWaitingList(instance, lookUpWaitingListProvider.get());
    injectLookUpAppointmentService(instance, lookUpAppointmentServiceProvider.get());
    injectLookUpAdvertising(instance, lookUpAdvertisingProvider.get());
    injectLookUpCommand(instance, lookUpCommandProvider.get());
    injectLookUpEmployee(instance, lookUpEmployeeProvider.get());
    injectLookUpScheduler(instance, lookUpSchedulerProvider.get());
  }
}
