/*
 * Describes a fortune wheel: a wheel image string, a marker image string and an ordered list of
 * slices, mapped by Jackson and Firestore under the annotated names. The strings start empty and
 * the list starts as an empty ArrayList, so a new instance has no nulls until a setter or a read
 * puts one there. Equality, hashing and toString cover all three fields plus the base class.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.firebase.firestore.PropertyName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The wheel of the game (GameBaseModel.wheelOfFortune): images and slices.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "wheelImage",
    "wheelMarker",
    "slices"
})
public class WheelOfFortune extends NoSqlSubBaseEmptyModel implements Serializable
{

    public static final long serialVersionUID = 5088617742402918397L;
    @JsonProperty("wheelImage")
    @PropertyName("wheelImage")
    public String wheelImage = "";
    @JsonProperty("wheelMarker")
    @PropertyName("wheelMarker")
    public String wheelMarker = "";
    // The list keeps its order when serialized, and equals compares it element by element in that
    // order, so the same slices in a different order are not equal.
    @JsonProperty("slices")
    @PropertyName("slices")
    public List<WheelOfFortuneSliceBaseModel> slices = new ArrayList<>();

    @JsonProperty("wheelImage")
    @PropertyName("wheelImage")
    public String getWheelImage() {
        return wheelImage;
    }

    @JsonProperty("wheelImage")
    @PropertyName("wheelImage")
    public void setWheelImage(String wheelImage) {
        this.wheelImage = wheelImage;
    }

    @JsonProperty("wheelMarker")
    @PropertyName("wheelMarker")
    public String getWheelMarker() {
        return wheelMarker;
    }

    @JsonProperty("wheelMarker")
    @PropertyName("wheelMarker")
    public void setWheelMarker(String wheelMarker) {
        this.wheelMarker = wheelMarker;
    }

    @JsonProperty("slices")
    @PropertyName("slices")
    public List<WheelOfFortuneSliceBaseModel> getSlices() {
        // Returns the live list, not a copy, so anything a caller adds or removes changes this
        // wheel.
        return slices;
    }

    @JsonProperty("slices")
    @PropertyName("slices")
    public void setSlices(List<WheelOfFortuneSliceBaseModel> slices) {
        // Stores the given reference itself, null included, so later changes to the caller's list
        // show up here.
        this.slices = slices;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof WheelOfFortune) == false) {
            return false;
        }
        WheelOfFortune rhs = ((WheelOfFortune) other);
        // The two strings and the list are compared with equals, so two wheels with empty images
        // and empty slice lists are equal if their base state matches.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(wheelImage, rhs.wheelImage).append(wheelMarker, rhs.wheelMarker).append(slices, rhs.slices).isEquals();
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so it stays consistent with it.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(wheelImage).append(wheelMarker).append(slices).toHashCode();
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).appendSuper(super.toString()).append("wheelImage", wheelImage).append("wheelMarker", wheelMarker).append("slices", slices).toString();
    }
}
