/*
 * Holds an employee record: first, last, nick and customer-facing names, a removal flag, and a
 * nested EmployeeSalon. Jackson and Firestore map it under annotated names on fields and
 * accessors; the nested object is written as a sub-object and compared through EmployeeSalon's own
 * equals and hashCode. Every field starts non-null, so new instances write all keys despite
 * NON_NULL.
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
 * An employee; the repository keeps those with isRemove false, ordered by nickName.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "firstName",
    "lastName",
    "nickName",
    "customerFacingName",
    "isRemove",
    "employeeSalon"
})
public class EmployeeBaseModel extends NoSqlBaseModel implements Serializable
{

    public static final long serialVersionUID = -2457906300215950763L;
    @JsonProperty("firstName")
    @PropertyName("firstName")
    public String firstName = "";
    @JsonProperty("lastName")
    @PropertyName("lastName")
    public String lastName = "";
    @JsonProperty("nickName")
    @PropertyName("nickName")
    public String nickName = "";
    @JsonProperty("customerFacingName")
    @PropertyName("customerFacingName")
    public String customerFacingName = "";
    @JsonProperty("isRemove")
    @PropertyName("isRemove")
    public Boolean isRemove = false;
    @JsonProperty("employeeSalon")
    @PropertyName("employeeSalon")
    public EmployeeSalon employeeSalon = new EmployeeSalon();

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

    @JsonProperty("nickName")
    @PropertyName("nickName")
    public String getNickName() {
        return nickName;
    }

    @JsonProperty("nickName")
    @PropertyName("nickName")
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @JsonProperty("customerFacingName")
    @PropertyName("customerFacingName")
    public String getCustomerFacingName() {
        return customerFacingName;
    }

    @JsonProperty("customerFacingName")
    @PropertyName("customerFacingName")
    public void setCustomerFacingName(String customerFacingName) {
        this.customerFacingName = customerFacingName;
    }

    @JsonProperty("isRemove")
    @PropertyName("isRemove")
    public Boolean getIsRemove() {
        return isRemove;
    }

    @JsonProperty("isRemove")
    @PropertyName("isRemove")
    public void setIsRemove(Boolean isRemove) {
        // null is accepted and then differs from false in equals; code reading the value as a
        // primitive boolean must check for null first.
        this.isRemove = isRemove;
    }

    @JsonProperty("employeeSalon")
    @PropertyName("employeeSalon")
    public EmployeeSalon getEmployeeSalon() {
        // Returns the nested object itself, not a copy, so setIsUnAssignApptHolder on the result
        // changes this employee and its hashCode.
        return employeeSalon;
    }

    @JsonProperty("employeeSalon")
    @PropertyName("employeeSalon")
    public void setEmployeeSalon(EmployeeSalon employeeSalon) {
        // Stores the caller's reference, so two employees given the same EmployeeSalon share it
        // and a change made through one shows in both.
        this.employeeSalon = employeeSalon;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof EmployeeBaseModel) == false) {
            return false;
        }
        EmployeeBaseModel rhs = ((EmployeeBaseModel) other);
        // employeeSalon is compared with EmployeeSalon.equals, so two employees with identical
        // names and removal flags still differ if their isUnAssignApptHolder values differ.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(firstName, rhs.firstName).append(lastName, rhs.lastName).append(nickName, rhs.nickName).append(customerFacingName, rhs.customerFacingName).append(isRemove, rhs.isRemove).append(employeeSalon, rhs.employeeSalon).isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(firstName).append(lastName).append(nickName).append(customerFacingName).append(isRemove).append(employeeSalon).toHashCode();
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).appendSuper(super.toString()).append("firstName", firstName).append("lastName", lastName).append("nickName", nickName).append("customerFacingName", customerFacingName).append("isRemove", isRemove).append("employeeSalon", employeeSalon).toString();
    }
}
