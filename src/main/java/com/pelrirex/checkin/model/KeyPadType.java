/*
 * Maps the four keypad type labels to enum constants and back, writing each constant to JSON as
 * its label and reading labels through a static lookup table.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.firebase.firestore.PropertyName;

import java.util.HashMap;
import java.util.Map;

public enum KeyPadType {

    @PropertyName("String")
    STRING("String"),
    @PropertyName("Integer")
    INTEGER("Integer"),
    @PropertyName("Decimal")
    DECIMAL("Decimal"),
    @PropertyName("Password")
    PASSWORD("Password");
    public final String value;
    public final static Map<String, KeyPadType> CONSTANTS = new HashMap<String, KeyPadType>();

    static {
        for (KeyPadType c: values()) {
            // Labels must stay distinct, because a duplicate label would make the later constant
            // overwrite the earlier entry in this map.
            CONSTANTS.put(c.value, c);
        }
    }

    KeyPadType(String value) {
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
    public static KeyPadType fromValue(String value) {
        KeyPadType constant = CONSTANTS.get(value);
        if (constant == null) {
            // Lookup is exact, so "string", "Integer " with a trailing space and null all fail
            // here.
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
