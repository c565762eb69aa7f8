// Stand-in for Realtime Database's Query (Firebase not served): ordering, bounds and limits over one node's children, and listeners.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    private static final String KEY = "$key";

    final List<String> path;
    private String orderBy; // null: default (key order); KEY: orderByKey; else a child path
    private boolean hasStart, hasEqual;
    private Object start, equal;
    private int limit;

    Query(List<String> path) {
        this.path = path;
    }

    public Query orderByChild(String child) {
        FirebaseDatabase.path(child);
        return order(child);
    }

    public Query orderByKey() {
        return order(KEY);
    }

    public Query startAt(double value) {
        Query q = copy();
        q.hasStart = true;
        q.start = value;
        return q;
    }

    public Query equalTo(double value) {
        return equal(value);
    }

    public Query equalTo(String value) {
        return equal(value);
    }

    public Query limitToFirst(int limit) {
        if (limit <= 0) throw new IllegalArgumentException("Limit must be a positive integer!");
        Query q = copy();
        q.limit = limit;
        return q;
    }

    /** Fires once with the current data, then after every change below this location. On the main looper. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        FirebaseDatabase.register(this, listener, null, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        FirebaseDatabase.register(this, listener, null, true);
    }

    /** onChildAdded for every child in the window first, then added/changed/removed as the window changes. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        FirebaseDatabase.register(this, null, listener, false);
        return listener;
    }

    /** Removes the listener only where it was added at this same location (and query, unless this is a plain reference). */
    public void removeEventListener(ValueEventListener listener) {
        FirebaseDatabase.unregister(this, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        FirebaseDatabase.unregister(this, listener);
    }

    private Query order(String by) {
        if (orderBy != null) throw new IllegalArgumentException("You can't combine multiple orderBy calls!");
        Query q = copy();
        q.orderBy = by;
        return q;
    }

    private Query equal(Object value) {
        if (hasStart || hasEqual) throw new IllegalArgumentException("Can't call equalTo() and startAt() combined");
        Query q = copy();
        q.hasEqual = true;
        q.equal = value;
        return q;
    }

    private Query copy() {
        Query q = new Query(path);
        q.orderBy = orderBy;
        q.hasStart = hasStart;
        q.start = start;
        q.hasEqual = hasEqual;
        q.equal = equal;
        q.limit = limit;
        return q;
    }

    boolean isDefault() {
        return orderBy == null && !hasStart && !hasEqual && limit == 0;
    }

    String spec() {
        return orderBy + "|" + hasStart + start + "|" + hasEqual + equal + "|" + limit;
    }

    /** What a value listener sees: the node itself, or for a query only the children in its window. */
    Object view(Object node) {
        if (isDefault()) return node;
        LinkedHashMap<String, Object> w = window(node);
        return w.isEmpty() ? null : w;
    }

    @SuppressWarnings("unchecked")
    LinkedHashMap<String, Object> window(Object node) {
        LinkedHashMap<String, Object> out = new LinkedHashMap<>();
        if (!(node instanceof Map)) return out;
        List<Map.Entry<String, Object>> children = new ArrayList<>(((Map<String, Object>) node).entrySet()); // key order
        if (byChild()) children.sort((a, b) -> {
            int c = FirebaseDatabase.compareValues(orderValue(a.getValue()), orderValue(b.getValue()));
            return c != 0 ? c : FirebaseDatabase.compareKeys(a.getKey(), b.getKey());
        });
        for (Map.Entry<String, Object> e : children) {
            if (hasStart && bound(e, start) < 0) continue;
            if (hasEqual && bound(e, equal) != 0) continue;
            out.put(e.getKey(), e.getValue());
            if (limit > 0 && out.size() == limit) break;
        }
        return out;
    }

    private boolean byChild() {
        return orderBy != null && !KEY.equals(orderBy);
    }

    private int bound(Map.Entry<String, Object> e, Object bound) {
        return byChild() ? FirebaseDatabase.compareValues(orderValue(e.getValue()), bound)
                : FirebaseDatabase.compareKeys(e.getKey(), String.valueOf(bound));
    }

    private Object orderValue(Object child) {
        for (String part : FirebaseDatabase.path(orderBy))
            child = child instanceof Map ? ((Map<?, ?>) child).get(part) : null;
        return child;
    }
}
