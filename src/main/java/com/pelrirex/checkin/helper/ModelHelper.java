package com.pelrirex.checkin.helper;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.google.firebase.Timestamp;
import com.pelrirex.checkin.model.RTBaseModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Converts between stored documents (maps, JSON) and model classes with Jackson, and formats
 * document ids. Dates travel as epoch milliseconds.
 */
public final class ModelHelper {

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);

    // Characters a Realtime Database key may not hold, and '%' which starts an escape.
    private static final String FB_RESERVED = "%.$#[]/";

    private ModelHelper() {
    }

    /** A Firestore document map as a model; Timestamp values become Dates first. */
    public static <T> T modelForMap(Map<String, Object> data, Class<T> cls) {
        if (data == null) {
            return null;
        }
        return MAPPER.convertValue(toPlain(data), cls);
    }

    public static String modelToJson(Object value) {
        try {
            return MAPPER.writeValueAsString(toPlain(value));
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public static <T> T modelFromJson(String json, Class<T> cls) {
        if (json == null) {
            return null;
        }
        try {
            return MAPPER.readValue(json, cls);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /** The model as a map of plain values (the shape a Realtime Database write takes). */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> modelToMap(Object model) {
        return MAPPER.convertValue(model, Map.class);
    }

    /** A model must be present; field rules are the database's. */
    public static void validate(Object model) {
        if (model == null) {
            throw new IllegalArgumentException("Missing model");
        }
    }

    /**
     * A valid Firestore document id: a given id is kept (any '/' made '_'), an empty one gets a new
     * id under the prefix (the channel). Applying it twice changes nothing.
     */
    public static String formatIdFs(String id, String prefix) {
        if (!TextUtils.isEmpty(id)) {
            return id.replace('/', '_');
        }
        String newId = UUID.randomUUID().toString();
        return TextUtils.isEmpty(prefix) ? newId : prefix.replace('/', '_') + "_" + newId;
    }

    /** Gives an RTDB model its key: the formatted id, escaped for the Realtime Database. */
    public static void formatModelFb(RTBaseModel model, String prefix) {
        model.setId(escapeToFB(formatIdFs(model.getId(), prefix)));
    }

    /** Escapes an id into a Realtime Database key (%XX for % . $ # [ ] /). */
    public static String escapeToFB(String id) {
        if (id == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(id.length());
        for (char c : id.toCharArray()) {
            if (FB_RESERVED.indexOf(c) >= 0) {
                sb.append('%').append(String.format("%02X", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /** The inverse of escapeToFB. */
    public static String escapeToFS(String key) {
        if (key == null || key.indexOf('%') < 0) {
            return key;
        }
        StringBuilder sb = new StringBuilder(key.length());
        for (int i = 0; i < key.length(); i++) {
            char c = key.charAt(i);
            if (c == '%' && i + 2 < key.length()) {
                int high = Character.digit(key.charAt(i + 1), 16);
                int low = Character.digit(key.charAt(i + 2), 16);
                int code = high * 16 + low;
                if (high >= 0 && low >= 0 && FB_RESERVED.indexOf((char) code) >= 0) {
                    sb.append((char) code);
                    i += 2;
                    continue;
                }
            }
            sb.append(c);
        }
        return sb.toString();
    }

    // Replaces Firestore Timestamps (at any depth) by Dates.
    @SuppressWarnings("unchecked")
    private static Object toPlain(Object value) {
        if (value instanceof Timestamp) {
            return ((Timestamp) value).toDate();
        }
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                out.put(e.getKey(), toPlain(e.getValue()));
            }
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                out.add(toPlain(item));
            }
            return out;
        }
        return value;
    }
}
