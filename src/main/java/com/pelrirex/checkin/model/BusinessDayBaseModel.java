/*
 * Holds a single business date on top of the shared NoSqlBaseModel state, exposed to Jackson JSON
 * and to Firestore under one key, "businessDate". equals, hashCode and toString each start from
 * the superclass result and then add the date, so two instances are equal only when the inherited
 * state and the date both match. With NON_NULL, a null date is left out of JSON output.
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
 * The open business day.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "businessDate"
})
public class BusinessDayBaseModel extends NoSqlBaseModel implements Serializable
{

    public static final long serialVersionUID = 2664290197730264371L;
    @JsonProperty("businessDate")
    @PropertyName("businessDate")
    public Date businessDate;

    @JsonProperty("businessDate")
    @PropertyName("businessDate")
    public Date getBusinessDate() {
        return businessDate;
    }

    @JsonProperty("businessDate")
    @PropertyName("businessDate")
    public void setBusinessDate(Date businessDate) {
        this.businessDate = businessDate;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof BusinessDayBaseModel) == false) {
            return false;
        }
        BusinessDayBaseModel rhs = ((BusinessDayBaseModel) other);
        // Dates are compared with Date.equals, which works to the millisecond, so two timestamps
        // on the same day but at different times are not equal.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(businessDate, rhs.businessDate).isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(businessDate).toHashCode();
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).appendSuper(super.toString()).append("businessDate", businessDate).toString();
    }
}
