/*
 * Maps the three program types, Dollar, Visit and Price, to and from their text. Jackson writes
 * value() and reads through fromValue, which uses a lookup table built when the class loads.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.firebase.firestore.PropertyName;

import java.util.HashMap;
import java.util.Map;

public enum ProgramType {

    @PropertyName("Dollar")
    DOLLAR("Dollar"),
    @PropertyName("Visit")
    VISIT("Visit"),
    @PropertyName("Price")
    PRICE("Price");
    public final String value;
    public final static Map<String, ProgramType> CONSTANTS = new HashMap<String, ProgramType>();

    static {
        // Runs after all three constants exist; the constructor could not add to CONSTANTS,
        // because enum statics are set only after the constants.
        for (ProgramType c: values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    ProgramType(String value) {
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
    public static ProgramType fromValue(String value) {
        ProgramType constant = CONSTANTS.get(value);
        // An unknown string, a differently cased one, or null throws, with the bad text as the
        // message, and that makes a Jackson read of the enclosing value fail.
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
