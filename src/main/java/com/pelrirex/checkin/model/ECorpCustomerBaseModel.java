/*
 * Stores a cross-store customer account: phone, active flag, last visit date, counts of points
 * earned, redeemed and last used, and email and SMS unsubscribe flags. It is a plain value object
 * for Jackson and Firestore, with names fixed by annotations on both fields and accessors. The
 * class does no point arithmetic; each counter is replaced wholesale by its setter. equals,
 * hashCode and toString cover all eight fields and the NoSqlBaseModel part.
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
 * Corporate (cross-store) customer account holding the loyalty points; queried by id and phone.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "phone",
    "isActive",
    "lastVisitDate",
    "pointsEarned",
    "pointsRedeemed",
    "lastUsedPoints",
    "isEmailUnsubscribe",
    "isSMSUnsubscribe"
})
public class ECorpCustomerBaseModel extends NoSqlBaseModel implements Serializable
{

    public static final long serialVersionUID = 4978512405713309657L;
    @JsonProperty("phone")
    @PropertyName("phone")
    public String phone = "";
    @JsonProperty("isActive")
    @PropertyName("isActive")
    public Boolean isActive = false;
    @JsonProperty("lastVisitDate")
    @PropertyName("lastVisitDate")
    public Date lastVisitDate;
    @JsonProperty("pointsEarned")
    @PropertyName("pointsEarned")
    public Integer pointsEarned = 0;
    @JsonProperty("pointsRedeemed")
    @PropertyName("pointsRedeemed")
    public Integer pointsRedeemed = 0;
    @JsonProperty("lastUsedPoints")
    @PropertyName("lastUsedPoints")
    public Integer lastUsedPoints = 0;
    @JsonProperty("isEmailUnsubscribe")
    @PropertyName("isEmailUnsubscribe")
    public Boolean isEmailUnsubscribe = false;
    @JsonProperty("isSMSUnsubscribe")
    @PropertyName("isSMSUnsubscribe")
    public Boolean isSMSUnsubscribe = false;

    @JsonProperty("phone")
    @PropertyName("phone")
    public String getPhone() {
        return phone;
    }

    @JsonProperty("phone")
    @PropertyName("phone")
    public void setPhone(String phone) {
        this.phone = phone;
    }

    @JsonProperty("isActive")
    @PropertyName("isActive")
    public Boolean getIsActive() {
        return isActive;
    }

    @JsonProperty("isActive")
    @PropertyName("isActive")
    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    @JsonProperty("lastVisitDate")
    @PropertyName("lastVisitDate")
    public Date getLastVisitDate() {
        // Returns the stored Date itself; mutating it alters this account and its hashCode.
        return lastVisitDate;
    }

    @JsonProperty("lastVisitDate")
    @PropertyName("lastVisitDate")
    public void setLastVisitDate(Date lastVisitDate) {
        this.lastVisitDate = lastVisitDate;
    }

    @JsonProperty("pointsEarned")
    @PropertyName("pointsEarned")
    public Integer getPointsEarned() {
        return pointsEarned;
    }

    @JsonProperty("pointsEarned")
    @PropertyName("pointsEarned")
    public void setPointsEarned(Integer pointsEarned) {
        // Replaces the count outright: adding 10 to an existing 120 means reading 120, computing
        // 130 and passing 130 here.
        this.pointsEarned = pointsEarned;
    }

    @JsonProperty("pointsRedeemed")
    @PropertyName("pointsRedeemed")
    public Integer getPointsRedeemed() {
        return pointsRedeemed;
    }

    @JsonProperty("pointsRedeemed")
    @PropertyName("pointsRedeemed")
    public void setPointsRedeemed(Integer pointsRedeemed) {
        // null is accepted; Jackson then omits pointsRedeemed, and a caller unboxing the getter's
        // result to int gets a NullPointerException.
        this.pointsRedeemed = pointsRedeemed;
    }

    @JsonProperty("lastUsedPoints")
    @PropertyName("lastUsedPoints")
    public Integer getLastUsedPoints() {
        return lastUsedPoints;
    }

    @JsonProperty("lastUsedPoints")
    @PropertyName("lastUsedPoints")
    public void setLastUsedPoints(Integer lastUsedPoints) {
        this.lastUsedPoints = lastUsedPoints;
    }

    @JsonProperty("isEmailUnsubscribe")
    @PropertyName("isEmailUnsubscribe")
    public Boolean getIsEmailUnsubscribe() {
        return isEmailUnsubscribe;
    }

    @JsonProperty("isEmailUnsubscribe")
    @PropertyName("isEmailUnsubscribe")
    public void setIsEmailUnsubscribe(Boolean isEmailUnsubscribe) {
        this.isEmailUnsubscribe = isEmailUnsubscribe;
    }

    @JsonProperty("isSMSUnsubscribe")
    @PropertyName("isSMSUnsubscribe")
    public Boolean getIsSMSUnsubscribe() {
        return isSMSUnsubscribe;
    }

    @JsonProperty("isSMSUnsubscribe")
    @PropertyName("isSMSUnsubscribe")
    public void setIsSMSUnsubscribe(Boolean isSMSUnsubscribe) {
        this.isSMSUnsubscribe = isSMSUnsubscribe;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof ECorpCustomerBaseModel) == false) {
            return false;
        }
        ECorpCustomerBaseModel rhs = ((ECorpCustomerBaseModel) other);
        // Every field is compared with equals, so two Integer 0 boxes match by value even when
        // they are different objects, while null and 0 are unequal.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(phone, rhs.phone).append(isActive, rhs.isActive).append(lastVisitDate, rhs.lastVisitDate).append(pointsEarned, rhs.pointsEarned).append(pointsRedeemed, rhs.pointsRedeemed).append(lastUsedPoints, rhs.lastUsedPoints).append(isEmailUnsubscribe, rhs.isEmailUnsubscribe).append(isSMSUnsubscribe, rhs.isSMSUnsubscribe).isEquals();
    }

    @Override
    public int hashCode() {
        // The hash uses all eight fields, so changing any counter after the account is placed in a
        // HashSet leaves it in its old bucket.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(phone).append(isActive).append(lastVisitDate).append(pointsEarned).append(pointsRedeemed).append(lastUsedPoints).append(isEmailUnsubscribe).append(isSMSUnsubscribe).toHashCode();
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).appendSuper(super.toString()).append("phone", phone).append("isActive", isActive).append("lastVisitDate", lastVisitDate).append("pointsEarned", pointsEarned).append("pointsRedeemed", pointsRedeemed).append("lastUsedPoints", lastUsedPoints).append("isEmailUnsubscribe", isEmailUnsubscribe).append("isSMSUnsubscribe", isSMSUnsubscribe).toString();
    }
}
