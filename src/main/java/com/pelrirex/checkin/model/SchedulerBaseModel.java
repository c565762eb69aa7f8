/*
 * Holds four survey settings from a stored document, extending NoSqlBaseModel like
 * SharedCompanyBaseModel, whereas RedemptionBaseModel and QueueTicketInfoBaseModel extend
 * NoSqlSubBaseEmptyModel. There are getters only, so values come from Jackson or Firestore writing
 * the public fields under their annotated names, and nulls are skipped in JSON output. equals,
 * hashCode and toString combine the base class's result with all four fields.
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
 * The salon's scheduler settings (collection "SchedulerModel"); the check-in uses the survey ones:
 * whether to send a survey, after how many visits, by which channel and how many minutes after the
 * service is done.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "isSendSurvey",
    "sendSurveyAfterVisitCount",
    "sendSurveyMethod",
    "sendSurveyMinutesAfterDone"
})
public class SchedulerBaseModel extends NoSqlBaseModel implements Serializable
{

    // Changing this breaks Java deserialization of instances serialized with the old value.
    public static final long serialVersionUID = 2886584612367869827L;
    // A boxed Boolean defaulting to false. Jackson overwrites it with null when the JSON holds an
    // explicit null, and unboxing that throws.
    @JsonProperty("isSendSurvey")
    @PropertyName("isSendSurvey")
    public Boolean isSendSurvey = false;
    // Defaults to 0, and nothing here enforces a non-negative count.
    @JsonProperty("sendSurveyAfterVisitCount")
    @PropertyName("sendSurveyAfterVisitCount")
    public Integer sendSurveyAfterVisitCount = 0;
    // The only field without a default, so it is null until a document supplies it and is omitted
    // from JSON until then.
    @JsonProperty("sendSurveyMethod")
    @PropertyName("sendSurveyMethod")
    public AutoReminder sendSurveyMethod;
    // Whole minutes as an Integer. Converting to milliseconds in int arithmetic overflows above
    // 35791 minutes: 35791 × 60000 = 2,147,460,000 fits, but 35792 × 60000 = 2,147,520,000 does
    // not.
    @JsonProperty("sendSurveyMinutesAfterDone")
    @PropertyName("sendSurveyMinutesAfterDone")
    public Integer sendSurveyMinutesAfterDone = 0;

    @JsonProperty("isSendSurvey")
    @PropertyName("isSendSurvey")
    public Boolean getIsSendSurvey()
    {
        return isSendSurvey;
    }

    @JsonProperty("sendSurveyAfterVisitCount")
    @PropertyName("sendSurveyAfterVisitCount")
    public Integer getSendSurveyAfterVisitCount()
    {
        return sendSurveyAfterVisitCount;
    }

    @JsonProperty("sendSurveyMethod")
    @PropertyName("sendSurveyMethod")
    public AutoReminder getSendSurveyMethod()
    {
        // May return null, so comparing with == is null-safe but calling a method on the result is
        // not.
        return sendSurveyMethod;
    }

    @JsonProperty("sendSurveyMinutesAfterDone")
    @PropertyName("sendSurveyMinutesAfterDone")
    public Integer getSendSurveyMinutesAfterDone()
    {
        return sendSurveyMinutesAfterDone;
    }

    // Compares the same fields hashCode uses, plus the base class's state.
    @Override
    public boolean equals(Object other)
    {
        if (other == this) {
            return true;
        }
        if ((other instanceof SchedulerBaseModel) == false) {
            return false;
        }
        SchedulerBaseModel rhs = ((SchedulerBaseModel) other);
        // Two null sendSurveyMethod values match, so two unset methods count as equal.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(isSendSurvey, rhs.isSendSurvey).append(sendSurveyAfterVisitCount, rhs.sendSurveyAfterVisitCount).append(sendSurveyMethod, rhs.sendSurveyMethod).append(sendSurveyMinutesAfterDone, rhs.sendSurveyMinutesAfterDone).isEquals();
    }

    @Override
    public int hashCode()
    {
        // Hashes the same four fields as equals, after the base class's hash.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(isSendSurvey).append(sendSurveyAfterVisitCount).append(sendSurveyMethod).append(sendSurveyMinutesAfterDone).toHashCode();
    }

    @Override
    public String toString()
    {
        // Base class text first, then the four survey settings by name.
        return new ToStringBuilder(this).appendSuper(super.toString()).append("isSendSurvey", isSendSurvey).append("sendSurveyAfterVisitCount", sendSurveyAfterVisitCount).append("sendSurveyMethod", sendSurveyMethod).append("sendSurveyMinutesAfterDone", sendSurveyMinutesAfterDone).toString();
    }
}
