/*
 * Produces a LookUpCompany wrapping an ICompanyRepository taken from a Provider. get() delegates
 * to provideInstance. provideInstance resolves the repository and hands it to
 * proxyProvideLookUpCompany for construction. The static methods allow building without a factory
 * object.
 */
package com.pelrirex.checkin.di.modules;

import com.pelrirex.checkin.bl.lookup.LookUpCompany;
import com.pelrirex.checkin.repository.ICompanyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirestoreRepositoryModule_ProvideLookUpCompanyFactory implements Factory<LookUpCompany> {
  public final FirestoreRepositoryModule module;

  /**
   * Resolved lazily, once for each get() call, rather than when the factory is constructed.
   */
  public final Provider<ICompanyRepository> companyRepositoryProvider;

  public FirestoreRepositoryModule_ProvideLookUpCompanyFactory(FirestoreRepositoryModule module,
      Provider<ICompanyRepository> companyRepositoryProvider) {
    this.module = module;
    this.companyRepositoryProvider = companyRepositoryProvider;
  }

  @Override
  public LookUpCompany get() {
    return provideInstance(module, companyRepositoryProvider);
  }

  public static LookUpCompany provideInstance(FirestoreRepositoryModule module,
      Provider<ICompanyRepository> companyRepositoryProvider) {
    return proxyProvideLookUpCompany(module, companyRepositoryProvider.get());
  }

  public static FirestoreRepositoryModule_ProvideLookUpCompanyFactory create(FirestoreRepositoryModule module,
      Provider<ICompanyRepository> companyRepositoryProvider) {
    // Keeps the module and provider; resolution waits until get() is called.
    return new FirestoreRepositoryModule_ProvideLookUpCompanyFactory(module, companyRepositoryProvider);
  }

  public static LookUpCompany proxyProvideLookUpCompany(FirestoreRepositoryModule instance,
      ICompanyRepository companyRepository) {
    // Each call yields a new LookUpCompany. A null result throws NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(new LookUpCompany(companyRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
