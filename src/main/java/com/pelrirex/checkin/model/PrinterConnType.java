/*
 * Names the three printer connection kinds by fixed strings for JSON and Firestore: value() and
 * toString() return the string, and fromValue maps it back through CONSTANTS, which is built once
 * at class load.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.firebase.firestore.PropertyName;

import java.util.HashMap;
import java.util.Map;

public enum PrinterConnType {

    @PropertyName("Usb")
    USB("Usb"),
    @PropertyName("Wifi")
    WIFI("Wifi"),
    @PropertyName("Bluetooth")
    BLUETOOTH("Bluetooth");
    public final String value;
    public final static Map<String, PrinterConnType> CONSTANTS = new HashMap<String, PrinterConnType>();

    static {
        for (PrinterConnType c: values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    PrinterConnType(String value) {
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
    public static PrinterConnType fromValue(String value) {
        // The lookup is exact and case-sensitive, so "USB" or null finds no entry and throws
        // IllegalArgumentException, which makes the Jackson read fail.
        PrinterConnType constant = CONSTANTS.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
