/*
 * Carries a loyalty redemption setup as data with getters only, so values arrive when Jackson or
 * Firestore writes the public fields under their annotated names. Jackson emits keys in the
 * @JsonPropertyOrder sequence and skips nulls, so an instance with no redemptionType serializes
 * without that key. The five fromAmount/toAmount/points triples are independent fields, and
 * nothing here checks that their ranges are ordered or non-overlapping. equals, hashCode and
 * toString first apply the base class's version, then cover all twenty fields.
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
 * The company's loyalty redemption rule (SharedCompanyBaseModel.getLoyaltyRedemption()). MATRIX uses
 * the five levels (fromAmountL1..5 / toAmountL1..5 / pointsL1..5), PER_VISIT and FIXED use
 * redemptionPoints and redemptionAmount. Numbers start at zero so the callers can unbox them;
 * redemptionType comes from the stored document.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "redemptionType",
    "redemptionPoints",
    "redemptionAmount",
    "showFixedRedemptionPoints",
    "showFixedRedemptionAmount",
    "fromAmountL1",
    "fromAmountL2",
    "fromAmountL3",
    "fromAmountL4",
    "fromAmountL5",
    "toAmountL1",
    "toAmountL2",
    "toAmountL3",
    "toAmountL4",
    "toAmountL5",
    "pointsL1",
    "pointsL2",
    "pointsL3",
    "pointsL4",
    "pointsL5"
})
public class RedemptionBaseModel extends NoSqlSubBaseEmptyModel implements Serializable
{

    // Changing this breaks Java deserialization of instances serialized with the old value.
    public static final long serialVersionUID = -3226837834500654799L;
    // Has no default. Jackson fails on a stored value other than Fixed, PerVisit or Matrix through
    // the IllegalArgumentException thrown by RedemptionType.fromValue.
    @JsonProperty("redemptionType")
    @PropertyName("redemptionType")
    public RedemptionType redemptionType;
    // Points are Integer while amounts are Double, so a ratio needs floating-point division to
    // keep fractions: 100 / 40 in int arithmetic gives 2, not 2.5.
    @JsonProperty("redemptionPoints")
    @PropertyName("redemptionPoints")
    public Integer redemptionPoints = 0;
    @JsonProperty("redemptionAmount")
    @PropertyName("redemptionAmount")
    public Double redemptionAmount = 0.0;
    // A Double, unlike redemptionPoints, so it can hold a fractional value. The two fields are
    // stored separately, and nothing here keeps them in step.
    @JsonProperty("showFixedRedemptionPoints")
    @PropertyName("showFixedRedemptionPoints")
    public Double showFixedRedemptionPoints = 0.0;
    @JsonProperty("showFixedRedemptionAmount")
    @PropertyName("showFixedRedemptionAmount")
    public Double showFixedRedemptionAmount = 0.0;
    // Level bounds are plain Doubles starting at 0.0, so an unconfigured level reads as the range
    // 0.0 to 0.0 rather than as missing.
    @JsonProperty("fromAmountL1")
    @PropertyName("fromAmountL1")
    public Double fromAmountL1 = 0.0;
    @JsonProperty("fromAmountL2")
    @PropertyName("fromAmountL2")
    public Double fromAmountL2 = 0.0;
    @JsonProperty("fromAmountL3")
    @PropertyName("fromAmountL3")
    public Double fromAmountL3 = 0.0;
    @JsonProperty("fromAmountL4")
    @PropertyName("fromAmountL4")
    public Double fromAmountL4 = 0.0;
    @JsonProperty("fromAmountL5")
    @PropertyName("fromAmountL5")
    public Double fromAmountL5 = 0.0;
    // Each toAmountLn pairs with fromAmountLn and pointsLn only by its suffix. A sixth level would
    // need new fields in every place that names them: here, the JSON order, equals, hashCode and
    // toString.
    @JsonProperty("toAmountL1")
    @PropertyName("toAmountL1")
    public Double toAmountL1 = 0.0;
    @JsonProperty("toAmountL2")
    @PropertyName("toAmountL2")
    public Double toAmountL2 = 0.0;
    @JsonProperty("toAmountL3")
    @PropertyName("toAmountL3")
    public Double toAmountL3 = 0.0;
    @JsonProperty("toAmountL4")
    @PropertyName("toAmountL4")
    public Double toAmountL4 = 0.0;
    @JsonProperty("toAmountL5")
    @PropertyName("toAmountL5")
    public Double toAmountL5 = 0.0;
    // Starting at 0 means an unset level yields zero points when unboxed.
    @JsonProperty("pointsL1")
    @PropertyName("pointsL1")
    public Integer pointsL1 = 0;
    @JsonProperty("pointsL2")
    @PropertyName("pointsL2")
    public Integer pointsL2 = 0;
    @JsonProperty("pointsL3")
    @PropertyName("pointsL3")
    public Integer pointsL3 = 0;
    @JsonProperty("pointsL4")
    @PropertyName("pointsL4")
    public Integer pointsL4 = 0;
    @JsonProperty("pointsL5")
    @PropertyName("pointsL5")
    public Integer pointsL5 = 0;

    // Returns null for an instance that no document has filled, and a switch on a null enum throws
    // NullPointerException.
    @JsonProperty("redemptionType")
    @PropertyName("redemptionType")
    public RedemptionType getRedemptionType()
    {
        return redemptionType;
    }

    @JsonProperty("redemptionPoints")
    @PropertyName("redemptionPoints")
    public Integer getRedemptionPoints()
    {
        return redemptionPoints;
    }

    @JsonProperty("redemptionAmount")
    @PropertyName("redemptionAmount")
    public Double getRedemptionAmount()
    {
        return redemptionAmount;
    }

    @JsonProperty("showFixedRedemptionPoints")
    @PropertyName("showFixedRedemptionPoints")
    public Double getShowFixedRedemptionPoints()
    {
        return showFixedRedemptionPoints;
    }

    @JsonProperty("showFixedRedemptionAmount")
    @PropertyName("showFixedRedemptionAmount")
    public Double getShowFixedRedemptionAmount()
    {
        return showFixedRedemptionAmount;
    }

    // Getters return the boxed field itself. If JSON carries an explicit null, Jackson stores it,
    // the getter returns null, and unboxing it throws.
    @JsonProperty("fromAmountL1")
    @PropertyName("fromAmountL1")
    public Double getFromAmountL1()
    {
        return fromAmountL1;
    }

    @JsonProperty("fromAmountL2")
    @PropertyName("fromAmountL2")
    public Double getFromAmountL2()
    {
        return fromAmountL2;
    }

    @JsonProperty("fromAmountL3")
    @PropertyName("fromAmountL3")
    public Double getFromAmountL3()
    {
        return fromAmountL3;
    }

    @JsonProperty("fromAmountL4")
    @PropertyName("fromAmountL4")
    public Double getFromAmountL4()
    {
        return fromAmountL4;
    }

    @JsonProperty("fromAmountL5")
    @PropertyName("fromAmountL5")
    public Double getFromAmountL5()
    {
        return fromAmountL5;
    }

    @JsonProperty("toAmountL1")
    @PropertyName("toAmountL1")
    public Double getToAmountL1()
    {
        return toAmountL1;
    }

    @JsonProperty("toAmountL2")
    @PropertyName("toAmountL2")
    public Double getToAmountL2()
    {
        return toAmountL2;
    }

    @JsonProperty("toAmountL3")
    @PropertyName("toAmountL3")
    public Double getToAmountL3()
    {
        return toAmountL3;
    }

    @JsonProperty("toAmountL4")
    @PropertyName("toAmountL4")
    public Double getToAmountL4()
    {
        return toAmountL4;
    }

    @JsonProperty("toAmountL5")
    @PropertyName("toAmountL5")
    public Double getToAmountL5()
    {
        return toAmountL5;
    }

    @JsonProperty("pointsL1")
    @PropertyName("pointsL1")
    public Integer getPointsL1()
    {
        return pointsL1;
    }

    @JsonProperty("pointsL2")
    @PropertyName("pointsL2")
    public Integer getPointsL2()
    {
        return pointsL2;
    }

    @JsonProperty("pointsL3")
    @PropertyName("pointsL3")
    public Integer getPointsL3()
    {
        return pointsL3;
    }

    @JsonProperty("pointsL4")
    @PropertyName("pointsL4")
    public Integer getPointsL4()
    {
        return pointsL4;
    }

    @JsonProperty("pointsL5")
    @PropertyName("pointsL5")
    public Integer getPointsL5()
    {
        return pointsL5;
    }

    // Compares the same fields hashCode uses, plus the base class's state.
    @Override
    public boolean equals(Object other)
    {
        if (other == this) {
            return true;
        }
        // Rejects null and accepts subclasses.
        if ((other instanceof RedemptionBaseModel) == false) {
            return false;
        }
        RedemptionBaseModel rhs = ((RedemptionBaseModel) other);
        // Amounts must match bit for bit: 10.0 and 10.000000000000002 are unequal.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(redemptionType, rhs.redemptionType).append(redemptionPoints, rhs.redemptionPoints).append(redemptionAmount, rhs.redemptionAmount).append(showFixedRedemptionPoints, rhs.showFixedRedemptionPoints).append(showFixedRedemptionAmount, rhs.showFixedRedemptionAmount).append(fromAmountL1, rhs.fromAmountL1).append(fromAmountL2, rhs.fromAmountL2).append(fromAmountL3, rhs.fromAmountL3).append(fromAmountL4, rhs.fromAmountL4).append(fromAmountL5, rhs.fromAmountL5).append(toAmountL1, rhs.toAmountL1).append(toAmountL2, rhs.toAmountL2).append(toAmountL3, rhs.toAmountL3).append(toAmountL4, rhs.toAmountL4).append(toAmountL5, rhs.toAmountL5).append(pointsL1, rhs.pointsL1).append(pointsL2, rhs.pointsL2).append(pointsL3, rhs.pointsL3).append(pointsL4, rhs.pointsL4).append(pointsL5, rhs.pointsL5).isEquals();
    }

    @Override
    public int hashCode()
    {
        // HashCodeBuilder folds in each value in this exact order, so reordering the appends
        // changes every hash.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(redemptionType).append(redemptionPoints).append(redemptionAmount).append(showFixedRedemptionPoints).append(showFixedRedemptionAmount).append(fromAmountL1).append(fromAmountL2).append(fromAmountL3).append(fromAmountL4).append(fromAmountL5).append(toAmountL1).append(toAmountL2).append(toAmountL3).append(toAmountL4).append(toAmountL5).append(pointsL1).append(pointsL2).append(pointsL3).append(pointsL4).append(pointsL5).toHashCode();
    }

    @Override
    public String toString()
    {
        // Prints every field whatever redemptionType is, so the level values appear even for a
        // PER_VISIT rule.
        return new ToStringBuilder(this).appendSuper(super.toString()).append("redemptionType", redemptionType).append("redemptionPoints", redemptionPoints).append("redemptionAmount", redemptionAmount).append("showFixedRedemptionPoints", showFixedRedemptionPoints).append("showFixedRedemptionAmount", showFixedRedemptionAmount).append("fromAmountL1", fromAmountL1).append("fromAmountL2", fromAmountL2).append("fromAmountL3", fromAmountL3).append("fromAmountL4", fromAmountL4).append("fromAmountL5", fromAmountL5).append("toAmountL1", toAmountL1).append("toAmountL2", toAmountL2).append("toAmountL3", toAmountL3).append("toAmountL4", toAmountL4).append("toAmountL5", toAmountL5).append("pointsL1", pointsL1).append("pointsL2", pointsL2).append("pointsL3", pointsL3).append("pointsL4", pointsL4).append("pointsL5", pointsL5).toString();
    }
}
