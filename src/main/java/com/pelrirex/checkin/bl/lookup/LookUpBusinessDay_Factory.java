/*
 * Supplies LookUpBusinessDay instances to Dagger by pulling a business-day repository from the
 * stored provider. get and provideInstance ask the provider again on each call and build a new
 * lookup, so nothing is cached here. newLookUpBusinessDay builds one from a repository already in
 * hand, and create wraps a provider in a new factory.
 */
package com.pelrirex.checkin.bl.lookup;

import com.pelrirex.checkin.repository.IBusinessDayRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LookUpBusinessDay_Factory implements Factory<LookUpBusinessDay> {
  public final Provider<IBusinessDayRepository> businessDayRepositoryProvider;

  public LookUpBusinessDay_Factory(
      Provider<IBusinessDayRepository> businessDayRepositoryProvider) {
    this.businessDayRepositoryProvider = businessDayRepositoryProvider;
  }

  @Override
  public LookUpBusinessDay get() {
    return provideInstance(businessDayRepositoryProvider);
  }

  public static LookUpBusinessDay_Factory create(
      Provider<IBusinessDayRepository> businessDayRepositoryProvider) {
    return new LookUpBusinessDay_Factory(businessDayRepositoryProvider);
  }

  public static LookUpBusinessDay newLookUpBusinessDay(
      IBusinessDayRepository businessDayRepository) {
    return new LookUpBusinessDay(businessDayRepository);
  }

  public static LookUpBusinessDay provideInstance(
      Provider<IBusinessDayRepository> businessDayRepositoryProvider) {
    return new LookUpBusinessDay(businessDayRepositoryProvider.get());
  }
}
