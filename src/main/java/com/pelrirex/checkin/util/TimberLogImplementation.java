/*
 * Plants a Timber debug tree whose tags read C:, then the default class tag, then the caller's
 * line number.
 */
package com.pelrirex.checkin.util;

import java.util.Map;

import timber.log.Timber;

public class TimberLogImplementation implements TimberLog{
    @Override
    public void init(Map<String, String> configValues) {

    init();

    }

    @Override
    public void init() {
        Timber.plant(new Timber.DebugTree() {
            @Override
            protected String createStackElementTag(StackTraceElement element) {


                return String.format("C:%s:%s",
                        super.createStackElementTag(element),
                        element.getLineNumber());
            }
        });
    }

}
