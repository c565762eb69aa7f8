/*
 * Builds LookUpEmployee instances for dependency injection from a provider of the employee
 * repository. get() goes through provideInstance, which asks the provider for a repository and
 * constructs a new lookup on every call. create wraps a provider, and newLookUpEmployee builds a
 * lookup from a repository already in hand.
 */
package com.pelrirex.checkin.bl.lookup;

import com.pelrirex.checkin.repository.IEmployeeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LookUpEmployee_Factory implements Factory<LookUpEmployee> {
  public final Provider<IEmployeeRepository> employeeRepositoryProvider;

  public LookUpEmployee_Factory(Provider<IEmployeeRepository> employeeRepositoryProvider) {
    this.employeeRepositoryProvider = employeeRepositoryProvider;
  }

  @Override
  public LookUpEmployee get() {
    return provideInstance(employeeRepositoryProvider);
  }

  public static LookUpEmployee_Factory create(
      Provider<IEmployeeRepository> employeeRepositoryProvider) {
    return new LookUpEmployee_Factory(employeeRepositoryProvider);
  }

  public static LookUpEmployee provideInstance(
      Provider<IEmployeeRepository> employeeRepositoryProvider) {
    return new LookUpEmployee(employeeRepositoryProvider.get());
  }

  public static LookUpEmployee newLookUpEmployee(IEmployeeRepository employeeRepository) {
    return new LookUpEmployee(employeeRepository);
  }
}
