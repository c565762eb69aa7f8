/*
 * Holds one queue entry in compact form: a queue group id, a turn-level id, a working flag, a
 * numeric business date, one info string and two lists of QueueInfoBaseModel tickets. Each value
 * is a public field with a getter and no setter, so Jackson and Firestore fill the fields directly
 * when reading. equals, hashCode and toString fold in the NoSqlRTBaseModel state and then cover
 * every field.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.firebase.firestore.PropertyName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A technician's queue entry in the realtime database (node <uid>/QueueModel/<id>; the class name is
 * part of the path). info and the ticket lists are packed "|"-separated strings that
 * DtoMakerBl.makeQueueBaseModel unpacks into a QueueBaseModel. Like the other realtime models, the
 * business date is kept as epoch milliseconds in a Double. The lists start empty, never null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "queueGroupId",
    "turnLevelId",
    "isWorking",
    "businessDateNum",
    "info",
    "queueTicketInfo",
    "penaltyTicketInfo"
})
public class QueueModel extends NoSqlRTBaseModel implements Serializable
{

    // Changing this breaks Java deserialization of instances serialized with the old value.
    public static final long serialVersionUID = -1425826460183074111L;
    // Starts as an empty string, so a fresh entry still writes the key under NON_NULL.
    @JsonProperty("queueGroupId")
    @PropertyName("queueGroupId")
    public String queueGroupId = "";
    @JsonProperty("turnLevelId")
    @PropertyName("turnLevelId")
    public String turnLevelId = "";
    @JsonProperty("isWorking")
    @PropertyName("isWorking")
    public Boolean isWorking = false;
    // This is a Double, not a Date, and it starts at 0.0 rather than null. It is compared with
    // Double.equals, so 0.0 and -0.0 differ.
    @JsonProperty("businessDateNum")
    @PropertyName("businessDateNum")
    public Double businessDateNum = 0.0;
    // Starts empty, not null, and stays non-null unless a document with an explicit null is read
    // into it.
    @JsonProperty("info")
    @PropertyName("info")
    public String info = "";
    // Both lists start empty and mutable, and @Valid makes Bean Validation check each
    // QueueInfoBaseModel inside them.
    @Valid
    @JsonProperty("queueTicketInfo")
    @PropertyName("queueTicketInfo")
    public List<QueueInfoBaseModel> queueTicketInfo = new ArrayList<>();
    @Valid
    @JsonProperty("penaltyTicketInfo")
    @PropertyName("penaltyTicketInfo")
    public List<QueueInfoBaseModel> penaltyTicketInfo = new ArrayList<>();

    @JsonProperty("queueGroupId")
    @PropertyName("queueGroupId")
    public String getQueueGroupId()
    {
        return queueGroupId;
    }

    @JsonProperty("turnLevelId")
    @PropertyName("turnLevelId")
    public String getTurnLevelId()
    {
        return turnLevelId;
    }

    @JsonProperty("isWorking")
    @PropertyName("isWorking")
    public Boolean getIsWorking()
    {
        return isWorking;
    }

    @JsonProperty("businessDateNum")
    @PropertyName("businessDateNum")
    public Double getBusinessDateNum()
    {
        return businessDateNum;
    }

    @JsonProperty("info")
    @PropertyName("info")
    public String getInfo()
    {
        return info;
    }

    @JsonProperty("queueTicketInfo")
    @PropertyName("queueTicketInfo")
    public List<QueueInfoBaseModel> getQueueTicketInfo()
    {
        // Returns the live list, so adding to it changes this entry and its hash code.
        return queueTicketInfo;
    }

    @JsonProperty("penaltyTicketInfo")
    @PropertyName("penaltyTicketInfo")
    public List<QueueInfoBaseModel> getPenaltyTicketInfo()
    {
        return penaltyTicketInfo;
    }

    // Compares the same fields hashCode uses, plus the base class's state.
    @Override
    public boolean equals(Object other)
    {
        if (other == this) {
            return true;
        }
        if ((other instanceof QueueModel) == false) {
            return false;
        }
        QueueModel rhs = ((QueueModel) other);
        // EqualsBuilder stops at the first differing pair; the lists are compared in order, ticket
        // by ticket, using QueueInfoBaseModel's equals.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(queueGroupId, rhs.queueGroupId).append(turnLevelId, rhs.turnLevelId).append(isWorking, rhs.isWorking).append(businessDateNum, rhs.businessDateNum).append(info, rhs.info).append(queueTicketInfo, rhs.queueTicketInfo).append(penaltyTicketInfo, rhs.penaltyTicketInfo).isEquals();
    }

    @Override
    public int hashCode()
    {
        // Uses the same fields as equals, so equal entries share a hash.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(queueGroupId).append(turnLevelId).append(isWorking).append(businessDateNum).append(info).append(queueTicketInfo).append(penaltyTicketInfo).toHashCode();
    }

    @Override
    public String toString()
    {
        return new ToStringBuilder(this).appendSuper(super.toString()).append("queueGroupId", queueGroupId).append("turnLevelId", turnLevelId).append("isWorking", isWorking).append("businessDateNum", businessDateNum).append("info", info).append("queueTicketInfo", queueTicketInfo).append("penaltyTicketInfo", penaltyTicketInfo).toString();
    }
}
