/*
 * Describes one employee by an id and three name parts, each with a getter and a setter that
 * Jackson and Firestore map under the same property name. NON_NULL only skips nulls, so a new
 * instance writes all four properties as "" until a setter stores null. equals, hashCode and
 * toString cover the same four strings plus whatever the base class adds.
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
 * An employee as embedded in other records (queue, waiting-list items, close user). Every field
 * starts as an empty string.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "id",
    "firstName",
    "lastName",
    "nickName"
})
public class UserInfoBaseModel extends NoSqlSubBaseEmptyModel implements Serializable
{

    // Changing this breaks Java deserialization of instances serialized with the old value.
    public static final long serialVersionUID = -894264980035234593L;
    // Compared by exact string equality in equals, so ids that differ only in case or in
    // surrounding spaces count as different users.
    @JsonProperty("id")
    @PropertyName("id")
    public String id = "";
    @JsonProperty("firstName")
    @PropertyName("firstName")
    public String firstName = "";
    @JsonProperty("lastName")
    @PropertyName("lastName")
    public String lastName = "";
    @JsonProperty("nickName")
    @PropertyName("nickName")
    public String nickName = "";

    // Returns "" rather than null when the id was never set, so a missing id shows up in an
    // emptiness check, not in a null check.
    @JsonProperty("id")
    @PropertyName("id")
    public String getId()
    {
        return id;
    }

    // Accepts null as is. The id property then disappears from JSON output, and equals still works
    // because EqualsBuilder treats two nulls as equal.
    @JsonProperty("id")
    @PropertyName("id")
    public void setId(String id)
    {
        this.id = id;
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

    @JsonProperty("nickName")
    @PropertyName("nickName")
    public String getNickName()
    {
        return nickName;
    }

    @JsonProperty("nickName")
    @PropertyName("nickName")
    public void setNickName(String nickName)
    {
        this.nickName = nickName;
    }

    // Compares the same fields hashCode uses, plus the base class's state.
    @Override
    public boolean equals(Object other)
    {
        if (other == this) {
            return true;
        }
        if ((other instanceof UserInfoBaseModel) == false) {
            return false;
        }
        UserInfoBaseModel rhs = ((UserInfoBaseModel) other);
        // Returns false as soon as the base comparison or any one field differs. Two instances
        // with the same id are still unequal if, for example, nickName is empty on one and set on
        // the other.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(id, rhs.id).append(firstName, rhs.firstName).append(lastName, rhs.lastName).append(nickName, rhs.nickName).isEquals();
    }

    @Override
    public int hashCode()
    {
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(id).append(firstName).append(lastName).append(nickName).toHashCode();
    }

    @Override
    public String toString()
    {
        return new ToStringBuilder(this).appendSuper(super.toString()).append("id", id).append("firstName", firstName).append("lastName", lastName).append("nickName", nickName).toString();
    }
}
