/*
 * Stores one service category as a document: a name, a type, two separate ordering numbers, two
 * flags, a turn value and a list of employee strings. Jackson and Firestore both read and write
 * every value under the same key, through the public field or its getter and setter. equals,
 * hashCode and toString cover all eight fields plus the NoSqlBaseModel state. A field added here
 * must also go into the property order and into all three methods, or equal objects could hash or
 * print differently.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.firebase.firestore.PropertyName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A service category; the repository orders by position, the check-in screen by checkInPos.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "categoryName",
    "categoryType",
    "position",
    "checkInPos",
    "isAddToCheckIn",
    "isSelected",
    "turnValue",
    "allowedEmployees"
})
public class CategoryBaseModel extends NoSqlBaseModel implements Serializable
{

    public static final long serialVersionUID = -4435717617702466405L;
    @JsonProperty("categoryName")
    @PropertyName("categoryName")
    public String categoryName = "";
    @JsonProperty("categoryType")
    @PropertyName("categoryType")
    public CategoryType categoryType;
    @JsonProperty("position")
    @PropertyName("position")
    public Integer position = 0;
    @JsonProperty("checkInPos")
    @PropertyName("checkInPos")
    public Integer checkInPos = 0;
    @JsonProperty("isAddToCheckIn")
    @PropertyName("isAddToCheckIn")
    public Boolean isAddToCheckIn = false;
    @JsonProperty("isSelected")
    @PropertyName("isSelected")
    public Boolean isSelected = false;
    @JsonProperty("turnValue")
    @PropertyName("turnValue")
    public Double turnValue = 0.0;
    @JsonProperty("allowedEmployees")
    @PropertyName("allowedEmployees")
    public List<String> allowedEmployees = new ArrayList<>();

    @JsonProperty("categoryName")
    @PropertyName("categoryName")
    public String getCategoryName() {
        return categoryName;
    }

    @JsonProperty("categoryName")
    @PropertyName("categoryName")
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @JsonProperty("categoryType")
    @PropertyName("categoryType")
    public CategoryType getCategoryType() {
        return categoryType;
    }

    @JsonProperty("categoryType")
    @PropertyName("categoryType")
    public void setCategoryType(CategoryType categoryType) {
        this.categoryType = categoryType;
    }

    @JsonProperty("position")
    @PropertyName("position")
    public Integer getPosition() {
        return position;
    }

    @JsonProperty("position")
    @PropertyName("position")
    public void setPosition(Integer position) {
        this.position = position;
    }

    @JsonProperty("checkInPos")
    @PropertyName("checkInPos")
    public Integer getCheckInPos() {
        return checkInPos;
    }

    @JsonProperty("checkInPos")
    @PropertyName("checkInPos")
    public void setCheckInPos(Integer checkInPos) {
        this.checkInPos = checkInPos;
    }

    @JsonProperty("isAddToCheckIn")
    @PropertyName("isAddToCheckIn")
    public Boolean getIsAddToCheckIn() {
        return isAddToCheckIn;
    }

    @JsonProperty("isAddToCheckIn")
    @PropertyName("isAddToCheckIn")
    public void setIsAddToCheckIn(Boolean isAddToCheckIn) {
        this.isAddToCheckIn = isAddToCheckIn;
    }

    @JsonProperty("isSelected")
    @PropertyName("isSelected")
    public Boolean getIsSelected() {
        return isSelected;
    }

    @JsonProperty("isSelected")
    @PropertyName("isSelected")
    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }

    @JsonProperty("turnValue")
    @PropertyName("turnValue")
    public Double getTurnValue() {
        return turnValue;
    }

    @JsonProperty("turnValue")
    @PropertyName("turnValue")
    public void setTurnValue(Double turnValue) {
        this.turnValue = turnValue;
    }

    @JsonProperty("allowedEmployees")
    @PropertyName("allowedEmployees")
    public List<String> getAllowedEmployees() {
        return allowedEmployees;
    }

    @JsonProperty("allowedEmployees")
    @PropertyName("allowedEmployees")
    public void setAllowedEmployees(List<String> allowedEmployees) {
        this.allowedEmployees = allowedEmployees;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here before any cast or
        // field access.
        if ((other instanceof CategoryBaseModel) == false) {
            return false;
        }
        CategoryBaseModel rhs = ((CategoryBaseModel) other);
        // Lists are compared in order by List.equals, so allowedEmployees ["a","b"] and ["b","a"]
        // make two categories unequal; turnValue uses Double.equals, under which 0.0 and -0.0
        // differ. Once one field differs, EqualsBuilder skips the remaining comparisons.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(categoryName, rhs.categoryName).append(categoryType, rhs.categoryType).append(position, rhs.position).append(checkInPos, rhs.checkInPos).append(isAddToCheckIn, rhs.isAddToCheckIn).append(isSelected, rhs.isSelected).append(turnValue, rhs.turnValue).append(allowedEmployees, rhs.allowedEmployees).isEquals();
    }

    @Override
    public int hashCode() {
        // Appends exactly the fields equals compares, so equal categories get equal hash codes;
        // the order of appends shapes the number, so reordering changes the hash value but not
        // equality.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(categoryName).append(categoryType).append(position).append(checkInPos).append(isAddToCheckIn).append(isSelected).append(turnValue).append(allowedEmployees).toHashCode();
    }

    @Override
    public String toString() {
        // The output starts with the superclass text and then lists every field as name=value,
        // including the whole employee list.
        return new ToStringBuilder(this).appendSuper(super.toString()).append("categoryName", categoryName).append("categoryType", categoryType).append("position", position).append("checkInPos", checkInPos).append("isAddToCheckIn", isAddToCheckIn).append("isSelected", isSelected).append("turnValue", turnValue).append("allowedEmployees", allowedEmployees).toString();
    }
}
