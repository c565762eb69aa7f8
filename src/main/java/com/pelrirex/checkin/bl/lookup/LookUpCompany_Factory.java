/*
 * Supplies LookUpCompany instances to Dagger from a company repository provider. get and
 * provideInstance read the provider and build a new lookup on each call, so each has its own
 * isFirstTime state. newLookUpCompany builds one from an existing repository, and create wraps a
 * provider in a new factory.
 */
package com.pelrirex.checkin.bl.lookup;

import com.pelrirex.checkin.repository.ICompanyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LookUpCompany_Factory implements Factory<LookUpCompany> {
  public final Provider<ICompanyRepository> companyRepositoryProvider;

  public LookUpCompany_Factory(Provider<ICompanyRepository> companyRepositoryProvider) {
    this.companyRepositoryProvider = companyRepositoryProvider;
  }

  @Override
  public LookUpCompany get() {
    return provideInstance(companyRepositoryProvider);
  }

  public static LookUpCompany_Factory create(
      Provider<ICompanyRepository> companyRepositoryProvider) {
    return new LookUpCompany_Factory(companyRepositoryProvider);
  }

  public static LookUpCompany newLookUpCompany(ICompanyRepository companyRepository) {
    return new LookUpCompany(companyRepository);
  }

  public static LookUpCompany provideInstance(
      Provider<ICompanyRepository> companyRepositoryProvider) {
    return new LookUpCompany(companyRepositoryProvider.get());
  }
}
