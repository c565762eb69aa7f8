/*
 * Enumerates seven options, None, Facebook, FriendFamily, Google, Instagram, Yelp and Other, each
 * tied to the string used in JSON and Firestore documents.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.firebase.firestore.PropertyName;

import java.util.HashMap;
import java.util.Map;

public enum RefererOption {

    /**
     * NONE is an ordinary constant stored as "None", distinct from a null field, which JSON output
     * omits.
     */
    @PropertyName("None")
    NONE("None"),
    @PropertyName("Facebook")
    FACEBOOK("Facebook"),
    @PropertyName("FriendFamily")
    FRIEND_FAMILY("FriendFamily"),
    @PropertyName("Google")
    GOOGLE("Google"),
    @PropertyName("Instagram")
    INSTAGRAM("Instagram"),
    @PropertyName("Yelp")
    YELP("Yelp"),
    @PropertyName("Other")
    OTHER("Other");
    public final String value;
    /**
     * Built from values() in declaration order. The seven strings are distinct, so no entry
     * overwrites another.
     */
    public final static Map<String, RefererOption> CONSTANTS = new HashMap<String, RefererOption>();

    static {
        for (RefererOption c: values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    RefererOption(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Makes Jackson write the stored string, so FRIEND_FAMILY becomes "FriendFamily" rather than
     * the constant name.
     */
    @JsonValue
    public String value() {
        return this.value;
    }

    @JsonCreator
    public static RefererOption fromValue(String value) {
        // Matches the stored string exactly, so "FRIEND_FAMILY" or "friendfamily" throws.
        RefererOption constant = CONSTANTS.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
