/*
 * Empty Dagger module; each FirestoreRepositoryModule factory holds an instance of it.
 */
package com.pelrirex.checkin.di.modules;

import dagger.Module;

@Module
public class FirestoreRepositoryModule {
}
