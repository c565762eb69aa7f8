/*
 * Empty Dagger module; each BlModule factory holds an instance of it.
 */
package com.pelrirex.checkin.di.modules;

import dagger.Module;

@Module
public class BlModule {
}
