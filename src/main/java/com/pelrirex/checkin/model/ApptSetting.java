/*
 * Holds two appointment settings in a small bean bound by Jackson and the Firebase mapper through
 * paired fields and accessors, compared, hashed and printed together with the base class's own
 * fields.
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
 * Appointment settings of a company (CompanySalon.apptSetting).
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "checkApptThreshold",
    "defaultRetentionType"
})
public class ApptSetting extends NoSqlSubBaseEmptyModel implements Serializable
{

    // Fixed for Java serialization; changing it makes earlier serialized instances fail to load.
    public static final long serialVersionUID = 2395517296730148779L;
    // An Integer defaulting to 0, so a fresh instance writes 0 rather than omitting the key.
    // Setting it to null drops the key under NON_NULL, and any caller that unboxes it to an int
    // then gets a NullPointerException.
    @JsonProperty("checkApptThreshold")
    @PropertyName("checkApptThreshold")
    public Integer checkApptThreshold = 0;
    // Null by default, so the key is absent from JSON until a value is chosen.
    @JsonProperty("defaultRetentionType")
    @PropertyName("defaultRetentionType")
    public RetentionType defaultRetentionType;

    @JsonProperty("checkApptThreshold")
    @PropertyName("checkApptThreshold")
    public Integer getCheckApptThreshold() {
        return checkApptThreshold;
    }

    @JsonProperty("checkApptThreshold")
    @PropertyName("checkApptThreshold")
    public void setCheckApptThreshold(Integer checkApptThreshold) {
        this.checkApptThreshold = checkApptThreshold;
    }

    @JsonProperty("defaultRetentionType")
    @PropertyName("defaultRetentionType")
    public RetentionType getDefaultRetentionType() {
        return defaultRetentionType;
    }

    @JsonProperty("defaultRetentionType")
    @PropertyName("defaultRetentionType")
    public void setDefaultRetentionType(RetentionType defaultRetentionType) {
        this.defaultRetentionType = defaultRetentionType;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof ApptSetting) == false) {
            return false;
        }
        ApptSetting rhs = ((ApptSetting) other);
        // Base fields must match first, then both settings are compared null-safely with equals,
        // in step with hashCode.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(checkApptThreshold, rhs.checkApptThreshold).append(defaultRetentionType, rhs.defaultRetentionType).isEquals();
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal settings hash alike.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(checkApptThreshold).append(defaultRetentionType).toHashCode();
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).appendSuper(super.toString()).append("checkApptThreshold", checkApptThreshold).append("defaultRetentionType", defaultRetentionType).toString();
    }
}
