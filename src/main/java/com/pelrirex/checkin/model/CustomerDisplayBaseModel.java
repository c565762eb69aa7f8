/*
 * Holds the two settings of the idle customer display, an advertising type and a default image, as
 * a value object that Jackson and Firestore map under the same property names, declared on both
 * the fields and the accessors. Equality, hashing and toString cover both fields plus whatever the
 * superclass contributes.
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
 * What the customer display shows when idle.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "advertisingType",
    "defaultImage"
})
public class CustomerDisplayBaseModel extends NoSqlSubBaseEmptyModel implements Serializable
{

    // Fixed stream id for Java serialization; changing it makes bytes written by an earlier build
    // fail to deserialize with InvalidClassException.
    public static final long serialVersionUID = 3388436711964458207L;
    @JsonProperty("advertisingType")
    @PropertyName("advertisingType")
    public AdvertisingType advertisingType;
    @JsonProperty("defaultImage")
    @PropertyName("defaultImage")
    public String defaultImage = "";

    @JsonProperty("advertisingType")
    @PropertyName("advertisingType")
    public AdvertisingType getAdvertisingType() {
        return advertisingType;
    }

    @JsonProperty("advertisingType")
    @PropertyName("advertisingType")
    public void setAdvertisingType(AdvertisingType advertisingType) {
        this.advertisingType = advertisingType;
    }

    @JsonProperty("defaultImage")
    @PropertyName("defaultImage")
    public String getDefaultImage() {
        return defaultImage;
    }

    @JsonProperty("defaultImage")
    @PropertyName("defaultImage")
    public void setDefaultImage(String defaultImage) {
        this.defaultImage = defaultImage;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof CustomerDisplayBaseModel) == false) {
            return false;
        }
        CustomerDisplayBaseModel rhs = ((CustomerDisplayBaseModel) other);
        // EqualsBuilder compares each field null-safely with equals after folding in super.equals,
        // so two instances match only if the superclass also agrees.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(advertisingType, rhs.advertisingType).append(defaultImage, rhs.defaultImage).isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(advertisingType).append(defaultImage).toHashCode();
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).appendSuper(super.toString()).append("advertisingType", advertisingType).append("defaultImage", defaultImage).toString();
    }
}
