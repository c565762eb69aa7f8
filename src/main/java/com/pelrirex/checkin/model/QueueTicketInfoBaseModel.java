/*
 * Holds one ticket as a flat bean whose fields and setters carry matching @JsonProperty and
 * @PropertyName keys, so Jackson JSON and Firestore's class mapping use the same names. Jackson
 * writes the keys in the @JsonPropertyOrder sequence and skips nulls, so a field cleared through
 * its setter disappears from the output. Only itemDetails has a getter, so code reads the other
 * values from the public fields. Setters replace values without checks. equals, hashCode and
 * toString first apply NoSqlSubBaseEmptyModel's version, then cover all fourteen fields.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.firebase.firestore.PropertyName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.validation.Valid;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A parsed queue ticket (see QueueInfoBaseModel for the packed form), held in
 * QueueBaseModel.getQueueTicketInfo()/getPenaltyTicketInfo(). Null fields are left out of JSON;
 * every field but retentionType starts non-null, and itemDetails is a mutable list.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "order",
    "appointmentId",
    "retentionType",
    "isGoAgain",
    "ticketId",
    "ticketNum",
    "serviceCount",
    "totalSale",
    "regularItemTotal",
    "bonusItemTotal",
    "leftOver",
    "startTime",
    "doneTime",
    "itemDetails"
})
public class QueueTicketInfoBaseModel extends NoSqlSubBaseEmptyModel implements Serializable
{

    // Changing this breaks Java deserialization of instances serialized with the old value.
    public static final long serialVersionUID = 1103155913798754495L;
    // Starting at 0 rather than null means unboxing a fresh instance's value does not throw a
    // NullPointerException.
    @JsonProperty("order")
    @PropertyName("order")
    public Integer order = 0;
    @JsonProperty("appointmentId")
    @PropertyName("appointmentId")
    public String appointmentId = "";
    // While null it is omitted from JSON, and equals treats two null values as equal. Jackson maps
    // a stored string through RetentionType.fromValue, which throws on an unknown name.
    @JsonProperty("retentionType")
    @PropertyName("retentionType")
    public RetentionType retentionType;
    @JsonProperty("isGoAgain")
    @PropertyName("isGoAgain")
    public Boolean isGoAgain = false;
    @JsonProperty("ticketId")
    @PropertyName("ticketId")
    public String ticketId = "";
    @JsonProperty("ticketNum")
    @PropertyName("ticketNum")
    public Integer ticketNum = 0;
    @JsonProperty("serviceCount")
    @PropertyName("serviceCount")
    public Double serviceCount = 0.0;
    // totalSale, regularItemTotal, bonusItemTotal and leftOver are binary doubles, so sums of
    // prices can carry rounding error (0.1 + 0.2 gives 0.30000000000000004), and equals compares
    // them exactly.
    @JsonProperty("totalSale")
    @PropertyName("totalSale")
    public Double totalSale = 0.0;
    @JsonProperty("regularItemTotal")
    @PropertyName("regularItemTotal")
    public Double regularItemTotal = 0.0;
    @JsonProperty("bonusItemTotal")
    @PropertyName("bonusItemTotal")
    public Double bonusItemTotal = 0.0;
    @JsonProperty("leftOver")
    @PropertyName("leftOver")
    public Double leftOver = 0.0;
    // 0001-01-01 (Julian calendar, UTC) as the "unset" date
    @JsonProperty("startTime")
    @PropertyName("startTime")
    public Date startTime = new Date(-62135769600000L);
    // Uses the same sentinel instant as startTime, but each field and each instance builds its own
    // Date, so mutating one does not change the other.
    @JsonProperty("doneTime")
    @PropertyName("doneTime")
    public Date doneTime = new Date(-62135769600000L);
    // @Valid makes a Bean Validation pass descend into each ItemDetailBaseModel in the list. The
    // list is created per instance, so tickets share one only if setItemDetails hands the same
    // list to both.
    @Valid
    @JsonProperty("itemDetails")
    @PropertyName("itemDetails")
    public List<ItemDetailBaseModel> itemDetails = new ArrayList<>();

    // Setters store the argument as given, null included. A null drops the key from JSON output
    // and throws if a caller unboxes it.
    @JsonProperty("order")
    @PropertyName("order")
    public void setOrder(Integer order)
    {
        this.order = order;
    }

    @JsonProperty("appointmentId")
    @PropertyName("appointmentId")
    public void setAppointmentId(String appointmentId)
    {
        this.appointmentId = appointmentId;
    }

    @JsonProperty("retentionType")
    @PropertyName("retentionType")
    public void setRetentionType(RetentionType retentionType)
    {
        this.retentionType = retentionType;
    }

    @JsonProperty("isGoAgain")
    @PropertyName("isGoAgain")
    public void setIsGoAgain(Boolean isGoAgain)
    {
        this.isGoAgain = isGoAgain;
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

    @JsonProperty("serviceCount")
    @PropertyName("serviceCount")
    public void setServiceCount(Double serviceCount)
    {
        this.serviceCount = serviceCount;
    }

    @JsonProperty("totalSale")
    @PropertyName("totalSale")
    public void setTotalSale(Double totalSale)
    {
        this.totalSale = totalSale;
    }

    @JsonProperty("regularItemTotal")
    @PropertyName("regularItemTotal")
    public void setRegularItemTotal(Double regularItemTotal)
    {
        this.regularItemTotal = regularItemTotal;
    }

    @JsonProperty("bonusItemTotal")
    @PropertyName("bonusItemTotal")
    public void setBonusItemTotal(Double bonusItemTotal)
    {
        this.bonusItemTotal = bonusItemTotal;
    }

    @JsonProperty("leftOver")
    @PropertyName("leftOver")
    public void setLeftOver(Double leftOver)
    {
        this.leftOver = leftOver;
    }

    // Stores the caller's Date object itself, so later changes made through the caller's reference
    // show up in this ticket too.
    @JsonProperty("startTime")
    @PropertyName("startTime")
    public void setStartTime(Date startTime)
    {
        this.startTime = startTime;
    }

    @JsonProperty("doneTime")
    @PropertyName("doneTime")
    public void setDoneTime(Date doneTime)
    {
        this.doneTime = doneTime;
    }

    // Returns the live list, not a copy, so adding to it changes this ticket and its hashCode.
    @JsonProperty("itemDetails")
    @PropertyName("itemDetails")
    public List<ItemDetailBaseModel> getItemDetails()
    {
        return itemDetails;
    }

    // Replaces the list reference. Passing null removes the key from JSON and makes getItemDetails
    // return null.
    @JsonProperty("itemDetails")
    @PropertyName("itemDetails")
    public void setItemDetails(List<ItemDetailBaseModel> itemDetails)
    {
        this.itemDetails = itemDetails;
    }

    // Compares the same fields hashCode uses, plus the base class's state.
    @Override
    public boolean equals(Object other)
    {
        if (other == this) {
            return true;
        }
        // instanceof rejects null and admits subclasses, so equals(null) is false.
        if ((other instanceof QueueTicketInfoBaseModel) == false) {
            return false;
        }
        QueueTicketInfoBaseModel rhs = ((QueueTicketInfoBaseModel) other);
        // EqualsBuilder counts two nulls as equal and one null as unequal, and otherwise calls
        // equals. Doubles compare by bit pattern (0.0 differs from -0.0), Dates by millisecond,
        // and itemDetails element by element in order.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(order, rhs.order).append(appointmentId, rhs.appointmentId).append(retentionType, rhs.retentionType).append(isGoAgain, rhs.isGoAgain).append(ticketId, rhs.ticketId).append(ticketNum, rhs.ticketNum).append(serviceCount, rhs.serviceCount).append(totalSale, rhs.totalSale).append(regularItemTotal, rhs.regularItemTotal).append(bonusItemTotal, rhs.bonusItemTotal).append(leftOver, rhs.leftOver).append(startTime, rhs.startTime).append(doneTime, rhs.doneTime).append(itemDetails, rhs.itemDetails).isEquals();
    }

    @Override
    public int hashCode()
    {
        // Hashes the same fields that equals compares, so equal tickets hash alike. Every field is
        // mutable, so changing one while the ticket is in a HashSet or is a HashMap key leaves it
        // in the wrong bucket.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(order).append(appointmentId).append(retentionType).append(isGoAgain).append(ticketId).append(ticketNum).append(serviceCount).append(totalSale).append(regularItemTotal).append(bonusItemTotal).append(leftOver).append(startTime).append(doneTime).append(itemDetails).toHashCode();
    }

    @Override
    public String toString()
    {
        // Starts with the base class's toString text, then adds name=value pairs in field order.
        // itemDetails prints through each element's own toString.
        return new ToStringBuilder(this).appendSuper(super.toString()).append("order", order).append("appointmentId", appointmentId).append("retentionType", retentionType).append("isGoAgain", isGoAgain).append("ticketId", ticketId).append("ticketNum", ticketNum).append("serviceCount", serviceCount).append("totalSale", totalSale).append("regularItemTotal", regularItemTotal).append("bonusItemTotal", bonusItemTotal).append("leftOver", leftOver).append("startTime", startTime).append("doneTime", doneTime).append("itemDetails", itemDetails).toString();
    }
}
