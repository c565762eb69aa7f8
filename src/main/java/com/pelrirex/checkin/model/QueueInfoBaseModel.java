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
 * One ticket of a realtime queue entry (QueueModel) in packed form: summary holds the ticket's
 * "|"-separated fields and details one packed string per item. DtoMakerBl.parseQueueTicketInfo
 * turns it into a QueueTicketInfoBaseModel. Both start non-null, as the parser reads them unchecked.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "summary",
    "details"
})
public class QueueInfoBaseModel extends NoSqlSubBaseEmptyModel implements Serializable
{

    // Changing this breaks Java deserialization of instances serialized with the old value.
    public static final long serialVersionUID = 1718109566130746052L;
    @JsonProperty("summary")
    @PropertyName("summary")
    public String summary = "";
    @JsonProperty("details")
    @PropertyName("details")
    public List<String> details = new ArrayList<>();

    @JsonProperty("summary")
    @PropertyName("summary")
    public String getSummary()
    {
        return summary;
    }

    @JsonProperty("details")
    @PropertyName("details")
    public List<String> getDetails()
    {
        return details;
    }

    // Compares the same fields hashCode uses, plus the base class's state.
    @Override
    public boolean equals(Object other)
    {
        if (other == this) {
            return true;
        }
        if ((other instanceof QueueInfoBaseModel) == false) {
            return false;
        }
        QueueInfoBaseModel rhs = ((QueueInfoBaseModel) other);
        return new EqualsBuilder().appendSuper(super.equals(other)).append(summary, rhs.summary).append(details, rhs.details).isEquals();
    }

    @Override
    public int hashCode()
    {
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(summary).append(details).toHashCode();
    }

    @Override
    public String toString()
    {
        return new ToStringBuilder(this).appendSuper(super.toString()).append("summary", summary).append("details", details).toString();
    }
}
