/*
 * Builds a LookUpEmployee on top of an IEmployeeRepository from a Provider. get() hands the stored
 * provider to provideInstance. provideInstance resolves it and passes the repository to
 * proxyProvideLookUpEmployee, which constructs the lookup. The static pair also works without a
 * factory instance.
 */
package com.pelrirex.checkin.di.modules;

import com.pelrirex.checkin.bl.lookup.LookUpEmployee;
import com.pelrirex.checkin.repository.IEmployeeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirestoreRepositoryModule_ProvideLookUpEmployeeFactory implements Factory<LookUpEmployee> {
  public final FirestoreRepositoryModule module;

  /**
   * Asked for a repository on every get() call, so nothing is requested while the factory is being
   * built.
   */
  public final Provider<IEmployeeRepository> employeeRepositoryProvider;

  public FirestoreRepositoryModule_ProvideLookUpEmployeeFactory(FirestoreRepositoryModule module,
      Provider<IEmployeeRepository> employeeRepositoryProvider) {
    this.module = module;
    this.employeeRepositoryProvider = employeeRepositoryProvider;
  }

  @Override
  public LookUpEmployee get() {
    return provideInstance(module, employeeRepositoryProvider);
  }

  public static LookUpEmployee provideInstance(FirestoreRepositoryModule module,
      Provider<IEmployeeRepository> employeeRepositoryProvider) {
    return proxyProvideLookUpEmployee(module, employeeRepositoryProvider.get());
  }

  public static FirestoreRepositoryModule_ProvideLookUpEmployeeFactory create(FirestoreRepositoryModule module,
      Provider<IEmployeeRepository> employeeRepositoryProvider) {
    // Just records the module and provider; no dependency is resolved at this point.
    return new FirestoreRepositoryModule_ProvideLookUpEmployeeFactory(module, employeeRepositoryProvider);
  }

  public static LookUpEmployee proxyProvideLookUpEmployee(FirestoreRepositoryModule instance,
      IEmployeeRepository employeeRepository) {
    // Constructs a new LookUpEmployee per call. The check raises NullPointerException with this
    // message if the value is null.
    return Preconditions.checkNotNull(new LookUpEmployee(employeeRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
