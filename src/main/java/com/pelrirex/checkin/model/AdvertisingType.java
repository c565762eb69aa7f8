/*
 * Two advertising kinds, each tied to the exact string stored in documents; Jackson writes that
 * string through value() and reads it back through fromValue, and Firestore maps by each
 * constant's PropertyName.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.firebase.firestore.PropertyName;

import java.util.HashMap;
import java.util.Map;

public enum AdvertisingType {

    @PropertyName("Picture")
    PICTURE("Picture"),
    @PropertyName("SlideShow")
    SLIDE_SHOW("SlideShow");
    public final String value;
    /**
     * Filled once by the static block from each constant's value, e.g. "SlideShow" maps to
     * SLIDE_SHOW.
     */
    public final static Map<String, AdvertisingType> CONSTANTS = new HashMap<String, AdvertisingType>();

    static {
        for (AdvertisingType c: values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    AdvertisingType(String value) {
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
    public static AdvertisingType fromValue(String value) {
        AdvertisingType constant = CONSTANTS.get(value);
        // The lookup is exact and case-sensitive, so an unknown, differently cased or null string
        // throws instead of giving null.
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
