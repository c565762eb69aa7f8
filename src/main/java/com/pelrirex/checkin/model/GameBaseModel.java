/*
 * Stores the run rules of a game: whether only new customers take part, a start and end date,
 * seven day-of-week flags from isSun to isSat, a CommissionByType value and a nested
 * WheelOfFortune. Jackson and Firestore read and write it under the names annotated on both fields
 * and accessors. The class only stores these values; nothing here checks that any day is enabled
 * or that startDate comes before endDate. equals, hashCode and toString combine all twelve fields
 * with the superclass result, in the same order.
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
 * The wheel game of a company: the days and date range it runs on.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "isOnlyNewCustomer",
    "startDate",
    "endDate",
    "isSun",
    "isMon",
    "isTues",
    "isWed",
    "isThu",
    "isFri",
    "isSat",
    "commissionByType",
    "wheelOfFortune"
})
public class GameBaseModel extends NoSqlSubBaseEmptyModel implements Serializable
{

    public static final long serialVersionUID = -912870513209474193L;
    @JsonProperty("isOnlyNewCustomer")
    @PropertyName("isOnlyNewCustomer")
    public Boolean isOnlyNewCustomer = false;
    @JsonProperty("startDate")
    @PropertyName("startDate")
    public Date startDate;
    @JsonProperty("endDate")
    @PropertyName("endDate")
    public Date endDate;
    @JsonProperty("isSun")
    @PropertyName("isSun")
    public Boolean isSun = false;
    @JsonProperty("isMon")
    @PropertyName("isMon")
    public Boolean isMon = false;
    // Named isTues, unlike the three-letter isSun or isMon, and that exact spelling is the stored
    // key, so clients must use isTues.
    @JsonProperty("isTues")
    @PropertyName("isTues")
    public Boolean isTues = false;
    @JsonProperty("isWed")
    @PropertyName("isWed")
    public Boolean isWed = false;
    @JsonProperty("isThu")
    @PropertyName("isThu")
    public Boolean isThu = false;
    @JsonProperty("isFri")
    @PropertyName("isFri")
    public Boolean isFri = false;
    @JsonProperty("isSat")
    @PropertyName("isSat")
    public Boolean isSat = false;
    @JsonProperty("commissionByType")
    @PropertyName("commissionByType")
    public CommissionByType commissionByType;
    @JsonProperty("wheelOfFortune")
    @PropertyName("wheelOfFortune")
    public WheelOfFortune wheelOfFortune = new WheelOfFortune();

    @JsonProperty("isOnlyNewCustomer")
    @PropertyName("isOnlyNewCustomer")
    public Boolean getIsOnlyNewCustomer() {
        return isOnlyNewCustomer;
    }

    @JsonProperty("isOnlyNewCustomer")
    @PropertyName("isOnlyNewCustomer")
    public void setIsOnlyNewCustomer(Boolean isOnlyNewCustomer) {
        this.isOnlyNewCustomer = isOnlyNewCustomer;
    }

    @JsonProperty("startDate")
    @PropertyName("startDate")
    public Date getStartDate() {
        // Returns the stored Date object itself; changing it through the caller moves this game's
        // start and changes its hashCode.
        return startDate;
    }

    @JsonProperty("startDate")
    @PropertyName("startDate")
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    @JsonProperty("endDate")
    @PropertyName("endDate")
    public Date getEndDate() {
        return endDate;
    }

    @JsonProperty("endDate")
    @PropertyName("endDate")
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    @JsonProperty("isSun")
    @PropertyName("isSun")
    public Boolean getIsSun() {
        return isSun;
    }

    @JsonProperty("isSun")
    @PropertyName("isSun")
    public void setIsSun(Boolean isSun) {
        this.isSun = isSun;
    }

    @JsonProperty("isMon")
    @PropertyName("isMon")
    public Boolean getIsMon() {
        return isMon;
    }

    @JsonProperty("isMon")
    @PropertyName("isMon")
    public void setIsMon(Boolean isMon) {
        this.isMon = isMon;
    }

    @JsonProperty("isTues")
    @PropertyName("isTues")
    public Boolean getIsTues() {
        return isTues;
    }

    @JsonProperty("isTues")
    @PropertyName("isTues")
    public void setIsTues(Boolean isTues) {
        this.isTues = isTues;
    }

    @JsonProperty("isWed")
    @PropertyName("isWed")
    public Boolean getIsWed() {
        return isWed;
    }

    @JsonProperty("isWed")
    @PropertyName("isWed")
    public void setIsWed(Boolean isWed) {
        this.isWed = isWed;
    }

    @JsonProperty("isThu")
    @PropertyName("isThu")
    public Boolean getIsThu() {
        return isThu;
    }

    @JsonProperty("isThu")
    @PropertyName("isThu")
    public void setIsThu(Boolean isThu) {
        this.isThu = isThu;
    }

    @JsonProperty("isFri")
    @PropertyName("isFri")
    public Boolean getIsFri() {
        return isFri;
    }

    @JsonProperty("isFri")
    @PropertyName("isFri")
    public void setIsFri(Boolean isFri) {
        this.isFri = isFri;
    }

    @JsonProperty("isSat")
    @PropertyName("isSat")
    public Boolean getIsSat() {
        return isSat;
    }

    @JsonProperty("isSat")
    @PropertyName("isSat")
    public void setIsSat(Boolean isSat) {
        this.isSat = isSat;
    }

    @JsonProperty("commissionByType")
    @PropertyName("commissionByType")
    public CommissionByType getCommissionByType() {
        return commissionByType;
    }

    @JsonProperty("commissionByType")
    @PropertyName("commissionByType")
    public void setCommissionByType(CommissionByType commissionByType) {
        this.commissionByType = commissionByType;
    }

    @JsonProperty("wheelOfFortune")
    @PropertyName("wheelOfFortune")
    public WheelOfFortune getWheelOfFortune() {
        // Returns the nested object, not a copy, so edits made through it change this game
        // directly.
        return wheelOfFortune;
    }

    @JsonProperty("wheelOfFortune")
    @PropertyName("wheelOfFortune")
    public void setWheelOfFortune(WheelOfFortune wheelOfFortune) {
        // Keeps the caller's reference, so sharing one WheelOfFortune between games makes edits to
        // it visible in all of them.
        this.wheelOfFortune = wheelOfFortune;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof GameBaseModel) == false) {
            return false;
        }
        GameBaseModel rhs = ((GameBaseModel) other);
        // Dates compare with Date.equals to the millisecond, and wheelOfFortune with its own
        // equals, so equality here is only as strict as that class defines it.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(isOnlyNewCustomer, rhs.isOnlyNewCustomer).append(startDate, rhs.startDate).append(endDate, rhs.endDate).append(isSun, rhs.isSun).append(isMon, rhs.isMon).append(isTues, rhs.isTues).append(isWed, rhs.isWed).append(isThu, rhs.isThu).append(isFri, rhs.isFri).append(isSat, rhs.isSat).append(commissionByType, rhs.commissionByType).append(wheelOfFortune, rhs.wheelOfFortune).isEquals();
    }

    @Override
    public int hashCode() {
        // The hash reads all twelve fields in the same order as equals; a later change to any flag
        // or date leaves an instance already in a HashSet under its old hash.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(isOnlyNewCustomer).append(startDate).append(endDate).append(isSun).append(isMon).append(isTues).append(isWed).append(isThu).append(isFri).append(isSat).append(commissionByType).append(wheelOfFortune).toHashCode();
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).appendSuper(super.toString()).append("isOnlyNewCustomer", isOnlyNewCustomer).append("startDate", startDate).append("endDate", endDate).append("isSun", isSun).append("isMon", isMon).append("isTues", isTues).append("isWed", isWed).append("isThu", isThu).append("isFri", isFri).append("isSat", isSat).append("commissionByType", commissionByType).append("wheelOfFortune", wheelOfFortune).toString();
    }
}
