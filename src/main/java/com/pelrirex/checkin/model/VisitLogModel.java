/*
 * Holds one visit record as a mapped bean. Jackson and the Firestore PropertyName annotations bind
 * each field and setter to the key named in its annotation. The cust_ticket key is computed from
 * the two ids when written and ignored when read. Equality, hash and text form are built with
 * commons-lang builders over the eight stored fields and the base class's state.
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
 * One customer visit in the realtime database (node <uid>/VisitLogModel/<id>; the class name is part
 * of the path). Dates are kept as "yyyy-MM-dd HH:mm:ss" text plus epoch milliseconds in a Double.
 * cust_ticket ("<customerId>_<ticketId>") is derived from the two ids: VisitLogRepository finds a
 * ticket's earlier visit with orderByChild("cust_ticket").
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "businessDate",
    "businessDateNum",
    "createTime",
    "createTimeNum",
    "customerId",
    "ticketId",
    "ticketNum",
    "isFirstVisit",
    "cust_ticket"
})
public class VisitLogModel extends NoSqlRTBaseModel implements Serializable
{

    // Ties Java serialization to this class's layout; changing it makes previously serialized
    // instances fail to load.
    public static final long serialVersionUID = -113320708951791579L;
    // Starts null, so with NON_NULL it is left out of the JSON until set; the Num fields start at
    // 0.0 and are written even when unset.
    @JsonProperty("businessDate")
    @PropertyName("businessDate")
    public String businessDate;
    // A Double holds whole milliseconds exactly up to 2^53, far above any epoch-millisecond value.
    @JsonProperty("businessDateNum")
    @PropertyName("businessDateNum")
    public Double businessDateNum = 0.0;
    @JsonProperty("createTime")
    @PropertyName("createTime")
    public String createTime;
    @JsonProperty("createTimeNum")
    @PropertyName("createTimeNum")
    public Double createTimeNum = 0.0;
    // Empty rather than null by default, so a fresh instance's cust_ticket is "_" and not
    // "null_null".
    @JsonProperty("customerId")
    @PropertyName("customerId")
    public String customerId = "";
    @JsonProperty("ticketId")
    @PropertyName("ticketId")
    public String ticketId = "";
    // The default 0 is still written, since NON_NULL drops only nulls.
    @JsonProperty("ticketNum")
    @PropertyName("ticketNum")
    public Integer ticketNum = 0;
    // Both annotations pin the key to "isFirstVisit" for the field and its setter alike.
    @JsonProperty("isFirstVisit")
    @PropertyName("isFirstVisit")
    public Boolean isFirstVisit = false;

    // The mappers use these setters when reading; the stored fields have no getters, so Jackson
    // writes them from the public fields.
    @JsonProperty("businessDate")
    @PropertyName("businessDate")
    public void setBusinessDate(String businessDate)
    {
        this.businessDate = businessDate;
    }

    @JsonProperty("businessDateNum")
    @PropertyName("businessDateNum")
    public void setBusinessDateNum(Double businessDateNum)
    {
        this.businessDateNum = businessDateNum;
    }

    @JsonProperty("createTime")
    @PropertyName("createTime")
    public void setCreateTime(String createTime)
    {
        this.createTime = createTime;
    }

    @JsonProperty("createTimeNum")
    @PropertyName("createTimeNum")
    public void setCreateTimeNum(Double createTimeNum)
    {
        this.createTimeNum = createTimeNum;
    }

    @JsonProperty("customerId")
    @PropertyName("customerId")
    public void setCustomerId(String customerId)
    {
        this.customerId = customerId;
    }

    @JsonProperty("ticketId")
    @PropertyName("ticketId")
    public void setTicketId(String ticketId)
    {
        this.ticketId = ticketId;
    }

    @JsonProperty("ticketNum")
    @PropertyName("ticketNum")
    public void setTicketNum(Integer ticketNum)
    {
        this.ticketNum = ticketNum;
    }

    @JsonProperty("isFirstVisit")
    @PropertyName("isFirstVisit")
    public void setIsFirstVisit(Boolean isFirstVisit)
    {
        this.isFirstVisit = isFirstVisit;
    }

    // Always derived from customerId and ticketId, in the form VisitLogRepository queries.
    @JsonProperty("cust_ticket")
    @PropertyName("cust_ticket")
    public String getCust_ticket()
    {
        // For example, customerId "c7" and ticketId "t3" give "c7_t3"; a null id is formatted as
        // "null".
        return String.format("%s_%s", customerId, ticketId);
    }

    // A stored value is not kept: the key follows the two ids it is made of.
    @JsonProperty("cust_ticket")
    @PropertyName("cust_ticket")
    public void setCust_ticket(String cust_ticket)
    {
        // Derived: see getCust_ticket().
    }

    // Compares the same fields hashCode uses, plus the base class's state.
    @Override
    public boolean equals(Object other)
    {
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if ((other instanceof VisitLogModel) == false) {
            return false;
        }
        VisitLogModel rhs = ((VisitLogModel) other);
        // cust_ticket is left out because it depends only on customerId and ticketId, which are
        // compared.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(businessDate, rhs.businessDate).append(businessDateNum, rhs.businessDateNum).append(createTime, rhs.createTime).append(createTimeNum, rhs.createTimeNum).append(customerId, rhs.customerId).append(ticketId, rhs.ticketId).append(ticketNum, rhs.ticketNum).append(isFirstVisit, rhs.isFirstVisit).isEquals();
    }

    @Override
    public int hashCode()
    {
        // Uses the same fields as equals, so equal objects get equal hashes.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(businessDate).append(businessDateNum).append(createTime).append(createTimeNum).append(customerId).append(ticketId).append(ticketNum).append(isFirstVisit).toHashCode();
    }

    @Override
    public String toString()
    {
        // Leaves out cust_ticket, which can be rebuilt from the two ids shown.
        return new ToStringBuilder(this).appendSuper(super.toString()).append("businessDate", businessDate).append("businessDateNum", businessDateNum).append("createTime", createTime).append("createTimeNum", createTimeNum).append("customerId", customerId).append("ticketId", ticketId).append("ticketNum", ticketNum).append("isFirstVisit", isFirstVisit).toString();
    }
}
