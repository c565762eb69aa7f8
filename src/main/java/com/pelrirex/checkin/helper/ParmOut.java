package com.pelrirex.checkin.helper;

/**
 * Out-parameter holder: a method fills it, the caller reads it back.
 */
public class ParmOut<T> {
    public T value;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
