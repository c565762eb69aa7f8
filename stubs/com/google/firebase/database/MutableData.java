// Stand-in for Realtime Database's MutableData (Firebase not served): the node value a transaction handler reads and replaces.
package com.google.firebase.database;

public class MutableData {
    Object value; // stored (normalised) form

    MutableData(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return FirebaseDatabase.toJava(value);
    }

    public <T> T getValue(Class<T> type) {
        return FirebaseDatabase.toJava(value, type);
    }

    public void setValue(Object value) {
        this.value = FirebaseDatabase.normalize(value);
    }
}
