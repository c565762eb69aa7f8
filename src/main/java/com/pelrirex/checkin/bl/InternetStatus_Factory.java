/*
 * Dagger-style factory with no dependencies: one shared INSTANCE, while get, provideInstance and
 * newInternetStatus each build a fresh InternetStatus.
 */
package com.pelrirex.checkin.bl;

import dagger.internal.Factory;

public final class InternetStatus_Factory implements Factory<InternetStatus> {
    public static final InternetStatus_Factory INSTANCE = new InternetStatus_Factory();

    @Override
    public InternetStatus get() {
        return provideInstance();
    }
    
    public static InternetStatus_Factory create() {
        return INSTANCE;
    }
    
    public static InternetStatus provideInstance() {
        return new InternetStatus();
    }
    
    public static InternetStatus newInternetStatus() {
        return new InternetStatus();
    }
}
