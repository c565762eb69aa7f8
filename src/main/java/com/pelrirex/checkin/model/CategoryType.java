/*
 * Enum whose only constant is SERVICE, stored as the text "Service". Jackson writes that text
 * through value() and reads it back through fromValue, which looks it up in CONSTANTS.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.firebase.firestore.PropertyName;

import java.util.HashMap;
import java.util.Map;

public enum CategoryType {

    @PropertyName("Service")
    SERVICE("Service");
    public final String value;
    public final static Map<String, CategoryType> CONSTANTS = new HashMap<String, CategoryType>();

    static {
        // Filled once when the enum is initialized, keyed by the stored text rather than by the
        // constant name.
        for (CategoryType c: values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    CategoryType(String value) {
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
    public static CategoryType fromValue(String value) {
        // The lookup is exact and case-sensitive: "Service" gives SERVICE, while "service" or null
        // find nothing and throw IllegalArgumentException carrying the rejected input.
        CategoryType constant = CONSTANTS.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
