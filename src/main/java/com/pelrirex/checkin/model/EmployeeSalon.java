/*
 * Wraps one flag, isUnAssignApptHolder, as a nested value object stored inside an employee
 * document. Jackson and Firestore map it under the same name on the field and the accessors, and
 * equals, hashCode and toString are built from that flag and the superclass result.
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
 * Salon settings of an employee (EmployeeBaseModel.employeeSalon).
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "isUnAssignApptHolder"
})
public class EmployeeSalon extends NoSqlSubBaseEmptyModel implements Serializable
{

    public static final long serialVersionUID = 6219850683216270405L;
    @JsonProperty("isUnAssignApptHolder")
    @PropertyName("isUnAssignApptHolder")
    public Boolean isUnAssignApptHolder = false;

    @JsonProperty("isUnAssignApptHolder")
    @PropertyName("isUnAssignApptHolder")
    public Boolean getIsUnAssignApptHolder() {
        return isUnAssignApptHolder;
    }

    @JsonProperty("isUnAssignApptHolder")
    @PropertyName("isUnAssignApptHolder")
    public void setIsUnAssignApptHolder(Boolean isUnAssignApptHolder) {
        // null is accepted; Jackson then omits the key, and equals treats null as different from
        // false.
        this.isUnAssignApptHolder = isUnAssignApptHolder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof EmployeeSalon) == false) {
            return false;
        }
        EmployeeSalon rhs = ((EmployeeSalon) other);
        return new EqualsBuilder().appendSuper(super.equals(other)).append(isUnAssignApptHolder, rhs.isUnAssignApptHolder).isEquals();
    }

    @Override
    public int hashCode() {
        // This hash feeds EmployeeBaseModel.hashCode, so toggling the flag also changes the
        // enclosing employee's hash.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(isUnAssignApptHolder).toHashCode();
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).appendSuper(super.toString()).append("isUnAssignApptHolder", isUnAssignApptHolder).toString();
    }
}
