/*
 * Pairs a restart option with a restart time in a bean bound by Jackson and the Firebase mapper,
 * compared together with the base class's fields.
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
 * Auto-restart settings of a profile: restartPcTime gives the time of day.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "autoRestartPc",
    "restartPcTime"
})
public class AutoScheduler extends NoSqlSubBaseEmptyModel implements Serializable
{

    // Fixed for Java serialization; changing it breaks reading earlier serialized instances.
    public static final long serialVersionUID = -8047519560318390901L;
    // Starts as RestartOption.NONE rather than null, so the key is written even on a fresh
    // instance.
    @JsonProperty("autoRestartPc")
    @PropertyName("autoRestartPc")
    public RestartOption autoRestartPc = RestartOption.NONE;
    // Null until set and then omitted. A full Date is stored, so two values with the same clock
    // time but different day parts are unequal in equals.
    @JsonProperty("restartPcTime")
    @PropertyName("restartPcTime")
    public Date restartPcTime;

    @JsonProperty("autoRestartPc")
    @PropertyName("autoRestartPc")
    public RestartOption getAutoRestartPc() {
        return autoRestartPc;
    }

    @JsonProperty("autoRestartPc")
    @PropertyName("autoRestartPc")
    public void setAutoRestartPc(RestartOption autoRestartPc) {
        this.autoRestartPc = autoRestartPc;
    }

    @JsonProperty("restartPcTime")
    @PropertyName("restartPcTime")
    public Date getRestartPcTime() {
        return restartPcTime;
    }

    @JsonProperty("restartPcTime")
    @PropertyName("restartPcTime")
    public void setRestartPcTime(Date restartPcTime) {
        this.restartPcTime = restartPcTime;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof AutoScheduler) == false) {
            return false;
        }
        AutoScheduler rhs = ((AutoScheduler) other);
        // Both the option and the full Date must match after the base fields do.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(autoRestartPc, rhs.autoRestartPc).append(restartPcTime, rhs.restartPcTime).isEquals();
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal schedulers hash alike.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(autoRestartPc).append(restartPcTime).toHashCode();
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).appendSuper(super.toString()).append("autoRestartPc", autoRestartPc).append("restartPcTime", restartPcTime).toString();
    }
}
