/*
 * Holds three yes/no loyalty sign-up switches as a sub-object that Jackson and the Firestore
 * mapper both read and write under the same keys. Each switch is a public Boolean field with an
 * annotated getter and setter, all of them defaulting to false, and NON_NULL omits any switch set
 * to null. Equality, hash and text come from these three flags alone, because the
 * NoSqlSubBaseEmptyModel parent carries no state.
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
 * Loyalty sign-up settings of a company (SharedCompanyBaseModel.loyaltySignUp).
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "isSignUpLoyaltyForNewCust",
    "isAlwaysLoyaltyForCurrentCust",
    "isShowOptInOption"
})
public class LoyaltySignUp extends NoSqlSubBaseEmptyModel implements Serializable
{

    public static final long serialVersionUID = -1297638151052950885L;
    // Boxed so that it can be null; a null value drops the key from the JSON, and unboxing it
    // throws NullPointerException.
    @JsonProperty("isSignUpLoyaltyForNewCust")
    @PropertyName("isSignUpLoyaltyForNewCust")
    public Boolean isSignUpLoyaltyForNewCust = false;
    @JsonProperty("isAlwaysLoyaltyForCurrentCust")
    @PropertyName("isAlwaysLoyaltyForCurrentCust")
    public Boolean isAlwaysLoyaltyForCurrentCust = false;
    @JsonProperty("isShowOptInOption")
    @PropertyName("isShowOptInOption")
    public Boolean isShowOptInOption = false;

    @JsonProperty("isSignUpLoyaltyForNewCust")
    @PropertyName("isSignUpLoyaltyForNewCust")
    public Boolean getIsSignUpLoyaltyForNewCust() {
        return isSignUpLoyaltyForNewCust;
    }

    @JsonProperty("isSignUpLoyaltyForNewCust")
    @PropertyName("isSignUpLoyaltyForNewCust")
    public void setIsSignUpLoyaltyForNewCust(Boolean isSignUpLoyaltyForNewCust) {
        this.isSignUpLoyaltyForNewCust = isSignUpLoyaltyForNewCust;
    }

    @JsonProperty("isAlwaysLoyaltyForCurrentCust")
    @PropertyName("isAlwaysLoyaltyForCurrentCust")
    public Boolean getIsAlwaysLoyaltyForCurrentCust() {
        return isAlwaysLoyaltyForCurrentCust;
    }

    @JsonProperty("isAlwaysLoyaltyForCurrentCust")
    @PropertyName("isAlwaysLoyaltyForCurrentCust")
    public void setIsAlwaysLoyaltyForCurrentCust(Boolean isAlwaysLoyaltyForCurrentCust) {
        this.isAlwaysLoyaltyForCurrentCust = isAlwaysLoyaltyForCurrentCust;
    }

    @JsonProperty("isShowOptInOption")
    @PropertyName("isShowOptInOption")
    public Boolean getIsShowOptInOption() {
        return isShowOptInOption;
    }

    @JsonProperty("isShowOptInOption")
    @PropertyName("isShowOptInOption")
    public void setIsShowOptInOption(Boolean isShowOptInOption) {
        this.isShowOptInOption = isShowOptInOption;
    }

    // super.equals is true for any NoSqlSubBaseEmptyModel, so once the instanceof test passes only
    // the three flags decide; false and null differ, because EqualsBuilder treats a single null
    // side as unequal.
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof LoyaltySignUp) == false) {
            return false;
        }
        LoyaltySignUp rhs = ((LoyaltySignUp) other);
        return new EqualsBuilder().appendSuper(super.equals(other)).append(isSignUpLoyaltyForNewCust, rhs.isSignUpLoyaltyForNewCust).append(isAlwaysLoyaltyForCurrentCust, rhs.isAlwaysLoyaltyForCurrentCust).append(isShowOptInOption, rhs.isShowOptInOption).isEquals();
    }

    @Override
    public int hashCode() {
        // The parent always hashes to 1, so the result is a fixed seed plus the three flags, in
        // the same order that equals checks them.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(isSignUpLoyaltyForNewCust).append(isAlwaysLoyaltyForCurrentCust).append(isShowOptInOption).toHashCode();
    }

    @Override
    public String toString() {
        // The parent's toString is empty and appendSuper adds nothing for it, so the output lists
        // only the three flags.
        return new ToStringBuilder(this).appendSuper(super.toString()).append("isSignUpLoyaltyForNewCust", isSignUpLoyaltyForNewCust).append("isAlwaysLoyaltyForCurrentCust", isAlwaysLoyaltyForCurrentCust).append("isShowOptInOption", isShowOptInOption).toString();
    }
}
