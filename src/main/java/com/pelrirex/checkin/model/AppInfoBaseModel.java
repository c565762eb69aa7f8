/*
 * Model that adds a profile type to NoSqlBaseModel's fields, named "profileType" for both Jackson
 * and Firestore. Equality, hashing and the text form each run the superclass's version first and
 * then add profileType, so two records are equal only when the base fields and the profile type
 * all match. Because of NON_NULL, a null profile type is left out of the JSON.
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
 * App information per profile type; looked up by profileType (the enum's value string).
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "profileType"
})
public class AppInfoBaseModel extends NoSqlBaseModel implements Serializable
{

    // Fixed serialization id; changing it makes instances serialized earlier unreadable.
    public static final long serialVersionUID = 5840276639475118121L;
    // The public field and both accessors carry the same names, so JSON and Firestore both map to
    // "profileType" whichever way they reach it.
    @JsonProperty("profileType")
    @PropertyName("profileType")
    public ProfileType profileType;

    @JsonProperty("profileType")
    @PropertyName("profileType")
    public ProfileType getProfileType() {
        return profileType;
    }

    @JsonProperty("profileType")
    @PropertyName("profileType")
    public void setProfileType(ProfileType profileType) {
        this.profileType = profileType;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // A null or any object that is not an AppInfoBaseModel gives false.
        if ((other instanceof AppInfoBaseModel) == false) {
            return false;
        }
        AppInfoBaseModel rhs = ((AppInfoBaseModel) other);
        // appendSuper brings in the base class's equals result, so base fields count; the
        // profileType enums then compare by identity.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(profileType, rhs.profileType).isEquals();
    }

    @Override
    public int hashCode() {
        // Mixes in the same parts as equals, so equal records always hash alike.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(profileType).toHashCode();
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).appendSuper(super.toString()).append("profileType", profileType).toString();
    }
}
