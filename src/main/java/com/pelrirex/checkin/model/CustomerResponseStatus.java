/*
 * Enumerates customer response states, currently only NONE, each bound to the string that
 * Firestore, Jackson and toString use; fromValue maps that string back through a lookup table
 * built once when the enum class loads.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.firebase.firestore.PropertyName;

import java.util.HashMap;
import java.util.Map;

public enum CustomerResponseStatus {

    @PropertyName("None")
    NONE("None");
    public final String value;
    public final static Map<String, CustomerResponseStatus> CONSTANTS = new HashMap<String, CustomerResponseStatus>();

    static {
        for (CustomerResponseStatus c: values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    CustomerResponseStatus(String value) {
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
    public static CustomerResponseStatus fromValue(String value) {
        // Lookup is exact and case-sensitive: "None" gives NONE, while "NONE" or null finds no
        // entry and throws.
        CustomerResponseStatus constant = CONSTANTS.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
