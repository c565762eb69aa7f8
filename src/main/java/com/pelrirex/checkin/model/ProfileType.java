/*
 * Maps the single profile type to and from its text "CheckIn". Jackson writes value() and reads
 * through fromValue, which looks the text up in a table filled when the class loads.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.firebase.firestore.PropertyName;

import java.util.HashMap;
import java.util.Map;

public enum ProfileType {

    @PropertyName("CheckIn")
    CHECK_IN("CheckIn");
    public final String value;
    public final static Map<String, ProfileType> CONSTANTS = new HashMap<String, ProfileType>();

    static {
        // The table is filled here, not in the constructor, because an enum's static fields are
        // not yet initialised while its constants are being built.
        for (ProfileType c: values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    ProfileType(String value) {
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
    public static ProfileType fromValue(String value) {
        ProfileType constant = CONSTANTS.get(value);
        // Matching is exact and case-sensitive, so "checkin" or null ends here with
        // IllegalArgumentException.
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
