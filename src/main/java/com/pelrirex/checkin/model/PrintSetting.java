/*
 * Stores one print option for a company as a sub-object that Jackson and the Firestore mapper
 * share, with a public field and an annotated getter and setter under one key. Equality, hash and
 * text depend only on that field, because the parent holds no state.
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
 * Print settings of a company (CompanySalon.printSetting).
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "addOnLineNumWaitSlip"
})
public class PrintSetting extends NoSqlSubBaseEmptyModel implements Serializable
{

    public static final long serialVersionUID = 1402283339560915573L;
    // Boxed Integer defaulting to 0; any value, negative or null included, is stored as given, and
    // null removes the key from the JSON.
    @JsonProperty("addOnLineNumWaitSlip")
    @PropertyName("addOnLineNumWaitSlip")
    public Integer addOnLineNumWaitSlip = 0;

    @JsonProperty("addOnLineNumWaitSlip")
    @PropertyName("addOnLineNumWaitSlip")
    public Integer getAddOnLineNumWaitSlip() {
        return addOnLineNumWaitSlip;
    }

    @JsonProperty("addOnLineNumWaitSlip")
    @PropertyName("addOnLineNumWaitSlip")
    public void setAddOnLineNumWaitSlip(Integer addOnLineNumWaitSlip) {
        this.addOnLineNumWaitSlip = addOnLineNumWaitSlip;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof PrintSetting) == false) {
            return false;
        }
        PrintSetting rhs = ((PrintSetting) other);
        // The parent's equals is always true for another PrintSetting, so the result rests on
        // Integer.equals: 0 and null differ, and two nulls match.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(addOnLineNumWaitSlip, rhs.addOnLineNumWaitSlip).isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(addOnLineNumWaitSlip).toHashCode();
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).appendSuper(super.toString()).append("addOnLineNumWaitSlip", addOnLineNumWaitSlip).toString();
    }
}
