/*
 * Declares a Dagger component for POSApplication that inherits its inject method from
 * AndroidInjector and lists AndroidInjectionModule, FirestoreRepositoryModule and BlModule.
 */
package com.pelrirex.checkin.di.components;

import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.di.modules.BlModule;
import com.pelrirex.checkin.di.modules.FirestoreRepositoryModule;

import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;

@Component(modules = {AndroidInjectionModule.class, FirestoreRepositoryModule.class, BlModule.class})
public interface FirestorePOSApplicationComponent extends AndroidInjector<POSApplication> {


}
