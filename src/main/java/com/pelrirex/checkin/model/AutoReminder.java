/*
 * Maps the reminder channel strings "Sms" and "Email" to two constants. Jackson writes each
 * constant through value() and reads it back through fromValue.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.firebase.firestore.PropertyName;

import java.util.HashMap;
import java.util.Map;

public enum AutoReminder {

    @PropertyName("Sms")
    SMS("Sms"),
    @PropertyName("Email")
    EMAIL("Email");
    public final String value;
    public final static Map<String, AutoReminder> CONSTANTS = new HashMap<String, AutoReminder>();

    static {
        // Runs after both constants exist, so each one is keyed by its string value.
        for (AutoReminder c: values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    AutoReminder(String value) {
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
    public static AutoReminder fromValue(String value) {
        // Only an exact match is accepted: "SMS", "sms" or null throws IllegalArgumentException.
        AutoReminder constant = CONSTANTS.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
