/*
 * Carries a customer's id, first and last name, phone and email as a flat value object that
 * Jackson and Firestore read and write under identical property names, declared on both the fields
 * and the accessors. Every field starts as an empty string, so a freshly built instance serialises
 * all five keys even though the class is NON_NULL. Equality, hashing and toString take all five
 * fields plus the superclass result.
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
 * Customer summary embedded in queue entries and appointments.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "id",
    "firstName",
    "lastName",
    "phone",
    "email"
})
public class CustomerInfoBaseModel extends NoSqlSubBaseEmptyModel implements Serializable
{

    public static final long serialVersionUID = -7032178406349719331L;
    @JsonProperty("id")
    @PropertyName("id")
    public String id = "";
    @JsonProperty("firstName")
    @PropertyName("firstName")
    public String firstName = "";
    @JsonProperty("lastName")
    @PropertyName("lastName")
    public String lastName = "";
    @JsonProperty("phone")
    @PropertyName("phone")
    public String phone = "";
    @JsonProperty("email")
    @PropertyName("email")
    public String email = "";

    @JsonProperty("id")
    @PropertyName("id")
    public String getId() {
        return id;
    }

    @JsonProperty("id")
    @PropertyName("id")
    public void setId(String id) {
        // Passing null replaces the empty-string default; Jackson then omits id from output, and
        // equals still works because EqualsBuilder treats two nulls as equal.
        this.id = id;
    }

    @JsonProperty("firstName")
    @PropertyName("firstName")
    public String getFirstName() {
        return firstName;
    }

    @JsonProperty("firstName")
    @PropertyName("firstName")
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @JsonProperty("lastName")
    @PropertyName("lastName")
    public String getLastName() {
        return lastName;
    }

    @JsonProperty("lastName")
    @PropertyName("lastName")
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @JsonProperty("phone")
    @PropertyName("phone")
    public String getPhone() {
        return phone;
    }

    @JsonProperty("phone")
    @PropertyName("phone")
    public void setPhone(String phone) {
        // Stored exactly as passed, with no trimming or format check, so "12345" and "12345 " with
        // a trailing space make two otherwise identical customers unequal.
        this.phone = phone;
    }

    @JsonProperty("email")
    @PropertyName("email")
    public String getEmail() {
        return email;
    }

    @JsonProperty("email")
    @PropertyName("email")
    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof CustomerInfoBaseModel) == false) {
            return false;
        }
        CustomerInfoBaseModel rhs = ((CustomerInfoBaseModel) other);
        // The fields listed here must match those in hashCode, so that equal objects keep equal
        // hashes.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(id, rhs.id).append(firstName, rhs.firstName).append(lastName, rhs.lastName).append(phone, rhs.phone).append(email, rhs.email).isEquals();
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder() starts from 17 and multiplies by 37 for each appended value; all
        // fields are mutable, so changing one after the object is used as a HashMap key strands it
        // under its old hash.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(id).append(firstName).append(lastName).append(phone).append(email).toHashCode();
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).appendSuper(super.toString()).append("id", id).append("firstName", firstName).append("lastName", lastName).append("phone", phone).append("email", email).toString();
    }
}
