/*
 * Holds settings for each of the seven days from Sunday to Saturday, with each day made of a
 * Boolean flag plus a cash amount and a non-cash amount, both Double. All flags start false and
 * all amounts start at 0.0, so JSON output for a new instance includes every key with those
 * values. Each of the 21 fields carries its key explicitly on the field and on both accessors.
 * equals, hashCode and toString walk the fields in the same Sunday-to-Saturday order as the JSON
 * property order.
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
 * Extra loyalty points per weekday, for cash and non-cash payment.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "isSun",
    "sunCash",
    "sunNonCash",
    "isMon",
    "monCash",
    "monNonCash",
    "isTues",
    "tuesCash",
    "tuesNonCash",
    "isWed",
    "wedCash",
    "wedNonCash",
    "isThurs",
    "thursCash",
    "thursNonCash",
    "isFri",
    "friCash",
    "friNonCash",
    "isSat",
    "satCash",
    "satNonCash"
})
public class LoyaltyIssuanceBaseModel extends NoSqlSubBaseEmptyModel implements Serializable
{

    // If this value changes, Java serialization can no longer read instances that were written
    // under the old value.
    public static final long serialVersionUID = 1853377013458227645L;
    // Each day's flag and its two amounts are separate fields, and nothing in this class links
    // them, so an amount can be non-zero while its day's flag is false.
    @JsonProperty("isSun")
    @PropertyName("isSun")
    public Boolean isSun = false;
    // Amounts are boxed Double with no range check, so negative values and null are stored as
    // given, and a null amount drops its key from JSON output.
    @JsonProperty("sunCash")
    @PropertyName("sunCash")
    public Double sunCash = 0.0;
    @JsonProperty("sunNonCash")
    @PropertyName("sunNonCash")
    public Double sunNonCash = 0.0;
    // Monday follows Sunday, matching the @JsonPropertyOrder list above, which sets the order of
    // the keys in Jackson output.
    @JsonProperty("isMon")
    @PropertyName("isMon")
    public Boolean isMon = false;
    @JsonProperty("monCash")
    @PropertyName("monCash")
    public Double monCash = 0.0;
    @JsonProperty("monNonCash")
    @PropertyName("monNonCash")
    public Double monNonCash = 0.0;
    // Tuesday uses the keys isTues, tuesCash and tuesNonCash, not the three-letter stem used by
    // most other days, so copy these key strings exactly when looking values up by day.
    @JsonProperty("isTues")
    @PropertyName("isTues")
    public Boolean isTues = false;
    @JsonProperty("tuesCash")
    @PropertyName("tuesCash")
    public Double tuesCash = 0.0;
    @JsonProperty("tuesNonCash")
    @PropertyName("tuesNonCash")
    public Double tuesNonCash = 0.0;
    @JsonProperty("isWed")
    @PropertyName("isWed")
    public Boolean isWed = false;
    // For example, a Wednesday with isWed true, wedCash 2.0 and wedNonCash 1.0 is stored as three
    // separate keys: isWed, wedCash and wedNonCash.
    @JsonProperty("wedCash")
    @PropertyName("wedCash")
    public Double wedCash = 0.0;
    @JsonProperty("wedNonCash")
    @PropertyName("wedNonCash")
    public Double wedNonCash = 0.0;
    // Thursday's keys also use a four-letter stem (isThurs, thursCash, thursNonCash), so a key
    // written as "isThu" would not match this field.
    @JsonProperty("isThurs")
    @PropertyName("isThurs")
    public Boolean isThurs = false;
    @JsonProperty("thursCash")
    @PropertyName("thursCash")
    public Double thursCash = 0.0;
    @JsonProperty("thursNonCash")
    @PropertyName("thursNonCash")
    public Double thursNonCash = 0.0;
    @JsonProperty("isFri")
    @PropertyName("isFri")
    public Boolean isFri = false;
    @JsonProperty("friCash")
    @PropertyName("friCash")
    public Double friCash = 0.0;
    @JsonProperty("friNonCash")
    @PropertyName("friNonCash")
    public Double friNonCash = 0.0;
    @JsonProperty("isSat")
    @PropertyName("isSat")
    public Boolean isSat = false;
    @JsonProperty("satCash")
    @PropertyName("satCash")
    public Double satCash = 0.0;
    // This is the last of the 21 fields; a new field must also be added to the property order
    // list, equals, hashCode and toString.
    @JsonProperty("satNonCash")
    @PropertyName("satNonCash")
    public Double satNonCash = 0.0;

    // Getters return the stored object as it is, so a null set through a setter comes back as
    // null, not false or 0.0; unboxing that null into boolean or double throws a
    // NullPointerException.
    @JsonProperty("isSun")
    @PropertyName("isSun")
    public Boolean getIsSun() {
        return isSun;
    }

    // Setters store the argument without any check, and each one changes only its own field, so
    // setting a day's flag to true leaves that day's amounts unchanged.
    @JsonProperty("isSun")
    @PropertyName("isSun")
    public void setIsSun(Boolean isSun) {
        this.isSun = isSun;
    }

    @JsonProperty("sunCash")
    @PropertyName("sunCash")
    public Double getSunCash() {
        return sunCash;
    }

    @JsonProperty("sunCash")
    @PropertyName("sunCash")
    public void setSunCash(Double sunCash) {
        this.sunCash = sunCash;
    }

    @JsonProperty("sunNonCash")
    @PropertyName("sunNonCash")
    public Double getSunNonCash() {
        return sunNonCash;
    }

    @JsonProperty("sunNonCash")
    @PropertyName("sunNonCash")
    public void setSunNonCash(Double sunNonCash) {
        this.sunNonCash = sunNonCash;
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

    @JsonProperty("monCash")
    @PropertyName("monCash")
    public Double getMonCash() {
        return monCash;
    }

    @JsonProperty("monCash")
    @PropertyName("monCash")
    public void setMonCash(Double monCash) {
        this.monCash = monCash;
    }

    @JsonProperty("monNonCash")
    @PropertyName("monNonCash")
    public Double getMonNonCash() {
        return monNonCash;
    }

    @JsonProperty("monNonCash")
    @PropertyName("monNonCash")
    public void setMonNonCash(Double monNonCash) {
        this.monNonCash = monNonCash;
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

    @JsonProperty("tuesCash")
    @PropertyName("tuesCash")
    public Double getTuesCash() {
        return tuesCash;
    }

    @JsonProperty("tuesCash")
    @PropertyName("tuesCash")
    public void setTuesCash(Double tuesCash) {
        this.tuesCash = tuesCash;
    }

    @JsonProperty("tuesNonCash")
    @PropertyName("tuesNonCash")
    public Double getTuesNonCash() {
        return tuesNonCash;
    }

    @JsonProperty("tuesNonCash")
    @PropertyName("tuesNonCash")
    public void setTuesNonCash(Double tuesNonCash) {
        this.tuesNonCash = tuesNonCash;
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

    @JsonProperty("wedCash")
    @PropertyName("wedCash")
    public Double getWedCash() {
        return wedCash;
    }

    @JsonProperty("wedCash")
    @PropertyName("wedCash")
    public void setWedCash(Double wedCash) {
        this.wedCash = wedCash;
    }

    @JsonProperty("wedNonCash")
    @PropertyName("wedNonCash")
    public Double getWedNonCash() {
        return wedNonCash;
    }

    @JsonProperty("wedNonCash")
    @PropertyName("wedNonCash")
    public void setWedNonCash(Double wedNonCash) {
        this.wedNonCash = wedNonCash;
    }

    @JsonProperty("isThurs")
    @PropertyName("isThurs")
    public Boolean getIsThurs() {
        return isThurs;
    }

    @JsonProperty("isThurs")
    @PropertyName("isThurs")
    public void setIsThurs(Boolean isThurs) {
        this.isThurs = isThurs;
    }

    @JsonProperty("thursCash")
    @PropertyName("thursCash")
    public Double getThursCash() {
        return thursCash;
    }

    @JsonProperty("thursCash")
    @PropertyName("thursCash")
    public void setThursCash(Double thursCash) {
        this.thursCash = thursCash;
    }

    @JsonProperty("thursNonCash")
    @PropertyName("thursNonCash")
    public Double getThursNonCash() {
        return thursNonCash;
    }

    @JsonProperty("thursNonCash")
    @PropertyName("thursNonCash")
    public void setThursNonCash(Double thursNonCash) {
        this.thursNonCash = thursNonCash;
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

    @JsonProperty("friCash")
    @PropertyName("friCash")
    public Double getFriCash() {
        return friCash;
    }

    @JsonProperty("friCash")
    @PropertyName("friCash")
    public void setFriCash(Double friCash) {
        this.friCash = friCash;
    }

    @JsonProperty("friNonCash")
    @PropertyName("friNonCash")
    public Double getFriNonCash() {
        return friNonCash;
    }

    @JsonProperty("friNonCash")
    @PropertyName("friNonCash")
    public void setFriNonCash(Double friNonCash) {
        this.friNonCash = friNonCash;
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

    @JsonProperty("satCash")
    @PropertyName("satCash")
    public Double getSatCash() {
        return satCash;
    }

    @JsonProperty("satCash")
    @PropertyName("satCash")
    public void setSatCash(Double satCash) {
        this.satCash = satCash;
    }

    @JsonProperty("satNonCash")
    @PropertyName("satNonCash")
    public Double getSatNonCash() {
        return satNonCash;
    }

    @JsonProperty("satNonCash")
    @PropertyName("satNonCash")
    public void setSatNonCash(Double satNonCash) {
        this.satNonCash = satNonCash;
    }

    // Equality needs the superclass check to pass and all 21 fields to match. For example, two
    // instances that differ only in friNonCash, 5.0 against 5.5, are unequal.
    @Override
    public boolean equals(Object other) {
        // When an instance is compared with itself, this identity check returns at once and skips
        // the field-by-field comparison.
        if (other == this) {
            return true;
        }
        // The instanceof test is false for null, so equals(null) returns false at this step.
        if ((other instanceof LoyaltyIssuanceBaseModel) == false) {
            return false;
        }
        LoyaltyIssuanceBaseModel rhs = ((LoyaltyIssuanceBaseModel) other);
        // EqualsBuilder compares the Double fields with Double.equals, so 0.0 and -0.0 count as
        // different and NaN counts as equal to NaN.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(isSun, rhs.isSun).append(sunCash, rhs.sunCash).append(sunNonCash, rhs.sunNonCash).append(isMon, rhs.isMon).append(monCash, rhs.monCash).append(monNonCash, rhs.monNonCash).append(isTues, rhs.isTues).append(tuesCash, rhs.tuesCash).append(tuesNonCash, rhs.tuesNonCash).append(isWed, rhs.isWed).append(wedCash, rhs.wedCash).append(wedNonCash, rhs.wedNonCash).append(isThurs, rhs.isThurs).append(thursCash, rhs.thursCash).append(thursNonCash, rhs.thursNonCash).append(isFri, rhs.isFri).append(friCash, rhs.friCash).append(friNonCash, rhs.friNonCash).append(isSat, rhs.isSat).append(satCash, rhs.satCash).append(satNonCash, rhs.satNonCash).isEquals();
    }

    @Override
    public int hashCode() {
        // Appends the same 21 fields in the same order as equals, which keeps hashCode consistent
        // with equals; adding a field to one method but not the other breaks that agreement.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(isSun).append(sunCash).append(sunNonCash).append(isMon).append(monCash).append(monNonCash).append(isTues).append(tuesCash).append(tuesNonCash).append(isWed).append(wedCash).append(wedNonCash).append(isThurs).append(thursCash).append(thursNonCash).append(isFri).append(friCash).append(friNonCash).append(isSat).append(satCash).append(satNonCash).toHashCode();
    }

    @Override
    public String toString() {
        // Labels each value with its JSON key, so the text output can be matched against stored
        // documents key by key.
        return new ToStringBuilder(this).appendSuper(super.toString()).append("isSun", isSun).append("sunCash", sunCash).append("sunNonCash", sunNonCash).append("isMon", isMon).append("monCash", monCash).append("monNonCash", monNonCash).append("isTues", isTues).append("tuesCash", tuesCash).append("tuesNonCash", tuesNonCash).append("isWed", isWed).append("wedCash", wedCash).append("wedNonCash", wedNonCash).append("isThurs", isThurs).append("thursCash", thursCash).append("thursNonCash", thursNonCash).append("isFri", isFri).append("friCash", friCash).append("friNonCash", friNonCash).append("isSat", isSat).append("satCash", satCash).append("satNonCash", satNonCash).toString();
    }
}
