/*
 * Lists the two ways a discount can be expressed, AMOUNT and PERCENT, each tied to the string
 * Jackson and Firestore store; fromValue turns that stored string back into a constant through a
 * map filled once at class load.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.firebase.firestore.PropertyName;

import java.util.HashMap;
import java.util.Map;

public enum DiscountMethod {

    @PropertyName("Amount")
    AMOUNT("Amount"),
    @PropertyName("Percent")
    PERCENT("Percent");
    public final String value;
    public final static Map<String, DiscountMethod> CONSTANTS = new HashMap<String, DiscountMethod>();

    static {
        for (DiscountMethod c: values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    DiscountMethod(String value) {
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
    public static DiscountMethod fromValue(String value) {
        // Exact, case-sensitive match: fromValue("Percent") gives PERCENT, but "PERCENT" or
        // "percent" throws.
        DiscountMethod constant = CONSTANTS.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
