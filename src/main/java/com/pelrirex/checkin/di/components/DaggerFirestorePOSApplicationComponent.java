/*
 * Builds the component that injects POSApplication. inject sets only the application's dispatching
 * Android injector, which is made fresh on each call from two empty maps. The builder's module
 * methods reject null and otherwise ignore the module, and the component keeps nothing from the
 * builder.
 */
package com.pelrirex.checkin.di.components;

import android.app.Activity;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.POSApplication_MembersInjector;
import com.pelrirex.checkin.di.modules.BlModule;
import com.pelrirex.checkin.di.modules.FirestoreRepositoryModule;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

public final class DaggerFirestorePOSApplicationComponent implements FirestorePOSApplicationComponent {
  /**
   * The builder is accepted but nothing is read from it.
   */
  public DaggerFirestorePOSApplicationComponent(Builder builder) {

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build(), since no module has to be supplied.
   */
  public static FirestorePOSApplicationComponent create() {
    return new Builder().build();
  }

  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    // Both maps are empty, so this injector holds no injector factory for any activity class.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.of(), ImmutableMap.of());
  }

  @CanIgnoreReturnValue
  private POSApplication injectPOSApplication(POSApplication instance) {
    POSApplication_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  @Override
  public void inject(POSApplication posApplication) {
    injectPOSApplication(posApplication);
  }

  public static final class Builder {
    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder blModule(BlModule blModule) {
      // Throws NullPointerException on null even though the module is then dropped.
      Preconditions.checkNotNull(blModule);
      return this;
    }

    public FirestorePOSApplicationComponent build() {
      return new DaggerFirestorePOSApplicationComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder firestoreRepositoryModule(FirestoreRepositoryModule firestoreRepositoryModule) {
      Preconditions.checkNotNull(firestoreRepositoryModule);
      return this;
    }
  }
}
