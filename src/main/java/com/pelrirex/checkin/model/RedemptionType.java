/*
 * Names the three redemption schemes and maps each to the exact string used in JSON and Firestore,
 * converting through value() and fromValue().
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.firebase.firestore.PropertyName;

import java.util.HashMap;
import java.util.Map;

public enum RedemptionType {

    @PropertyName("Fixed")
    FIXED("Fixed"),
    @PropertyName("PerVisit")
    PER_VISIT("PerVisit"),
    @PropertyName("Matrix")
    MATRIX("Matrix");
    public final String value;
    /**
     * Filled once in the static block and keyed by the stored string, so lookup is case-sensitive:
     * "fixed" is not found.
     */
    public final static Map<String, RedemptionType> CONSTANTS = new HashMap<String, RedemptionType>();

    static {
        for (RedemptionType c: values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    RedemptionType(String value) {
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
    public static RedemptionType fromValue(String value) {
        RedemptionType constant = CONSTANTS.get(value);
        if (constant == null) {
            // An unknown or null string ends here. No null key is ever stored, so fromValue(null)
            // throws IllegalArgumentException rather than NullPointerException.
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
