/*
 * Two service states, Wait and Done, each bound to its stored string with lookup in both
 * directions.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.firebase.firestore.PropertyName;

import java.util.HashMap;
import java.util.Map;

public enum ServiceStatus {

    @PropertyName("Wait")
    WAIT("Wait"),
    @PropertyName("Done")
    DONE("Done");
    public final String value;
    /**
     * Static initialisation runs when the enum is first used, so the map is complete before any
     * fromValue call, with the keys "Wait" and "Done" exactly.
     */
    public final static Map<String, ServiceStatus> CONSTANTS = new HashMap<String, ServiceStatus>();

    static {
        for (ServiceStatus c: values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    ServiceStatus(String value) {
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
    public static ServiceStatus fromValue(String value) {
        ServiceStatus constant = CONSTANTS.get(value);
        if (constant == null) {
            // A null or unknown string such as "waiting" throws here instead of returning null.
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
