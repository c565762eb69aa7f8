/*
 * Holds two on/off flags for a company's waiting list, mapped by Jackson and Firestore under the
 * annotated names. Both flags start false. Equality, hashing and the string form cover both flags
 * plus the base class's state.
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
 * Waiting-list settings of a company (CompanySalon.waitingListSetting).
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "isCheckInIssuePointSurvey",
    "isSmsEmployeeCheckIn"
})
public class WaitingListSetting extends NoSqlSubBaseEmptyModel implements Serializable
{

    // Changing this value makes Java deserialization reject instances that were serialized with
    // the old one.
    public static final long serialVersionUID = -3586914410713922683L;
    // The field is a boxed Boolean, so a setter or a read document can still leave null here, and
    // the class-level NON_NULL rule then makes Jackson omit the key from its JSON.
    @JsonProperty("isCheckInIssuePointSurvey")
    @PropertyName("isCheckInIssuePointSurvey")
    public Boolean isCheckInIssuePointSurvey = false;
    @JsonProperty("isSmsEmployeeCheckIn")
    @PropertyName("isSmsEmployeeCheckIn")
    public Boolean isSmsEmployeeCheckIn = false;

    // Returns the field as stored, so callers must allow for null as well as true and false.
    @JsonProperty("isCheckInIssuePointSurvey")
    @PropertyName("isCheckInIssuePointSurvey")
    public Boolean getIsCheckInIssuePointSurvey() {
        return isCheckInIssuePointSurvey;
    }

    @JsonProperty("isCheckInIssuePointSurvey")
    @PropertyName("isCheckInIssuePointSurvey")
    public void setIsCheckInIssuePointSurvey(Boolean isCheckInIssuePointSurvey) {
        this.isCheckInIssuePointSurvey = isCheckInIssuePointSurvey;
    }

    @JsonProperty("isSmsEmployeeCheckIn")
    @PropertyName("isSmsEmployeeCheckIn")
    public Boolean getIsSmsEmployeeCheckIn() {
        return isSmsEmployeeCheckIn;
    }

    @JsonProperty("isSmsEmployeeCheckIn")
    @PropertyName("isSmsEmployeeCheckIn")
    public void setIsSmsEmployeeCheckIn(Boolean isSmsEmployeeCheckIn) {
        this.isSmsEmployeeCheckIn = isSmsEmployeeCheckIn;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof WaitingListSetting) == false) {
            return false;
        }
        WaitingListSetting rhs = ((WaitingListSetting) other);
        // EqualsBuilder compares each Boolean with equals after an identity check, so two nulls
        // match but null and false do not.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(isCheckInIssuePointSurvey, rhs.isCheckInIssuePointSurvey).append(isSmsEmployeeCheckIn, rhs.isSmsEmployeeCheckIn).isEquals();
    }

    @Override
    public int hashCode() {
        // Built from the same fields as equals, in the same order, so equal objects get equal
        // hashes.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(isCheckInIssuePointSurvey).append(isSmsEmployeeCheckIn).toHashCode();
    }

    @Override
    public String toString() {
        // Prints the base class's fields first, then both flags, nulls included.
        return new ToStringBuilder(this).appendSuper(super.toString()).append("isCheckInIssuePointSurvey", isCheckInIssuePointSurvey).append("isSmsEmployeeCheckIn", isSmsEmployeeCheckIn).toString();
    }
}
