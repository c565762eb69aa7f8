/*
 * Supplies LookUpCategory instances to Dagger by taking a category repository from the stored
 * provider. get and provideInstance fetch from the provider and construct a new lookup on every
 * call. newLookUpCategory builds one from an existing repository, and create wraps a provider in a
 * new factory.
 */
package com.pelrirex.checkin.bl.lookup;

import com.pelrirex.checkin.repository.ICategoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LookUpCategory_Factory implements Factory<LookUpCategory> {
  public final Provider<ICategoryRepository> categoryRepositoryProvider;

  public LookUpCategory_Factory(Provider<ICategoryRepository> categoryRepositoryProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public LookUpCategory get() {
    return provideInstance(categoryRepositoryProvider);
  }

  public static LookUpCategory_Factory create(
      Provider<ICategoryRepository> categoryRepositoryProvider) {
    return new LookUpCategory_Factory(categoryRepositoryProvider);
  }

  public static LookUpCategory newLookUpCategory(ICategoryRepository categoryRepository) {
    return new LookUpCategory(categoryRepository);
  }

  public static LookUpCategory provideInstance(
      Provider<ICategoryRepository> categoryRepositoryProvider) {
    return new LookUpCategory(categoryRepositoryProvider.get());
  }
}
