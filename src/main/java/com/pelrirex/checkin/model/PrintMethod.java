/*
 * Names the two print routes as fixed strings for JSON and Firestore: value() and toString() give
 * the string, and fromValue maps it back through CONSTANTS, which is filled once when the enum
 * class loads.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.firebase.firestore.PropertyName;

import java.util.HashMap;
import java.util.Map;

public enum PrintMethod {

    @PropertyName("ToPrinter")
    TO_PRINTER("ToPrinter"),
    @PropertyName("ToStation")
    TO_STATION("ToStation");
    public final String value;
    public final static Map<String, PrintMethod> CONSTANTS = new HashMap<String, PrintMethod>();

    static {
        for (PrintMethod c: values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    PrintMethod(String value) {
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
    public static PrintMethod fromValue(String value) {
        // The lookup is exact and case-sensitive, so fromValue("toPrinter") or fromValue(null)
        // finds nothing and throws IllegalArgumentException.
        PrintMethod constant = CONSTANTS.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
