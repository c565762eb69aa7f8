/*
 * Holds one ticket item as a bean whose six keys are named explicitly for both Jackson and
 * Firestore, and each field starts at a non-null default so that JSON output for a newly created
 * item includes every key.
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
 * One item of a queue ticket.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "ticketItemId",
    "turnLevelId",
    "itemName",
    "regularAmount",
    "bonusAmount",
    "isNotCountTurn"
})
public class ItemDetailBaseModel extends NoSqlSubBaseEmptyModel implements Serializable
{

    // If this value changes, Java serialization can no longer read instances that were written
    // under the old value.
    public static final long serialVersionUID = 3072545929716357117L;
    // The same key string is declared on the field, the getter and the setter, so keep all three
    // identical; they must all refer to one stored key.
    @JsonProperty("ticketItemId")
    @PropertyName("ticketItemId")
    public String ticketItemId = "";
    @JsonProperty("turnLevelId")
    @PropertyName("turnLevelId")
    public String turnLevelId = "";
    @JsonProperty("itemName")
    @PropertyName("itemName")
    public String itemName = "";
    // Amounts are boxed Double, so a setter call or deserialised data can make them null, and
    // NON_NULL then leaves the key out of JSON output instead of writing 0.0.
    @JsonProperty("regularAmount")
    @PropertyName("regularAmount")
    public Double regularAmount = 0.0;
    @JsonProperty("bonusAmount")
    @PropertyName("bonusAmount")
    public Double bonusAmount = 0.0;
    // This is also boxed, so setIsNotCountTurn(null) replaces the false default with null, and the
    // key then disappears from JSON output.
    @JsonProperty("isNotCountTurn")
    @PropertyName("isNotCountTurn")
    public Boolean isNotCountTurn = false;

    @JsonProperty("ticketItemId")
    @PropertyName("ticketItemId")
    public String getTicketItemId() {
        return ticketItemId;
    }

    @JsonProperty("ticketItemId")
    @PropertyName("ticketItemId")
    public void setTicketItemId(String ticketItemId) {
        this.ticketItemId = ticketItemId;
    }

    @JsonProperty("turnLevelId")
    @PropertyName("turnLevelId")
    public String getTurnLevelId() {
        return turnLevelId;
    }

    @JsonProperty("turnLevelId")
    @PropertyName("turnLevelId")
    public void setTurnLevelId(String turnLevelId) {
        this.turnLevelId = turnLevelId;
    }

    @JsonProperty("itemName")
    @PropertyName("itemName")
    public String getItemName() {
        return itemName;
    }

    @JsonProperty("itemName")
    @PropertyName("itemName")
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @JsonProperty("regularAmount")
    @PropertyName("regularAmount")
    public Double getRegularAmount() {
        return regularAmount;
    }

    @JsonProperty("regularAmount")
    @PropertyName("regularAmount")
    public void setRegularAmount(Double regularAmount) {
        this.regularAmount = regularAmount;
    }

    @JsonProperty("bonusAmount")
    @PropertyName("bonusAmount")
    public Double getBonusAmount() {
        return bonusAmount;
    }

    @JsonProperty("bonusAmount")
    @PropertyName("bonusAmount")
    public void setBonusAmount(Double bonusAmount) {
        this.bonusAmount = bonusAmount;
    }

    @JsonProperty("isNotCountTurn")
    @PropertyName("isNotCountTurn")
    public Boolean getIsNotCountTurn() {
        return isNotCountTurn;
    }

    @JsonProperty("isNotCountTurn")
    @PropertyName("isNotCountTurn")
    public void setIsNotCountTurn(Boolean isNotCountTurn) {
        this.isNotCountTurn = isNotCountTurn;
    }

    // Two items are equal only when the superclass comparison agrees and all six fields match.
    // Double fields compare with Double.equals, so 0.0 and -0.0 count as different while two NaN
    // values count as equal.
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof ItemDetailBaseModel) == false) {
            return false;
        }
        ItemDetailBaseModel rhs = ((ItemDetailBaseModel) other);
        return new EqualsBuilder().appendSuper(super.equals(other)).append(ticketItemId, rhs.ticketItemId).append(turnLevelId, rhs.turnLevelId).append(itemName, rhs.itemName).append(regularAmount, rhs.regularAmount).append(bonusAmount, rhs.bonusAmount).append(isNotCountTurn, rhs.isNotCountTurn).isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the superclass hash plus the same six fields that equals compares, so two items
        // that are equal always produce the same hash; a field added to equals must also be added
        // here.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(ticketItemId).append(turnLevelId).append(itemName).append(regularAmount).append(bonusAmount).append(isNotCountTurn).toHashCode();
    }

    @Override
    public String toString() {
        // Puts the superclass text first, then labels each field with its JSON key name.
        return new ToStringBuilder(this).appendSuper(super.toString()).append("ticketItemId", ticketItemId).append("turnLevelId", turnLevelId).append("itemName", itemName).append("regularAmount", regularAmount).append("bonusAmount", bonusAmount).append("isNotCountTurn", isNotCountTurn).toString();
    }
}
