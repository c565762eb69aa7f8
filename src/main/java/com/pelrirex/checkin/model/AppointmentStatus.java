/*
 * Maps the status string "New" to its only constant NEW, so Jackson writes and reads the plain
 * string instead of the constant name.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.firebase.firestore.PropertyName;

import java.util.HashMap;
import java.util.Map;

public enum AppointmentStatus {

    @PropertyName("New")
    NEW("New");
    public final String value;
    public final static Map<String, AppointmentStatus> CONSTANTS = new HashMap<String, AppointmentStatus>();

    static {
        // Runs after the constants are built, so values() is complete; each constant is keyed by
        // its string value.
        for (AppointmentStatus c: values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    AppointmentStatus(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    @JsonValue
    public String value() {
        return this.value;
    }

    @JsonCreator
    public static AppointmentStatus fromValue(String value) {
        // The lookup is exact and case-sensitive: "new" or null finds nothing and throws
        // IllegalArgumentException.
        AppointmentStatus constant = CONSTANTS.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
