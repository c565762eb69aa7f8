/*
 * Gives the loyalty log kind a fixed string form for JSON and Firestore: value() and toString()
 * return it, and fromValue turns it back into the constant through the CONSTANTS map, which is
 * built once when the enum class loads.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.firebase.firestore.PropertyName;

import java.util.HashMap;
import java.util.Map;

public enum LoyaltyLogType {

    @PropertyName("Issuance")
    ISSUANCE("Issuance");
    public final String value;
    public final static Map<String, LoyaltyLogType> CONSTANTS = new HashMap<String, LoyaltyLogType>();

    static {
        for (LoyaltyLogType c: values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    LoyaltyLogType(String value) {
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
    public static LoyaltyLogType fromValue(String value) {
        // Matching is exact and case-sensitive, so an unknown string or null finds no entry and
        // throws IllegalArgumentException.
        LoyaltyLogType constant = CONSTANTS.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
