/*
 * Converts java.util.Date to and from JSON as a number of epoch milliseconds, mapping JSON null to
 * a null Date in both directions.
 */
package com.pelrirex.checkin.di.modules;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

public class GsonEpochAdapter extends TypeAdapter<Date> {
    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            // A Date one second after the Unix epoch is written as 1000.
            out.value(value.getTime()); // milliseconds
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        if (in != null) {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // A non-numeric token makes nextLong throw; a value of 1000 reads back as one second
            // after the epoch.
            return new Date(in.nextLong());// milliseconds
        }
        return null;
    }
}
