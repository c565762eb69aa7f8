/*
 * Gives every realtime-database model a single key, id, exposed as a public field and as an
 * accessor pair under one Jackson and Firestore name, and bases equality on it alone.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.firebase.firestore.PropertyName;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Realtime-database model base. A model is stored at <uid>/<simple class name>/<id>, so the
 * subclass name is part of the data path.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public abstract class RTBaseModel implements Serializable {

    /**
     * serialVersionUID is looked up per class, so this value covers only this class and each
     * Serializable subclass needs its own.
     */
    public static final long serialVersionUID = 6650447383245124018L;
    @JsonProperty("id")
    @PropertyName("id")
    public String id;

    @JsonProperty("id")
    @PropertyName("id")
    public String getId() {
        return id;
    }

    @JsonProperty("id")
    @PropertyName("id")
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof RTBaseModel) == false) {
            return false;
        }
        RTBaseModel rhs = ((RTBaseModel) other);
        // Models are equal when their ids match or both are null. The instanceof test admits any
        // subclass, so instances of two different subclasses with the same id compare equal.
        return new EqualsBuilder().append(id, rhs.id).isEquals();
    }

    @Override
    public int hashCode() {
        // Uses only id, matching equals.
        return new HashCodeBuilder().append(id).toHashCode();
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("id", id).toString();
    }
}
