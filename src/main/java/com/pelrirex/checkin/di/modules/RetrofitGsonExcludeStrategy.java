/*
 * Tells Gson to ignore any field named additionalProperties, schemaVersion or type, in any class,
 * while never skipping whole classes.
 */
package com.pelrirex.checkin.di.modules;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class RetrofitGsonExcludeStrategy implements ExclusionStrategy {

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        // Matching uses exact, case-sensitive field names, whatever class declares the field.
        return f.getName().equals("additionalProperties") ||
                f.getName().equals("schemaVersion") ||
                f.getName().equals("type");
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
