// Stand-in for Realtime Database's DataSnapshot (Firebase not served): an immutable view of one node (or of a query's children).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value; // stored form; a query's window is a LinkedHashMap in query order

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    /** Map for objects, List for array-like objects, Long/Double/String/Boolean for leaves, null when absent. */
    public Object getValue() {
        return FirebaseDatabase.toJava(value);
    }

    public <T> T getValue(Class<T> type) {
        return FirebaseDatabase.toJava(value, type);
    }

    public DataSnapshot child(String path) {
        Object node = value;
        String last = key;
        for (String part : FirebaseDatabase.path(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
            last = part;
        }
        return new DataSnapshot(last, node);
    }

    /** Children in key order (or in the query's order for a query snapshot). */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> list = new ArrayList<>();
        if (value instanceof Map)
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) list.add(new DataSnapshot((String) e.getKey(), e.getValue()));
        return list;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }
}
