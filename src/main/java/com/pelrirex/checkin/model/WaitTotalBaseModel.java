/*
 * Holds a waiting-list entry's totals as nine values: two point counts, three Double amounts, an
 * Integer game amount, a spin flag and two enum settings. Each is mapped under one property name
 * for both Jackson and Firestore. The first four have only setters, so serialization reads their
 * public fields directly; the rest have getters too. equals, hashCode and toString cover all nine
 * fields after the base class.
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
 * Totals of a waiting-list entry (WaitingListBaseModel.getWaitTotal()): points, payment and the wheel
 * game result. Every field starts non-null, so the getters can be unboxed on a new instance.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "issuePoints",
    "redeemPoints",
    "redeemAmount",
    "paymentTotal",
    "discountAmount",
    "gameAmount",
    "isSpin",
    "discountMethod",
    "commissionByType"
})
public class WaitTotalBaseModel extends NoSqlSubBaseEmptyModel implements Serializable
{

    // Changing this breaks Java deserialization of instances serialized with the old value.
    public static final long serialVersionUID = -2470065777899806937L;
    // If incoming JSON or a Firestore document lacks this property, the field keeps its 0, because
    // both mappers only touch properties they find. An explicit null is written through the setter
    // and replaces the 0.
    @JsonProperty("issuePoints")
    @PropertyName("issuePoints")
    public Integer issuePoints = 0;
    @JsonProperty("redeemPoints")
    @PropertyName("redeemPoints")
    public Integer redeemPoints = 0;
    // The amounts are Double, so equals compares exact binary values. For example, 0.1 + 0.2
    // stored here does not equal a stored 0.3, and 0.0 differs from -0.0.
    @JsonProperty("redeemAmount")
    @PropertyName("redeemAmount")
    public Double redeemAmount = 0.0;
    @JsonProperty("paymentTotal")
    @PropertyName("paymentTotal")
    public Double paymentTotal = 0.0;
    @JsonProperty("discountAmount")
    @PropertyName("discountAmount")
    public Double discountAmount = 0.0;
    // A stored null makes getGameAmount() return null, and any unboxing of that result throws
    // NullPointerException.
    @JsonProperty("gameAmount")
    @PropertyName("gameAmount")
    public Integer gameAmount = 0;
    @JsonProperty("isSpin")
    @PropertyName("isSpin")
    public Boolean isSpin = false;
    // Defaults to AMOUNT, so a record without this property reads back with AMOUNT, not null.
    @JsonProperty("discountMethod")
    @PropertyName("discountMethod")
    public DiscountMethod discountMethod = DiscountMethod.AMOUNT;
    // Defaults to ORIGINAL_PRICE under the same rule. equals compares enum values by the constant
    // itself.
    @JsonProperty("commissionByType")
    @PropertyName("commissionByType")
    public CommissionByType commissionByType = CommissionByType.ORIGINAL_PRICE;

    @JsonProperty("issuePoints")
    @PropertyName("issuePoints")
    public void setIssuePoints(Integer issuePoints)
    {
        this.issuePoints = issuePoints;
    }

    @JsonProperty("redeemPoints")
    @PropertyName("redeemPoints")
    public void setRedeemPoints(Integer redeemPoints)
    {
        this.redeemPoints = redeemPoints;
    }

    @JsonProperty("redeemAmount")
    @PropertyName("redeemAmount")
    public void setRedeemAmount(Double redeemAmount)
    {
        this.redeemAmount = redeemAmount;
    }

    @JsonProperty("paymentTotal")
    @PropertyName("paymentTotal")
    public void setPaymentTotal(Double paymentTotal)
    {
        this.paymentTotal = paymentTotal;
    }

    @JsonProperty("discountAmount")
    @PropertyName("discountAmount")
    public Double getDiscountAmount()
    {
        return discountAmount;
    }

    @JsonProperty("discountAmount")
    @PropertyName("discountAmount")
    public void setDiscountAmount(Double discountAmount)
    {
        this.discountAmount = discountAmount;
    }

    @JsonProperty("gameAmount")
    @PropertyName("gameAmount")
    public Integer getGameAmount()
    {
        return gameAmount;
    }

    @JsonProperty("gameAmount")
    @PropertyName("gameAmount")
    public void setGameAmount(Integer gameAmount)
    {
        this.gameAmount = gameAmount;
    }

    // Returns the boxed flag. An if on the result throws NullPointerException once null has been
    // stored through setIsSpin.
    @JsonProperty("isSpin")
    @PropertyName("isSpin")
    public Boolean getIsSpin()
    {
        return isSpin;
    }

    @JsonProperty("isSpin")
    @PropertyName("isSpin")
    public void setIsSpin(Boolean isSpin)
    {
        this.isSpin = isSpin;
    }

    @JsonProperty("discountMethod")
    @PropertyName("discountMethod")
    public DiscountMethod getDiscountMethod()
    {
        return discountMethod;
    }

    // Stores the constant as given, null included; a null removes the property from JSON output.
    @JsonProperty("discountMethod")
    @PropertyName("discountMethod")
    public void setDiscountMethod(DiscountMethod discountMethod)
    {
        this.discountMethod = discountMethod;
    }

    @JsonProperty("commissionByType")
    @PropertyName("commissionByType")
    public CommissionByType getCommissionByType()
    {
        return commissionByType;
    }

    @JsonProperty("commissionByType")
    @PropertyName("commissionByType")
    public void setCommissionByType(CommissionByType commissionByType)
    {
        this.commissionByType = commissionByType;
    }

    // Compares the same fields hashCode uses, plus the base class's state.
    @Override
    public boolean equals(Object other)
    {
        if (other == this) {
            return true;
        }
        if ((other instanceof WaitTotalBaseModel) == false) {
            return false;
        }
        WaitTotalBaseModel rhs = ((WaitTotalBaseModel) other);
        // Fields are compared in the order listed, and EqualsBuilder skips the rest once one
        // differs.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(issuePoints, rhs.issuePoints).append(redeemPoints, rhs.redeemPoints).append(redeemAmount, rhs.redeemAmount).append(paymentTotal, rhs.paymentTotal).append(discountAmount, rhs.discountAmount).append(gameAmount, rhs.gameAmount).append(isSpin, rhs.isSpin).append(discountMethod, rhs.discountMethod).append(commissionByType, rhs.commissionByType).isEquals();
    }

    @Override
    public int hashCode()
    {
        // Includes every mutable field, so changing a total alters the hash of an object already
        // held in a HashSet or used as a HashMap key.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(issuePoints).append(redeemPoints).append(redeemAmount).append(paymentTotal).append(discountAmount).append(gameAmount).append(isSpin).append(discountMethod).append(commissionByType).toHashCode();
    }

    @Override
    public String toString()
    {
        // Prints the enums through their own toString and the Doubles in full, after the base
        // class's part.
        return new ToStringBuilder(this).appendSuper(super.toString()).append("issuePoints", issuePoints).append("redeemPoints", redeemPoints).append("redeemAmount", redeemAmount).append("paymentTotal", paymentTotal).append("discountAmount", discountAmount).append("gameAmount", gameAmount).append("isSpin", isSpin).append("discountMethod", discountMethod).append("commissionByType", commissionByType).toString();
    }
}
