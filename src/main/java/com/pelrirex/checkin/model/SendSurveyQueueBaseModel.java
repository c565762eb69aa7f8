/*
 * Holds one queued survey-send record under the same key names for Jackson JSON and Firestore:
 * business, creation and send dates, ticket and waiting-list ids, a sent flag, nested customer
 * info, and schema version and type tags. Every field except customerInfo starts non-null, so a
 * new instance serializes all of them, while customerInfo is left out of JSON until set. equals,
 * hashCode and toString each take the parent's result and then cover the same nine fields.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.firebase.firestore.PropertyName;

import java.io.Serializable;
import java.util.Date;

import javax.validation.Valid;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * NON_NULL drops any null field from JSON output, such as a customerInfo never set or an isSent
 * set to null; the order list only fixes where the written keys appear.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "businessDate",
    "createTime",
    "sendTime",
    "ticketId",
    "waitingListId",
    "isSent",
    "customerInfo",
    "schemaVersion",
    "type"
})
public class SendSurveyQueueBaseModel extends NoSqlBaseModel implements Serializable
{

    // Java serialization checks this id, so changing it makes instances serialized earlier fail to
    // load.
    public static final long serialVersionUID = -4870899868162961249L;
    // 0001-01-01 (Julian calendar, UTC) as the "unset" date
    @JsonProperty("businessDate")
    @PropertyName("businessDate")
    public Date businessDate = new Date(-62135769600000L);
    @JsonProperty("createTime")
    @PropertyName("createTime")
    public Date createTime = new Date(-62135769600000L);
    @JsonProperty("sendTime")
    @PropertyName("sendTime")
    public Date sendTime = new Date(-62135769600000L);
    @JsonProperty("ticketId")
    @PropertyName("ticketId")
    public String ticketId = "";
    @JsonProperty("waitingListId")
    @PropertyName("waitingListId")
    public String waitingListId = "";
    @JsonProperty("isSent")
    @PropertyName("isSent")
    public Boolean isSent = false;
    // @Valid makes bean validation go into the nested customer info, so its own constraints are
    // checked when this object is validated.
    @JsonProperty("customerInfo")
    @PropertyName("customerInfo")
    @Valid
    public CustomerInfoBaseModel customerInfo;
    // Version and type tags are filled in on every new instance; the getters and setters for these
    // two override the parent's.
    @JsonProperty("schemaVersion")
    @PropertyName("schemaVersion")
    public String schemaVersion = "1.2.4.4";
    @JsonProperty("type")
    @PropertyName("type")
    public String type = "SendSurveyQueueModel";

    @Override
    public boolean equals(Object other)
    {
        // Identity shortcut; the instanceof test that follows also returns false for null.
        if (other == this) {
            return true;
        }
        if ((other instanceof SendSurveyQueueBaseModel) == false) {
            return false;
        }
        SendSurveyQueueBaseModel rhs = ((SendSurveyQueueBaseModel) other);
        // The parent's fields must match first, then each of the nine fields; EqualsBuilder counts
        // two nulls as equal, and dates match by their millisecond value.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(businessDate, rhs.businessDate).append(schemaVersion, rhs.schemaVersion).append(createTime, rhs.createTime).append(waitingListId, rhs.waitingListId).append(customerInfo, rhs.customerInfo).append(isSent, rhs.isSent).append(type, rhs.type).append(ticketId, rhs.ticketId).append(sendTime, rhs.sendTime).isEquals();
    }

    @JsonProperty("businessDate")
    @PropertyName("businessDate")
    public Date getBusinessDate()
    {
        return businessDate;
    }

    @JsonProperty("createTime")
    @PropertyName("createTime")
    public Date getCreateTime()
    {
        return createTime;
    }

    @JsonProperty("customerInfo")
    @PropertyName("customerInfo")
    public CustomerInfoBaseModel getCustomerInfo()
    {
        return customerInfo;
    }

    @JsonProperty("isSent")
    @PropertyName("isSent")
    public Boolean getIsSent()
    {
        return isSent;
    }

    @Override
    @JsonProperty("schemaVersion")
    @PropertyName("schemaVersion")
    public String getSchemaVersion()
    {
        return schemaVersion;
    }

    @JsonProperty("sendTime")
    @PropertyName("sendTime")
    public Date getSendTime()
    {
        return sendTime;
    }

    @JsonProperty("ticketId")
    @PropertyName("ticketId")
    public String getTicketId()
    {
        return ticketId;
    }

    @Override
    @JsonProperty("type")
    @PropertyName("type")
    public String getType()
    {
        return type;
    }

    @JsonProperty("waitingListId")
    @PropertyName("waitingListId")
    public String getWaitingListId()
    {
        return waitingListId;
    }

    @Override
    public int hashCode()
    {
        // Hashes the same parent result and nine fields as equals, so equal objects hash alike; a
        // field added to one of the two must be added to the other.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(businessDate).append(schemaVersion).append(createTime).append(waitingListId).append(customerInfo).append(isSent).append(type).append(ticketId).append(sendTime).toHashCode();
    }

    @JsonProperty("businessDate")
    @PropertyName("businessDate")
    public void setBusinessDate(Date businessDate)
    {
        // Stores the given Date reference as is, with no null check; a null here leaves
        // businessDate out of JSON.
        this.businessDate = businessDate;
    }

    @JsonProperty("createTime")
    @PropertyName("createTime")
    public void setCreateTime(Date createTime)
    {
        this.createTime = createTime;
    }

    @JsonProperty("customerInfo")
    @PropertyName("customerInfo")
    public void setCustomerInfo(CustomerInfoBaseModel customerInfo)
    {
        this.customerInfo = customerInfo;
    }

    @JsonProperty("isSent")
    @PropertyName("isSent")
    public void setIsSent(Boolean isSent)
    {
        // Accepts null, which makes isSent unequal to false in equals and leaves it out of JSON.
        this.isSent = isSent;
    }

    @Override
    @JsonProperty("schemaVersion")
    @PropertyName("schemaVersion")
    public void setSchemaVersion(String schemaVersion)
    {
        this.schemaVersion = schemaVersion;
    }

    @JsonProperty("sendTime")
    @PropertyName("sendTime")
    public void setSendTime(Date sendTime)
    {
        this.sendTime = sendTime;
    }

    @JsonProperty("ticketId")
    @PropertyName("ticketId")
    public void setTicketId(String ticketId)
    {
        this.ticketId = ticketId;
    }

    @Override
    @JsonProperty("type")
    @PropertyName("type")
    public void setType(String type)
    {
        this.type = type;
    }

    @JsonProperty("waitingListId")
    @PropertyName("waitingListId")
    public void setWaitingListId(String waitingListId)
    {
        this.waitingListId = waitingListId;
    }

    @Override
    public String toString()
    {
        // The parent's string comes first, then the fields in JSON property order.
        return new ToStringBuilder(this).appendSuper(super.toString()).append("businessDate", businessDate).append("createTime", createTime).append("sendTime", sendTime).append("ticketId", ticketId).append("waitingListId", waitingListId).append("isSent", isSent).append("customerInfo", customerInfo).append("schemaVersion", schemaVersion).append("type", type).toString();
    }
}
