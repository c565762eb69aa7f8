/*
 * Maps one company document onto eight public fields, two plain strings and six typed values, that
 * Jackson and Firestore fill by their annotated names. Only selectTechSort has a setter. The
 * others are reached through getters that return the live nested objects. @Valid on the five
 * nested models makes a Bean Validation pass descend into each non-null one. equals, hashCode and
 * toString first apply the base class's version, then call the nested values' own implementations.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.firebase.firestore.PropertyName;

import java.io.Serializable;

import javax.validation.Valid;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The company (collection "SharedCompanyModel"): store logo and phone, the salon settings, the wheel
 * game and the loyalty rules. The sub-objects come from the stored document and stay null until
 * then (RuleBl checks getGame() for null); LookUpCompany fills a missing selectTechSort.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "checkInStoreImage",
    "phone",
    "selectTechSort",
    "companySalon",
    "game",
    "loyaltyIssuance",
    "loyaltyRedemption",
    "loyaltySignUp"
})
public class SharedCompanyBaseModel extends NoSqlBaseModel implements Serializable
{

    // Changing this breaks Java deserialization of instances serialized with the old value.
    public static final long serialVersionUID = -3981928332184980767L;
    // Starts empty rather than null, so it appears in JSON output until a document sets it to
    // null.
    @JsonProperty("checkInStoreImage")
    @PropertyName("checkInStoreImage")
    public String checkInStoreImage = "";
    @JsonProperty("phone")
    @PropertyName("phone")
    public String phone = "";
    // No default, so it is absent from JSON until the stored document or setSelectTechSort
    // provides a value.
    @JsonProperty("selectTechSort")
    @PropertyName("selectTechSort")
    public SelectTechSort selectTechSort;
    @Valid
    @JsonProperty("companySalon")
    @PropertyName("companySalon")
    public CompanySalon companySalon;
    @Valid
    @JsonProperty("game")
    @PropertyName("game")
    public GameBaseModel game;
    @Valid
    @JsonProperty("loyaltyIssuance")
    @PropertyName("loyaltyIssuance")
    public LoyaltyIssuanceBaseModel loyaltyIssuance;
    // When built from a document, any number the sub-object lacks keeps RedemptionBaseModel's zero
    // default, while its redemptionType can still be null.
    @Valid
    @JsonProperty("loyaltyRedemption")
    @PropertyName("loyaltyRedemption")
    public RedemptionBaseModel loyaltyRedemption;
    @Valid
    @JsonProperty("loyaltySignUp")
    @PropertyName("loyaltySignUp")
    public LoyaltySignUp loyaltySignUp;

    @JsonProperty("checkInStoreImage")
    @PropertyName("checkInStoreImage")
    public String getCheckInStoreImage()
    {
        return checkInStoreImage;
    }

    @JsonProperty("phone")
    @PropertyName("phone")
    public String getPhone()
    {
        return phone;
    }

    @JsonProperty("selectTechSort")
    @PropertyName("selectTechSort")
    public SelectTechSort getSelectTechSort()
    {
        return selectTechSort;
    }

    // Accepts null, which makes getSelectTechSort return null again and drops the key from JSON.
    @JsonProperty("selectTechSort")
    @PropertyName("selectTechSort")
    public void setSelectTechSort(SelectTechSort selectTechSort)
    {
        this.selectTechSort = selectTechSort;
    }

    @JsonProperty("companySalon")
    @PropertyName("companySalon")
    public CompanySalon getCompanySalon()
    {
        return companySalon;
    }

    // Returns the nested object itself, so changes made through it alter this company's equals and
    // hashCode results.
    @JsonProperty("game")
    @PropertyName("game")
    public GameBaseModel getGame()
    {
        return game;
    }

    @JsonProperty("loyaltyIssuance")
    @PropertyName("loyaltyIssuance")
    public LoyaltyIssuanceBaseModel getLoyaltyIssuance()
    {
        return loyaltyIssuance;
    }

    @JsonProperty("loyaltyRedemption")
    @PropertyName("loyaltyRedemption")
    public RedemptionBaseModel getLoyaltyRedemption()
    {
        return loyaltyRedemption;
    }

    @JsonProperty("loyaltySignUp")
    @PropertyName("loyaltySignUp")
    public LoyaltySignUp getLoyaltySignUp()
    {
        return loyaltySignUp;
    }

    // Compares the same fields hashCode uses, plus the base class's state.
    @Override
    public boolean equals(Object other)
    {
        if (other == this) {
            return true;
        }
        if ((other instanceof SharedCompanyBaseModel) == false) {
            return false;
        }
        SharedCompanyBaseModel rhs = ((SharedCompanyBaseModel) other);
        // Two companies differ if any game or loyalty setting differs, and a null sub-object
        // equals only another null.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(checkInStoreImage, rhs.checkInStoreImage).append(phone, rhs.phone).append(selectTechSort, rhs.selectTechSort).append(companySalon, rhs.companySalon).append(game, rhs.game).append(loyaltyIssuance, rhs.loyaltyIssuance).append(loyaltyRedemption, rhs.loyaltyRedemption).append(loyaltySignUp, rhs.loyaltySignUp).isEquals();
    }

    @Override
    public int hashCode()
    {
        // Hashing reaches into every nested model, so the hash changes when any of them is
        // mutated.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(checkInStoreImage).append(phone).append(selectTechSort).append(companySalon).append(game).append(loyaltyIssuance).append(loyaltyRedemption).append(loyaltySignUp).toHashCode();
    }

    @Override
    public String toString()
    {
        // Includes the full game and loyalty settings, printed by the nested models' own toString.
        return new ToStringBuilder(this).appendSuper(super.toString()).append("checkInStoreImage", checkInStoreImage).append("phone", phone).append("selectTechSort", selectTechSort).append("companySalon", companySalon).append("game", game).append("loyaltyIssuance", loyaltyIssuance).append("loyaltyRedemption", loyaltyRedemption).append("loyaltySignUp", loyaltySignUp).toString();
    }
}
