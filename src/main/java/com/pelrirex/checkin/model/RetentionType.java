/*
 * Two retention values, NonRequest and Request, used by QueueTicketInfoBaseModel.retentionType and
 * converted to and from their stored strings.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.firebase.firestore.PropertyName;

import java.util.HashMap;
import java.util.Map;

public enum RetentionType {

    @PropertyName("NonRequest")
    NON_REQUEST("NonRequest"),
    @PropertyName("Request")
    REQUEST("Request");
    public final String value;
    public final static Map<String, RetentionType> CONSTANTS = new HashMap<String, RetentionType>();

    static {
        for (RetentionType c: values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    RetentionType(String value) {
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
    public static RetentionType fromValue(String value) {
        // Only the stored strings are keys, so constant names such as "REQUEST" throw.
        RetentionType constant = CONSTANTS.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
