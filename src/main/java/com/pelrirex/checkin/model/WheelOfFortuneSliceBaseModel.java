/*
 * Holds one wheel slice as a bean mapped by Jackson and the Firestore annotations under the names
 * given. It has getters but no setters, so Jackson fills the public fields directly when reading.
 * A new slice is number 0, worth 0, in the AMOUNT method.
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
 * One slice of the wheel game (WheelOfFortune.getSlices()): its number on the wheel (the wheel sorts
 * by it) and the prize, an amount in dollars or percent as discountMethod says.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "sliceNumber",
    "amount",
    "discountMethod"
})
public class WheelOfFortuneSliceBaseModel extends NoSqlSubBaseEmptyModel implements Serializable
{

    public static final long serialVersionUID = -2979108400100383626L;
    @JsonProperty("sliceNumber")
    @PropertyName("sliceNumber")
    public Integer sliceNumber = 0;
    @JsonProperty("amount")
    @PropertyName("amount")
    public Integer amount = 0;
    // Jackson leaves absent properties at their initial values, so a slice stored without this key
    // reads back as AMOUNT.
    @JsonProperty("discountMethod")
    @PropertyName("discountMethod")
    public DiscountMethod discountMethod = DiscountMethod.AMOUNT;

    @JsonProperty("sliceNumber")
    @PropertyName("sliceNumber")
    public Integer getSliceNumber()
    {
        return sliceNumber;
    }

    @JsonProperty("amount")
    @PropertyName("amount")
    public Integer getAmount()
    {
        return amount;
    }

    @JsonProperty("discountMethod")
    @PropertyName("discountMethod")
    public DiscountMethod getDiscountMethod()
    {
        return discountMethod;
    }

    // Compares the same fields hashCode uses, plus the base class's state.
    @Override
    public boolean equals(Object other)
    {
        if (other == this) {
            return true;
        }
        // Also false for null, since instanceof never matches null.
        if ((other instanceof WheelOfFortuneSliceBaseModel) == false) {
            return false;
        }
        WheelOfFortuneSliceBaseModel rhs = ((WheelOfFortuneSliceBaseModel) other);
        // All three fields take part, so two slices with the same number but different prizes are
        // not equal.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(sliceNumber, rhs.sliceNumber).append(amount, rhs.amount).append(discountMethod, rhs.discountMethod).isEquals();
    }

    @Override
    public int hashCode()
    {
        // Uses the same fields as equals, keeping equal slices' hashes equal.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(sliceNumber).append(amount).append(discountMethod).toHashCode();
    }

    @Override
    public String toString()
    {
        return new ToStringBuilder(this).appendSuper(super.toString()).append("sliceNumber", sliceNumber).append("amount", amount).append("discountMethod", discountMethod).toString();
    }
}
