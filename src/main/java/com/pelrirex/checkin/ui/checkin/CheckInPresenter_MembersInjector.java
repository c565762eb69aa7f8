/*
 * Sets the six dependencies of a CheckInPresenter through Dagger's MembersInjector contract. The
 * constructor, or the static create factory, only stores one Provider per dependency.
 * injectMembers then calls get() on each provider once and passes the value to a matching static
 * inject method, which writes it straight into the presenter's field. Because those writes come
 * from another class in the same package, the presenter's injected fields cannot be private.
 */
package com.pelrirex.checkin.ui.checkin;

import com.pelrirex.checkin.bl.InternetStatus;
import com.pelrirex.checkin.bl.foh.CommandBl;
import com.pelrirex.checkin.bl.foh.SlideShowBl;
import com.pelrirex.checkin.bl.foh.WaitingListBl;
import com.pelrirex.checkin.repository.IProfileRepository;
import com.pelrirex.checkin.services.DBService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckInPresenter_MembersInjector implements MembersInjector<CheckInPresenter> {
  /**
   * Providers are held rather than values, so each injectMembers call asks them again. Whether
   * that yields a new or a shared object depends on how each binding is scoped.
   */
  public final Provider<DBService> dbServiceProvider;

  public final Provider<WaitingListBl> waitingListBlProvider;

  public final Provider<InternetStatus> internetStatusProvider;

  public final Provider<SlideShowBl> slideShowBlProvider;

  public final Provider<CommandBl> commandBlProvider;

  public final Provider<IProfileRepository> profileRepositoryProvider;

  public CheckInPresenter_MembersInjector(
      Provider<DBService> dbServiceProvider,
      Provider<WaitingListBl> waitingListBlProvider,
      Provider<InternetStatus> internetStatusProvider,
      Provider<SlideShowBl> slideShowBlProvider,
      Provider<CommandBl> commandBlProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    this.dbServiceProvider = dbServiceProvider;
    this.waitingListBlProvider = waitingListBlProvider;
    this.internetStatusProvider = internetStatusProvider;
    this.slideShowBlProvider = slideShowBlProvider;
    this.commandBlProvider = commandBlProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  /**
   * Equivalent to calling the constructor with the same six providers in the same order.
   */
  public static MembersInjector<CheckInPresenter> create(
      Provider<DBService> dbServiceProvider,
      Provider<WaitingListBl> waitingListBlProvider,
      Provider<InternetStatus> internetStatusProvider,
      Provider<SlideShowBl> slideShowBlProvider,
      Provider<CommandBl> commandBlProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    return new CheckInPresenter_MembersInjector(
        dbServiceProvider,
        waitingListBlProvider,
        internetStatusProvider,
        slideShowBlProvider,
        commandBlProvider,
        profileRepositoryProvider);
  }

  /**
   * Fields are filled in the fixed order below. If instance is null, dbServiceProvider.get() still
   * runs and the first assignment throws a NullPointerException. A provider that returns null
   * leaves that field null, with no check.
   */
  @Override
  public void injectMembers(CheckInPresenter instance) {
    injectDbService(instance, dbServiceProvider.get());
    injectWaitingListBl(instance, waitingListBlProvider.get());
    injectInternetStatus(instance, internetStatusProvider.get());
    injectSlideShowBl(instance, slideShowBlProvider.get());
    injectCommandBl(instance, commandBlProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
  }

  /**
   * Each static inject method is a plain field write, so one dependency can be set directly from a
   * value already in hand without any Provider.
   */
  public static void injectDbService(CheckInPresenter instance, DBService dbService) {
    instance.dbService = dbService;
  }

  public static void injectWaitingListBl(CheckInPresenter instance, WaitingListBl waitingListBl) {
    instance.waitingListBl = waitingListBl;
  }

  public static void injectInternetStatus(CheckInPresenter instance, InternetStatus internetStatus) {
    instance.internetStatus = internetStatus;
  }

  public static void injectSlideShowBl(CheckInPresenter instance, SlideShowBl slideShowBl) {
    instance.slideShowBl = slideShowBl;
  }

  public static void injectCommandBl(CheckInPresenter instance, CommandBl commandBl) {
    instance.commandBl = commandBl;
  }

  public static void injectProfileRepository(
      CheckInPresenter instance, IProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }
}
