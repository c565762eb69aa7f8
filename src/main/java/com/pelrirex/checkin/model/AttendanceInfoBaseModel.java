/*
 * Carries a single clock-in as a bean bound by Jackson and the Firebase mapper through paired
 * fields and accessors. The string fields default to empty and the clock-in time to null. equals,
 * hashCode and toString cover the base class's fields before these four.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.firebase.firestore.PropertyName;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Clock-in of a technician in the queue.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "id",
    "clockInTime",
    "jobTitle",
    "queueGroupId"
})
public class AttendanceInfoBaseModel extends NoSqlSubBaseEmptyModel implements Serializable
{

    // Fixed for Java serialization; changing it breaks reading earlier serialized instances.
    public static final long serialVersionUID = 7412355874096645023L;
    // Defaults to empty, not null, so the key is always written unless the setter stores null.
    @JsonProperty("id")
    @PropertyName("id")
    public String id = "";
    // Null until set, and omitted from JSON until then. The getter returns the stored Date itself,
    // so calling setTime on it changes this object and its hash.
    @JsonProperty("clockInTime")
    @PropertyName("clockInTime")
    public Date clockInTime;
    @JsonProperty("jobTitle")
    @PropertyName("jobTitle")
    public String jobTitle = "";
    // Empty by default, so an entry with no group still writes an empty string.
    @JsonProperty("queueGroupId")
    @PropertyName("queueGroupId")
    public String queueGroupId = "";

    @JsonProperty("id")
    @PropertyName("id")
    public String getId() {
        return id;
    }

    @JsonProperty("id")
    @PropertyName("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("clockInTime")
    @PropertyName("clockInTime")
    public Date getClockInTime() {
        return clockInTime;
    }

    @JsonProperty("clockInTime")
    @PropertyName("clockInTime")
    public void setClockInTime(Date clockInTime) {
        this.clockInTime = clockInTime;
    }

    @JsonProperty("jobTitle")
    @PropertyName("jobTitle")
    public String getJobTitle() {
        return jobTitle;
    }

    @JsonProperty("jobTitle")
    @PropertyName("jobTitle")
    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    @JsonProperty("queueGroupId")
    @PropertyName("queueGroupId")
    public String getQueueGroupId() {
        return queueGroupId;
    }

    @JsonProperty("queueGroupId")
    @PropertyName("queueGroupId")
    public void setQueueGroupId(String queueGroupId) {
        this.queueGroupId = queueGroupId;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof AttendanceInfoBaseModel) == false) {
            return false;
        }
        AttendanceInfoBaseModel rhs = ((AttendanceInfoBaseModel) other);
        // Dates match when their getTime() values are equal, because Date.equals compares
        // milliseconds.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(id, rhs.id).append(clockInTime, rhs.clockInTime).append(jobTitle, rhs.jobTitle).append(queueGroupId, rhs.queueGroupId).isEquals();
    }

    @Override
    public int hashCode() {
        // Mixes in the same fields as equals, so equal entries hash alike.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(id).append(clockInTime).append(jobTitle).append(queueGroupId).toHashCode();
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).appendSuper(super.toString()).append("id", id).append("clockInTime", clockInTime).append("jobTitle", jobTitle).append("queueGroupId", queueGroupId).toString();
    }
}
