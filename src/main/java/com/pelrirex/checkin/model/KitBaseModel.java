/*
 * Stores a kit as four string fields with explicit keys for Jackson and Firestore, and builds
 * equality, hashing and text output from the superclass part followed by the same four fields.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.firebase.firestore.PropertyName;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A customer's kit.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "id",
    "kitName",
    "description",
    "kitNumber"
})
public class KitBaseModel extends NoSqlSubBaseEmptyModel implements Serializable
{

    // If this value changes, Java serialization rejects instances that were written under the old
    // value.
    public static final long serialVersionUID = 5524413309785260245L;
    // All four fields default to the empty string rather than null, so JSON output for a new kit
    // includes every key; a key is left out only after its field has been set to null explicitly.
    @JsonProperty("id")
    @PropertyName("id")
    public String id = "";
    @JsonProperty("kitName")
    @PropertyName("kitName")
    public String kitName = "";
    @JsonProperty("description")
    @PropertyName("description")
    public String description = "";
    // The kit number is held as text rather than as a number, so leading zeros such as "007" are
    // kept as given.
    @JsonProperty("kitNumber")
    @PropertyName("kitNumber")
    public String kitNumber = "";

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

    @JsonProperty("kitName")
    @PropertyName("kitName")
    public String getKitName() {
        return kitName;
    }

    @JsonProperty("kitName")
    @PropertyName("kitName")
    public void setKitName(String kitName) {
        this.kitName = kitName;
    }

    @JsonProperty("description")
    @PropertyName("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("description")
    @PropertyName("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("kitNumber")
    @PropertyName("kitNumber")
    public String getKitNumber() {
        return kitNumber;
    }

    @JsonProperty("kitNumber")
    @PropertyName("kitNumber")
    public void setKitNumber(String kitNumber) {
        this.kitNumber = kitNumber;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof KitBaseModel) == false) {
            return false;
        }
        KitBaseModel rhs = ((KitBaseModel) other);
        // Strings compare with equals, so case matters: kit names "A1" and "a1" make two kits
        // unequal. Two null values for the same field count as equal.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(id, rhs.id).append(kitName, rhs.kitName).append(description, rhs.description).append(kitNumber, rhs.kitNumber).isEquals();
    }

    @Override
    public int hashCode() {
        // Covers exactly the fields that equals uses, so two kits that are equal always give the
        // same hash.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(id).append(kitName).append(description).append(kitNumber).toHashCode();
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).appendSuper(super.toString()).append("id", id).append("kitName", kitName).append("description", description).append("kitNumber", kitNumber).toString();
    }
}
