/*
 * Two restart settings, None and Daily, with conversion between the constants and their stored
 * strings.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.firebase.firestore.PropertyName;

import java.util.HashMap;
import java.util.Map;

public enum RestartOption {

    @PropertyName("None")
    NONE("None"),
    @PropertyName("Daily")
    DAILY("Daily");
    public final String value;
    /**
     * Holds two entries after class initialisation, one per constant.
     */
    public final static Map<String, RestartOption> CONSTANTS = new HashMap<String, RestartOption>();

    static {
        for (RestartOption c: values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    RestartOption(String value) {
        this.value = value;
    }

    /**
     * Returns the stored string, so concatenation and logging show "Daily" rather than DAILY.
     */
    @Override
    public String toString() {
        return this.value;
    }

    @JsonValue
    public String value() {
        return this.value;
    }

    @JsonCreator
    public static RestartOption fromValue(String value) {
        RestartOption constant = CONSTANTS.get(value);
        if (constant == null) {
            // The rejected string becomes the message, and Jackson reports it as a deserialization
            // failure.
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
