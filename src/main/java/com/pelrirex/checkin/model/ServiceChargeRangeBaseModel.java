/*
 * Holds five numbered service-charge levels, each made of a charge kind, a from amount, a to
 * amount and a price, stored as twenty flat fields that Jackson and Firestore map under the same
 * key names. Every field starts non-null: kinds resolve to ServiceChargeType.NONE through
 * fromValue("None"), and amounts and prices start at 0.0, so a new instance serializes all twenty
 * keys. The class stores and compares these values and computes nothing from them. equals and
 * hashCode cover all twenty fields on top of the parent's result, and toString lists them in JSON
 * order.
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
 * NON_NULL leaves out any field a setter has set to null; the order list groups keys by kind, then
 * from amount, to amount and price, each running from level 1 to 5.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "serviceChargeType1",
    "serviceChargeType2",
    "serviceChargeType3",
    "serviceChargeType4",
    "serviceChargeType5",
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
    "serviceChargePrice1",
    "serviceChargePrice2",
    "serviceChargePrice3",
    "serviceChargePrice4",
    "serviceChargePrice5"
})
public class ServiceChargeRangeBaseModel extends NoSqlSubBaseEmptyModel implements Serializable
{

    // Java serialization checks this id, so altering it stops earlier serialized instances from
    // loading.
    public static final long serialVersionUID = -1842134426413375537L;
    // The kind is resolved from a string each time an instance is built, so if the enum no longer
    // mapped "None", every construction would throw IllegalArgumentException.
    @JsonProperty("serviceChargeType1")
    @PropertyName("serviceChargeType1")
    public ServiceChargeType serviceChargeType1 = ServiceChargeType.fromValue("None");
    @JsonProperty("serviceChargeType2")
    @PropertyName("serviceChargeType2")
    public ServiceChargeType serviceChargeType2 = ServiceChargeType.fromValue("None");
    @JsonProperty("serviceChargeType3")
    @PropertyName("serviceChargeType3")
    public ServiceChargeType serviceChargeType3 = ServiceChargeType.fromValue("None");
    @JsonProperty("serviceChargeType4")
    @PropertyName("serviceChargeType4")
    public ServiceChargeType serviceChargeType4 = ServiceChargeType.fromValue("None");
    @JsonProperty("serviceChargeType5")
    @PropertyName("serviceChargeType5")
    public ServiceChargeType serviceChargeType5 = ServiceChargeType.fromValue("None");
    // Amount bounds and prices are boxed Doubles, so unlike a primitive double they can hold null;
    // each starts at 0.0.
    @JsonProperty("fromAmountL1")
    @PropertyName("fromAmountL1")
    public Double fromAmountL1 = 0.0d;
    @JsonProperty("fromAmountL2")
    @PropertyName("fromAmountL2")
    public Double fromAmountL2 = 0.0d;
    @JsonProperty("fromAmountL3")
    @PropertyName("fromAmountL3")
    public Double fromAmountL3 = 0.0d;
    @JsonProperty("fromAmountL4")
    @PropertyName("fromAmountL4")
    public Double fromAmountL4 = 0.0d;
    @JsonProperty("fromAmountL5")
    @PropertyName("fromAmountL5")
    public Double fromAmountL5 = 0.0d;
    // The to amounts share their suffix with the from amounts, and with the defaults from and to
    // are both 0.0 for every level.
    @JsonProperty("toAmountL1")
    @PropertyName("toAmountL1")
    public Double toAmountL1 = 0.0d;
    @JsonProperty("toAmountL2")
    @PropertyName("toAmountL2")
    public Double toAmountL2 = 0.0d;
    @JsonProperty("toAmountL3")
    @PropertyName("toAmountL3")
    public Double toAmountL3 = 0.0d;
    @JsonProperty("toAmountL4")
    @PropertyName("toAmountL4")
    public Double toAmountL4 = 0.0d;
    @JsonProperty("toAmountL5")
    @PropertyName("toAmountL5")
    public Double toAmountL5 = 0.0d;
    // One price per level suffix, also 0.0 by default; it is tied to the kind with the same suffix
    // only by name, since no code here links them.
    @JsonProperty("serviceChargePrice1")
    @PropertyName("serviceChargePrice1")
    public Double serviceChargePrice1 = 0.0d;
    @JsonProperty("serviceChargePrice2")
    @PropertyName("serviceChargePrice2")
    public Double serviceChargePrice2 = 0.0d;
    @JsonProperty("serviceChargePrice3")
    @PropertyName("serviceChargePrice3")
    public Double serviceChargePrice3 = 0.0d;
    @JsonProperty("serviceChargePrice4")
    @PropertyName("serviceChargePrice4")
    public Double serviceChargePrice4 = 0.0d;
    @JsonProperty("serviceChargePrice5")
    @PropertyName("serviceChargePrice5")
    public Double serviceChargePrice5 = 0.0d;

    @Override
    public boolean equals(Object other)
    {
        // Identity shortcut; the instanceof test then rejects null and unrelated types.
        if (other == this) {
            return true;
        }
        if ((other instanceof ServiceChargeRangeBaseModel) == false) {
            return false;
        }
        ServiceChargeRangeBaseModel rhs = ((ServiceChargeRangeBaseModel) other);
        // Compares the parent's state first, then all twenty fields in an order unlike the
        // declarations, which does not change the result. Doubles compare with Double.equals, so
        // 0.0 and -0.0 differ and NaN equals NaN, while enum kinds compare by identity.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(serviceChargeType5, rhs.serviceChargeType5).append(serviceChargeType3, rhs.serviceChargeType3).append(serviceChargeType4, rhs.serviceChargeType4).append(toAmountL5, rhs.toAmountL5).append(toAmountL2, rhs.toAmountL2).append(toAmountL1, rhs.toAmountL1).append(toAmountL4, rhs.toAmountL4).append(toAmountL3, rhs.toAmountL3).append(fromAmountL2, rhs.fromAmountL2).append(fromAmountL3, rhs.fromAmountL3).append(fromAmountL4, rhs.fromAmountL4).append(fromAmountL5, rhs.fromAmountL5).append(serviceChargeType1, rhs.serviceChargeType1).append(serviceChargePrice4, rhs.serviceChargePrice4).append(serviceChargeType2, rhs.serviceChargeType2).append(serviceChargePrice5, rhs.serviceChargePrice5).append(fromAmountL1, rhs.fromAmountL1).append(serviceChargePrice1, rhs.serviceChargePrice1).append(serviceChargePrice2, rhs.serviceChargePrice2).append(serviceChargePrice3, rhs.serviceChargePrice3).isEquals();
    }

    // Getters return the stored reference, which is null if a setter stored null; their
    // annotations make Jackson and Firestore read each one under the field's own key.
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

    @JsonProperty("serviceChargePrice1")
    @PropertyName("serviceChargePrice1")
    public Double getServiceChargePrice1()
    {
        return serviceChargePrice1;
    }

    @JsonProperty("serviceChargePrice2")
    @PropertyName("serviceChargePrice2")
    public Double getServiceChargePrice2()
    {
        return serviceChargePrice2;
    }

    @JsonProperty("serviceChargePrice3")
    @PropertyName("serviceChargePrice3")
    public Double getServiceChargePrice3()
    {
        return serviceChargePrice3;
    }

    @JsonProperty("serviceChargePrice4")
    @PropertyName("serviceChargePrice4")
    public Double getServiceChargePrice4()
    {
        return serviceChargePrice4;
    }

    @JsonProperty("serviceChargePrice5")
    @PropertyName("serviceChargePrice5")
    public Double getServiceChargePrice5()
    {
        // Level 5 is the last; a sixth level would need a new field, getter and setter, and
        // entries in equals, hashCode, toString and the order list.
        return serviceChargePrice5;
    }

    @JsonProperty("serviceChargeType1")
    @PropertyName("serviceChargeType1")
    public ServiceChargeType getServiceChargeType1()
    {
        // Returns the level-1 kind, which is NONE unless a setter changed it.
        return serviceChargeType1;
    }

    @JsonProperty("serviceChargeType2")
    @PropertyName("serviceChargeType2")
    public ServiceChargeType getServiceChargeType2()
    {
        return serviceChargeType2;
    }

    @JsonProperty("serviceChargeType3")
    @PropertyName("serviceChargeType3")
    public ServiceChargeType getServiceChargeType3()
    {
        return serviceChargeType3;
    }

    @JsonProperty("serviceChargeType4")
    @PropertyName("serviceChargeType4")
    public ServiceChargeType getServiceChargeType4()
    {
        return serviceChargeType4;
    }

    @JsonProperty("serviceChargeType5")
    @PropertyName("serviceChargeType5")
    public ServiceChargeType getServiceChargeType5()
    {
        return serviceChargeType5;
    }

    @JsonProperty("toAmountL1")
    @PropertyName("toAmountL1")
    public Double getToAmountL1()
    {
        // Reads the field directly; no getter here holds logic, so field and getter always agree.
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

    @Override
    public int hashCode()
    {
        // Uses the same parent value and twenty fields as equals, in the same order as there; the
        // hash value depends on that append order, while equal objects still hash alike because
        // both methods use the same fields.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(serviceChargeType5).append(serviceChargeType3).append(serviceChargeType4).append(toAmountL5).append(toAmountL2).append(toAmountL1).append(toAmountL4).append(toAmountL3).append(fromAmountL2).append(fromAmountL3).append(fromAmountL4).append(fromAmountL5).append(serviceChargeType1).append(serviceChargePrice4).append(serviceChargeType2).append(serviceChargePrice5).append(fromAmountL1).append(serviceChargePrice1).append(serviceChargePrice2).append(serviceChargePrice3).toHashCode();
    }

    @JsonProperty("fromAmountL1")
    @PropertyName("fromAmountL1")
    public void setFromAmountL1(Double fromAmountL1)
    {
        // Setters store any value as given, null or negative included, with no check against the
        // to amount of the same suffix.
        this.fromAmountL1 = fromAmountL1;
    }

    @JsonProperty("fromAmountL2")
    @PropertyName("fromAmountL2")
    public void setFromAmountL2(Double fromAmountL2)
    {
        this.fromAmountL2 = fromAmountL2;
    }

    @JsonProperty("fromAmountL3")
    @PropertyName("fromAmountL3")
    public void setFromAmountL3(Double fromAmountL3)
    {
        this.fromAmountL3 = fromAmountL3;
    }

    @JsonProperty("fromAmountL4")
    @PropertyName("fromAmountL4")
    public void setFromAmountL4(Double fromAmountL4)
    {
        this.fromAmountL4 = fromAmountL4;
    }

    @JsonProperty("fromAmountL5")
    @PropertyName("fromAmountL5")
    public void setFromAmountL5(Double fromAmountL5)
    {
        this.fromAmountL5 = fromAmountL5;
    }

    @JsonProperty("serviceChargePrice1")
    @PropertyName("serviceChargePrice1")
    public void setServiceChargePrice1(Double serviceChargePrice1)
    {
        // A price set to null is left out of JSON under NON_NULL and is equal only to another null
        // price.
        this.serviceChargePrice1 = serviceChargePrice1;
    }

    @JsonProperty("serviceChargePrice2")
    @PropertyName("serviceChargePrice2")
    public void setServiceChargePrice2(Double serviceChargePrice2)
    {
        this.serviceChargePrice2 = serviceChargePrice2;
    }

    @JsonProperty("serviceChargePrice3")
    @PropertyName("serviceChargePrice3")
    public void setServiceChargePrice3(Double serviceChargePrice3)
    {
        this.serviceChargePrice3 = serviceChargePrice3;
    }

    @JsonProperty("serviceChargePrice4")
    @PropertyName("serviceChargePrice4")
    public void setServiceChargePrice4(Double serviceChargePrice4)
    {
        this.serviceChargePrice4 = serviceChargePrice4;
    }

    @JsonProperty("serviceChargePrice5")
    @PropertyName("serviceChargePrice5")
    public void setServiceChargePrice5(Double serviceChargePrice5)
    {
        this.serviceChargePrice5 = serviceChargePrice5;
    }

    @JsonProperty("serviceChargeType1")
    @PropertyName("serviceChargeType1")
    public void setServiceChargeType1(ServiceChargeType serviceChargeType1)
    {
        // Accepts null, which drops serviceChargeType1 from JSON; JSON input for this key goes
        // through ServiceChargeType.fromValue, so an unknown string fails deserialization.
        this.serviceChargeType1 = serviceChargeType1;
    }

    @JsonProperty("serviceChargeType2")
    @PropertyName("serviceChargeType2")
    public void setServiceChargeType2(ServiceChargeType serviceChargeType2)
    {
        this.serviceChargeType2 = serviceChargeType2;
    }

    @JsonProperty("serviceChargeType3")
    @PropertyName("serviceChargeType3")
    public void setServiceChargeType3(ServiceChargeType serviceChargeType3)
    {
        this.serviceChargeType3 = serviceChargeType3;
    }

    @JsonProperty("serviceChargeType4")
    @PropertyName("serviceChargeType4")
    public void setServiceChargeType4(ServiceChargeType serviceChargeType4)
    {
        this.serviceChargeType4 = serviceChargeType4;
    }

    @JsonProperty("serviceChargeType5")
    @PropertyName("serviceChargeType5")
    public void setServiceChargeType5(ServiceChargeType serviceChargeType5)
    {
        // To set a kind, pass a constant such as ServiceChargeType.PERCENT, or convert a string
        // with fromValue("Percent") first.
        this.serviceChargeType5 = serviceChargeType5;
    }

    @JsonProperty("toAmountL1")
    @PropertyName("toAmountL1")
    public void setToAmountL1(Double toAmountL1)
    {
        // Worked example: setting toAmountL1 to 50.0 on a new instance makes it unequal to a fresh
        // one, because the fresh one still holds 0.0 there.
        this.toAmountL1 = toAmountL1;
    }

    @JsonProperty("toAmountL2")
    @PropertyName("toAmountL2")
    public void setToAmountL2(Double toAmountL2)
    {
        this.toAmountL2 = toAmountL2;
    }

    @JsonProperty("toAmountL3")
    @PropertyName("toAmountL3")
    public void setToAmountL3(Double toAmountL3)
    {
        this.toAmountL3 = toAmountL3;
    }

    @JsonProperty("toAmountL4")
    @PropertyName("toAmountL4")
    public void setToAmountL4(Double toAmountL4)
    {
        this.toAmountL4 = toAmountL4;
    }

    @JsonProperty("toAmountL5")
    @PropertyName("toAmountL5")
    public void setToAmountL5(Double toAmountL5)
    {
        // Like every setter here, the change shows in the next equals, hashCode or toString call,
        // since all three read the fields directly.
        this.toAmountL5 = toAmountL5;
    }

    @Override
    public String toString()
    {
        // The parent's string comes first, then kinds, from amounts, to amounts and prices,
        // following the JSON property order.
        return new ToStringBuilder(this).appendSuper(super.toString()).append("serviceChargeType1", serviceChargeType1).append("serviceChargeType2", serviceChargeType2).append("serviceChargeType3", serviceChargeType3).append("serviceChargeType4", serviceChargeType4).append("serviceChargeType5", serviceChargeType5).append("fromAmountL1", fromAmountL1).append("fromAmountL2", fromAmountL2).append("fromAmountL3", fromAmountL3).append("fromAmountL4", fromAmountL4).append("fromAmountL5", fromAmountL5).append("toAmountL1", toAmountL1).append("toAmountL2", toAmountL2).append("toAmountL3", toAmountL3).append("toAmountL4", toAmountL4).append("toAmountL5", toAmountL5).append("serviceChargePrice1", serviceChargePrice1).append("serviceChargePrice2", serviceChargePrice2).append("serviceChargePrice3", serviceChargePrice3).append("serviceChargePrice4", serviceChargePrice4).append("serviceChargePrice5", serviceChargePrice5).toString();
    }

}
