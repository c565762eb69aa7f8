/*
 * Lists three sort choices, each tied to one exact string that Jackson and Firestore use for it,
 * plus a lookup table that maps those strings back to constants.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.firebase.firestore.PropertyName;

import java.util.HashMap;
import java.util.Map;

public enum SelectTechSort {

    @PropertyName("Alphabet")
    ALPHABET("Alphabet"),
    @PropertyName("ClockIn")
    CLOCK_IN("ClockIn"),
    @PropertyName("Queue")
    QUEUE("Queue");
    public final String value;
    public final static Map<String, SelectTechSort> CONSTANTS = new HashMap<String, SelectTechSort>();

    static {
        // Runs once at class load, after every constant exists, so fromValue can find each one by
        // its string.
        for (SelectTechSort c: values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    SelectTechSort(String value) {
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
    public static SelectTechSort fromValue(String value) {
        // Matching is exact and case-sensitive: "Queue" gives QUEUE, while "queue" or null finds
        // nothing and throws.
        SelectTechSort constant = CONSTANTS.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
