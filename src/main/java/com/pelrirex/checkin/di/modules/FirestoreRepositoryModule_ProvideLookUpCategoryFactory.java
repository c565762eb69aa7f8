/*
 * Produces a LookUpCategory from an ICategoryRepository supplied by a Provider. Calls flow from
 * get() to provideInstance, which resolves the repository, and then to proxyProvideLookUpCategory,
 * which constructs the result. The static entry points work without a factory instance.
 */
package com.pelrirex.checkin.di.modules;

import com.pelrirex.checkin.bl.lookup.LookUpCategory;
import com.pelrirex.checkin.repository.ICategoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirestoreRepositoryModule_ProvideLookUpCategoryFactory implements Factory<LookUpCategory> {
  public final FirestoreRepositoryModule module;

  /**
   * Queried afresh on each get(); the constructor only keeps the reference.
   */
  public final Provider<ICategoryRepository> categoryRepositoryProvider;

  public FirestoreRepositoryModule_ProvideLookUpCategoryFactory(FirestoreRepositoryModule module,
      Provider<ICategoryRepository> categoryRepositoryProvider) {
    this.module = module;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public LookUpCategory get() {
    return provideInstance(module, categoryRepositoryProvider);
  }

  public static LookUpCategory provideInstance(FirestoreRepositoryModule module,
      Provider<ICategoryRepository> categoryRepositoryProvider) {
    return proxyProvideLookUpCategory(module, categoryRepositoryProvider.get());
  }

  public static FirestoreRepositoryModule_ProvideLookUpCategoryFactory create(FirestoreRepositoryModule module,
      Provider<ICategoryRepository> categoryRepositoryProvider) {
    // Captures the module and provider for later use and resolves nothing itself.
    return new FirestoreRepositoryModule_ProvideLookUpCategoryFactory(module, categoryRepositoryProvider);
  }

  public static LookUpCategory proxyProvideLookUpCategory(FirestoreRepositoryModule instance,
      ICategoryRepository categoryRepository) {
    // Returns a new LookUpCategory each time. The non-null check reports a null with this message
    // as a NullPointerException.
    return Preconditions.checkNotNull(new LookUpCategory(categoryRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
