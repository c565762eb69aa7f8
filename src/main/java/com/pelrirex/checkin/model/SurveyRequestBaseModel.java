/*
 * Carries the survey state of one waiting-list entry: request time, a requested flag, a rating and
 * a comment, each mapped under one property name for both Jackson and Firestore. Only setters are
 * declared, so output is read from the public fields and input goes through the setters. equals,
 * hashCode and toString cover the same four fields on top of the base class.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.firebase.firestore.PropertyName;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Survey state of a waiting-list entry (WaitingListBaseModel.getSurveyRequest()). Every field starts
 * non-null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "requestTime",
    "isRequested",
    "rating",
    "comment"
})
public class SurveyRequestBaseModel extends NoSqlSubBaseEmptyModel implements Serializable
{

    // Changing this breaks Java deserialization of instances serialized with the old value.
    public static final long serialVersionUID = -231662806268571505L;
    // 0001-01-01 (Julian calendar, UTC) as the "unset" date
    @JsonProperty("requestTime")
    @PropertyName("requestTime")
    public Date requestTime = new Date(-62135769600000L);
    // A JSON document that omits isRequested leaves false in place, because Jackson only touches
    // properties it finds. An explicit null goes through setIsRequested and leaves the field null,
    // which NON_NULL then drops on output.
    @JsonProperty("isRequested")
    @PropertyName("isRequested")
    public Boolean isRequested = false;
    // Compared with Double.equals, so ratings of 0.0 and -0.0 count as different and NaN equals
    // NaN.
    @JsonProperty("rating")
    @PropertyName("rating")
    public Double rating = 0.0;
    @JsonProperty("comment")
    @PropertyName("comment")
    public String comment = "";

    // Keeps the caller's Date object without copying it, so later changes the caller makes to that
    // Date show up in this record and in its hashCode.
    @JsonProperty("requestTime")
    @PropertyName("requestTime")
    public void setRequestTime(Date requestTime)
    {
        this.requestTime = requestTime;
    }

    @JsonProperty("isRequested")
    @PropertyName("isRequested")
    public void setIsRequested(Boolean isRequested)
    {
        this.isRequested = isRequested;
    }

    @JsonProperty("rating")
    @PropertyName("rating")
    public void setRating(Double rating)
    {
        this.rating = rating;
    }

    @JsonProperty("comment")
    @PropertyName("comment")
    public void setComment(String comment)
    {
        this.comment = comment;
    }

    // Compares the same fields hashCode uses, plus the base class's state.
    @Override
    public boolean equals(Object other)
    {
        if (other == this) {
            return true;
        }
        if ((other instanceof SurveyRequestBaseModel) == false) {
            return false;
        }
        SurveyRequestBaseModel rhs = ((SurveyRequestBaseModel) other);
        return new EqualsBuilder().appendSuper(super.equals(other)).append(requestTime, rhs.requestTime).append(isRequested, rhs.isRequested).append(rating, rhs.rating).append(comment, rhs.comment).isEquals();
    }

    @Override
    public int hashCode()
    {
        // Mutable fields feed the hash, so changing one after the object is put in a HashSet or
        // used as a HashMap key leaves it unreachable there.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(requestTime).append(isRequested).append(rating).append(comment).toHashCode();
    }

    @Override
    public String toString()
    {
        return new ToStringBuilder(this).appendSuper(super.toString()).append("requestTime", requestTime).append("isRequested", isRequested).append("rating", rating).append("comment", comment).toString();
    }
}
