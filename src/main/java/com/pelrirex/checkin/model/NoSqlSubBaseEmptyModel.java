package com.pelrirex.checkin.model;

import java.io.Serializable;

/**
 * Base of the sub-objects embedded in documents. It holds no state, so any two instances are
 * equal here and subclasses decide equality by their own fields.
 */
public abstract class NoSqlSubBaseEmptyModel implements Serializable {

    public static final long serialVersionUID = 4402395166349004476L;

    public NoSqlSubBaseEmptyModel() {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NoSqlSubBaseEmptyModel;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "";
    }
}
