/*
 * Three appointment-check modes, each paired with the text stored for it: "None", "Always" and
 * "HasAppointment". toString and the Jackson value both return that text. fromValue turns it back
 * into a constant through the CONSTANTS table, which the static block builds once.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.firebase.firestore.PropertyName;

import java.util.HashMap;
import java.util.Map;

public enum CheckApptMethod {

    @PropertyName("None")
    NONE("None"),
    @PropertyName("Always")
    ALWAYS("Always"),
    @PropertyName("HasAppointment")
    HAS_APPOINTMENT("HasAppointment");
    public final String value;
    public final static Map<String, CheckApptMethod> CONSTANTS = new HashMap<String, CheckApptMethod>();

    static {
        for (CheckApptMethod c: values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    CheckApptMethod(String value) {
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
    public static CheckApptMethod fromValue(String value) {
        // Matching is exact on the stored text, so "HAS_APPOINTMENT", the constant's name, is
        // rejected with IllegalArgumentException, as is any unknown or null input.
        CheckApptMethod constant = CONSTANTS.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
