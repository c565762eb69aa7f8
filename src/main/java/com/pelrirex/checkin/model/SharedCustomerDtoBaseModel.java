/*
 * Holds the storable, flattened form of a customer: a few contact and status fields kept as plain
 * properties, next to one string for the whole customer and a list of strings for its kits. The
 * fields are public, and their accessors carry matching Jackson and Firestore names. Every field
 * starts non-null, so the NON_NULL rule keeps all keys in place until a setter stores null.
 * equals, hashCode and toString cover the same ten fields in the same order, after the
 * NoSqlBaseModel part.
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
 * The stored form of a customer (collection "SharedCustomerDtoModel"): the searchable fields
 * (cellPhone, firstName, isActive are queried) plus the whole SharedCustomerBaseModel packed into
 * customerItem and one packed string per kit (see DtoMakerBl). kits starts empty and mutable.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "cellPhone",
    "otherPhone",
    "email",
    "firstName",
    "lastName",
    "fullName",
    "isActive",
    "isUndeliverable",
    "customerItem",
    "kits"
})
public class SharedCustomerDtoBaseModel extends NoSqlBaseModel implements Serializable
{

    // Changing this breaks Java deserialization of instances serialized with the old value.
    public static final long serialVersionUID = -2486321319563148109L;
    // The contact and name fields duplicate values also held inside customerItem. Nothing in this
    // class keeps the two in step, so whoever builds the object must set both.
    @JsonProperty("cellPhone")
    @PropertyName("cellPhone")
    public String cellPhone = "";
    @JsonProperty("otherPhone")
    @PropertyName("otherPhone")
    public String otherPhone = "";
    @JsonProperty("email")
    @PropertyName("email")
    public String email = "";
    @JsonProperty("firstName")
    @PropertyName("firstName")
    public String firstName = "";
    @JsonProperty("lastName")
    @PropertyName("lastName")
    public String lastName = "";
    @JsonProperty("fullName")
    @PropertyName("fullName")
    public String fullName = "";
    // Starts true, like the customer's own flag, so an object built without setting it counts as
    // active.
    @JsonProperty("isActive")
    @PropertyName("isActive")
    public Boolean isActive = true;
    @JsonProperty("isUndeliverable")
    @PropertyName("isUndeliverable")
    public Boolean isUndeliverable = false;
    // Holds an empty string until set, not null. This class neither parses nor checks its content.
    @JsonProperty("customerItem")
    @PropertyName("customerItem")
    public String customerItem = "";
    // These are strings, not KitBaseModel objects, with one packed kit per entry. List order is
    // kept and matters to equals.
    @JsonProperty("kits")
    @PropertyName("kits")
    public List<String> kits = new ArrayList<>();

    @JsonProperty("cellPhone")
    @PropertyName("cellPhone")
    public String getCellPhone()
    {
        return cellPhone;
    }

    @JsonProperty("cellPhone")
    @PropertyName("cellPhone")
    public void setCellPhone(String cellPhone)
    {
        this.cellPhone = cellPhone;
    }

    @JsonProperty("otherPhone")
    @PropertyName("otherPhone")
    public void setOtherPhone(String otherPhone)
    {
        this.otherPhone = otherPhone;
    }

    @JsonProperty("email")
    @PropertyName("email")
    public void setEmail(String email)
    {
        this.email = email;
    }

    @JsonProperty("firstName")
    @PropertyName("firstName")
    public String getFirstName()
    {
        return firstName;
    }

    @JsonProperty("firstName")
    @PropertyName("firstName")
    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    @JsonProperty("lastName")
    @PropertyName("lastName")
    public String getLastName()
    {
        return lastName;
    }

    @JsonProperty("lastName")
    @PropertyName("lastName")
    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    @JsonProperty("fullName")
    @PropertyName("fullName")
    public void setFullName(String fullName)
    {
        this.fullName = fullName;
    }

    @JsonProperty("isActive")
    @PropertyName("isActive")
    public void setIsActive(Boolean isActive)
    {
        this.isActive = isActive;
    }

    @JsonProperty("isUndeliverable")
    @PropertyName("isUndeliverable")
    public void setIsUndeliverable(Boolean isUndeliverable)
    {
        this.isUndeliverable = isUndeliverable;
    }

    @JsonProperty("customerItem")
    @PropertyName("customerItem")
    public String getCustomerItem()
    {
        return customerItem;
    }

    @JsonProperty("customerItem")
    @PropertyName("customerItem")
    public void setCustomerItem(String customerItem)
    {
        this.customerItem = customerItem;
    }

    // Returns the live list, so adding entries through it changes this object.
    @JsonProperty("kits")
    @PropertyName("kits")
    public List<String> getKits()
    {
        return kits;
    }

    // Stores the caller's list reference as is, with no copy. A later change the caller makes to
    // that list shows up here.
    @JsonProperty("kits")
    @PropertyName("kits")
    public void setKits(List<String> kits)
    {
        this.kits = kits;
    }

    // Compares the same fields hashCode uses, plus the base class's state.
    @Override
    public boolean equals(Object other)
    {
        if (other == this) {
            return true;
        }
        if ((other instanceof SharedCustomerDtoBaseModel) == false) {
            return false;
        }
        SharedCustomerDtoBaseModel rhs = ((SharedCustomerDtoBaseModel) other);
        // Compares customerItem as a plain string, so two objects holding the same customer packed
        // into different text are not equal.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(cellPhone, rhs.cellPhone).append(otherPhone, rhs.otherPhone).append(email, rhs.email).append(firstName, rhs.firstName).append(lastName, rhs.lastName).append(fullName, rhs.fullName).append(isActive, rhs.isActive).append(isUndeliverable, rhs.isUndeliverable).append(customerItem, rhs.customerItem).append(kits, rhs.kits).isEquals();
    }

    @Override
    public int hashCode()
    {
        // Mixes the same ten fields as equals, in the same order, so equal objects hash alike. A
        // change to a field after the object is used as a hash key moves its hash.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(cellPhone).append(otherPhone).append(email).append(firstName).append(lastName).append(fullName).append(isActive).append(isUndeliverable).append(customerItem).append(kits).toHashCode();
    }

    @Override
    public String toString()
    {
        return new ToStringBuilder(this).appendSuper(super.toString()).append("cellPhone", cellPhone).append("otherPhone", otherPhone).append("email", email).append("firstName", firstName).append("lastName", lastName).append("fullName", fullName).append("isActive", isActive).append("isUndeliverable", isUndeliverable).append("customerItem", customerItem).append("kits", kits).toString();
    }
}
