/*
 * Maps the single video type to and from its wire string "Other", using a lookup table built once
 * when the enum loads.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.firebase.firestore.PropertyName;

import java.util.HashMap;
import java.util.Map;

public enum VideoType {

    @PropertyName("Other")
    OTHER("Other");
    public final String value;
    public final static Map<String, VideoType> CONSTANTS = new HashMap<String, VideoType>();

    static {
        // Filled in a static block because enum constructors may not touch non-constant static
        // fields such as CONSTANTS.
        for (VideoType c: values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    VideoType(String value) {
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
    public static VideoType fromValue(String value) {
        VideoType constant = CONSTANTS.get(value);
        // Unknown strings and null both fail here, since HashMap.get(null) returns null.
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
