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
 * The shared wait-number counter of a channel in the realtime database (node
 * <uid>/WaitingListCounterModel/<channel>; the class name is part of the path). MiscRepository
 * raises ticketNum by one in a transaction for every new check-in.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "ticketNum"
})
public class WaitingListCounterModel extends NoSqlRTBaseModel implements Serializable
{

    // Changing this breaks Java deserialization of instances serialized with the old value.
    public static final long serialVersionUID = 917541102959314697L;
    @JsonProperty("ticketNum")
    @PropertyName("ticketNum")
    public Integer ticketNum = 0;

    @JsonProperty("ticketNum")
    @PropertyName("ticketNum")
    public Integer getTicketNum()
    {
        return ticketNum;
    }

    @JsonProperty("ticketNum")
    @PropertyName("ticketNum")
    public void setTicketNum(Integer ticketNum)
    {
        this.ticketNum = ticketNum;
    }

    // Compares the same fields hashCode uses, plus the base class's state.
    @Override
    public boolean equals(Object other)
    {
        if (other == this) {
            return true;
        }
        if ((other instanceof WaitingListCounterModel) == false) {
            return false;
        }
        WaitingListCounterModel rhs = ((WaitingListCounterModel) other);
        return new EqualsBuilder().appendSuper(super.equals(other)).append(ticketNum, rhs.ticketNum).isEquals();
    }

    @Override
    public int hashCode()
    {
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(ticketNum).toHashCode();
    }

    @Override
    public String toString()
    {
        return new ToStringBuilder(this).appendSuper(super.toString()).append("ticketNum", ticketNum).toString();
    }
}
