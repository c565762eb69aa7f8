/*
 * Maps the two gender labels used in JSON and stored data to enum constants and back, using a
 * static lookup table keyed by the label.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.firebase.firestore.PropertyName;

import java.util.HashMap;
import java.util.Map;

public enum GenderType {

    @PropertyName("Female")
    FEMALE("Female"),
    @PropertyName("Male")
    MALE("Male");
    public final String value;
    /**
     * The static block below fills this once from values(), so each constant can be found by its
     * exact, case-sensitive label.
     */
    public final static Map<String, GenderType> CONSTANTS = new HashMap<String, GenderType>();

    static {
        for (GenderType c: values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    GenderType(String value) {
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
    public static GenderType fromValue(String value) {
        GenderType constant = CONSTANTS.get(value);
        if (constant == null) {
            // Any unknown label ends here, such as "female" in lower case; null ends here too,
            // because HashMap.get(null) returns null.
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
