/*
 * Lists the supported printer makers, each tied to the string used in JSON and Firestore; value()
 * writes that string and fromValue reads it back through CONSTANTS, which is built once at class
 * load.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.firebase.firestore.PropertyName;

import java.util.HashMap;
import java.util.Map;

public enum PrinterBrand {

    @PropertyName("Epson")
    EPSON("Epson"),
    @PropertyName("Pax")
    PAX("Pax"),
    /**
     * The constant name differs from its string: fromValue("Sam4s") returns this constant while
     * fromValue("SAM_4_S") throws, and valueOf works the other way round.
     */
    @PropertyName("Sam4s")
    SAM_4_S("Sam4s"),
    @PropertyName("Snbc")
    SNBC("Snbc"),
    @PropertyName("Starmicronics")
    STARMICRONICS("Starmicronics"),
    @PropertyName("Zota")
    ZOTA("Zota");
    public final String value;
    public final static Map<String, PrinterBrand> CONSTANTS = new HashMap<String, PrinterBrand>();

    static {
        for (PrinterBrand c: values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    PrinterBrand(String value) {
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
    public static PrinterBrand fromValue(String value) {
        // Unknown strings and null find no entry and end in IllegalArgumentException.
        PrinterBrand constant = CONSTANTS.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
