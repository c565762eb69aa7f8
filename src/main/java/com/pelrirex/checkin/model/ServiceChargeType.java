/*
 * Lists three service charge kinds, each bound to one exact string for Jackson and Firestore, plus
 * a string-to-constant table for reading them back.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.firebase.firestore.PropertyName;

import java.util.HashMap;
import java.util.Map;

public enum ServiceChargeType {

    @PropertyName("None")
    NONE("None"),
    @PropertyName("FlatAmount")
    FLAT_AMOUNT("FlatAmount"),
    @PropertyName("Percent")
    PERCENT("Percent");
    public final String value;
    public final static Map<String, ServiceChargeType> CONSTANTS = new HashMap<String, ServiceChargeType>();

    static {
        // Fills the lookup table once at class load, keyed by each constant's string.
        for (ServiceChargeType c: values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    ServiceChargeType(String value) {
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
    public static ServiceChargeType fromValue(String value) {
        // Lookup is exact: "Percent" gives PERCENT, while "percent", null or any other string
        // throws an IllegalArgumentException whose message is that string.
        ServiceChargeType constant = CONSTANTS.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
