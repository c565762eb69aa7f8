/*
 * Enum whose only constant is ORIGINAL_PRICE, stored as the text "OriginalPrice". value() gives
 * that text to Jackson, and fromValue maps it back through the CONSTANTS table, which is filled
 * once when the enum loads.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.firebase.firestore.PropertyName;

import java.util.HashMap;
import java.util.Map;

public enum CommissionByType {

    @PropertyName("OriginalPrice")
    ORIGINAL_PRICE("OriginalPrice");
    public final String value;
    public final static Map<String, CommissionByType> CONSTANTS = new HashMap<String, CommissionByType>();

    static {
        for (CommissionByType c: values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    CommissionByType(String value) {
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
    public static CommissionByType fromValue(String value) {
        // Only the exact text "OriginalPrice" resolves; the constant name, any other casing or
        // null throws IllegalArgumentException with the input as its message.
        CommissionByType constant = CONSTANTS.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
