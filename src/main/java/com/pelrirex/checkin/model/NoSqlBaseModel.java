/*
 * Adds a schema version string to BaseModel and chains equals, hashCode and toString to BaseModel,
 * so subclasses that call appendSuper fold both the version and BaseModel's comparison into their
 * own.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.firebase.firestore.PropertyName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Base of the generated Firestore models: a BaseModel with a schema version. Subclasses may
 * redeclare schemaVersion and type with their own defaults and override the accessors.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public abstract class NoSqlBaseModel extends BaseModel {

    public static final long serialVersionUID = -2203461559023405533L;
    /**
     * Every new instance starts with this literal, so an object built in code equals a stored one
     * only when the stored version is exactly the same string.
     */
    @JsonProperty("schemaVersion")
    @PropertyName("schemaVersion")
    public String schemaVersion = "1.2.4.4";

    @JsonProperty("schemaVersion")
    @PropertyName("schemaVersion")
    public String getSchemaVersion() {
        return schemaVersion;
    }

    @JsonProperty("schemaVersion")
    @PropertyName("schemaVersion")
    public void setSchemaVersion(String schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof NoSqlBaseModel) == false) {
            return false;
        }
        NoSqlBaseModel rhs = ((NoSqlBaseModel) other);
        // Version strings are compared exactly, with no parsing, so a trailing space or a
        // different segment makes two objects unequal even when every other field matches.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(schemaVersion, rhs.schemaVersion).isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(schemaVersion).toHashCode();
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).appendSuper(super.toString()).append("schemaVersion", schemaVersion).toString();
    }
}
