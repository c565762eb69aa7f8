/*
 * Contract for setting up Timber logging, with or without configuration values.
 */
package com.pelrirex.checkin.util;

import java.util.Map;

public interface TimberLog {
    void init();

    void init(Map<String, String> configValues);
}
