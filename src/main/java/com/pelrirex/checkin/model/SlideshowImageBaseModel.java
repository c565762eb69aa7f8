/*
 * Maps one slideshow entry to and from Jackson JSON and Firestore documents under the keys "image"
 * and "pos", with equality decided by those two fields.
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
 * One slideshow picture of a profile (ProfileBaseModel.getSlideShowImage()): the image URL and its
 * position in the show (the check-in screen sorts by pos).
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "image",
    "pos"
})
public class SlideshowImageBaseModel extends NoSqlSubBaseEmptyModel implements Serializable
{

    public static final long serialVersionUID = 4362170232095794793L;
    // Both fields start non-null, so under NON_NULL inclusion they are written unless a caller
    // sets them to null.
    @JsonProperty("image")
    @PropertyName("image")
    public String image = "";
    // An entry read from a document with no "pos" key keeps 0 instead of null.
    @JsonProperty("pos")
    @PropertyName("pos")
    public Integer pos = 0;

    @JsonProperty("image")
    @PropertyName("image")
    public String getImage()
    {
        return image;
    }

    @JsonProperty("pos")
    @PropertyName("pos")
    public Integer getPos()
    {
        return pos;
    }

    // Compares the same fields hashCode uses, plus the base class's state.
    @Override
    public boolean equals(Object other)
    {
        if (other == this) {
            return true;
        }
        if ((other instanceof SlideshowImageBaseModel) == false) {
            return false;
        }
        SlideshowImageBaseModel rhs = ((SlideshowImageBaseModel) other);
        // The super call only checks for a NoSqlSubBaseEmptyModel, which already holds here, so
        // image and pos decide: ("a.png", 2) equals ("a.png", 2) but not ("a.png", 3).
        return new EqualsBuilder().appendSuper(super.equals(other)).append(image, rhs.image).append(pos, rhs.pos).isEquals();
    }

    @Override
    public int hashCode()
    {
        // The base hash is the constant 1, so only image and pos vary the result, matching equals.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(image).append(pos).toHashCode();
    }

    @Override
    public String toString()
    {
        return new ToStringBuilder(this).appendSuper(super.toString()).append("image", image).append("pos", pos).toString();
    }
}
