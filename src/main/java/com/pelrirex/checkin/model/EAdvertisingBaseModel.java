/*
 * Describes one advertising video: its URL, an active flag, whether a date window applies, and the
 * window's start and end. Jackson and Firestore read and write it under the names annotated on the
 * fields and accessors, and equals, hashCode and toString combine all five fields with the
 * NoSqlBaseModel result. The class only holds the values; no method here tests a date against the
 * window.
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
 * A commercial video; shown only inside startDate..endDate when useDateRange is set.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "videoUrl",
    "isActive",
    "useDateRange",
    "startDate",
    "endDate"
})
public class EAdvertisingBaseModel extends NoSqlBaseModel implements Serializable
{

    public static final long serialVersionUID = -6317282815004766113L;
    @JsonProperty("videoUrl")
    @PropertyName("videoUrl")
    public String videoUrl = "";
    @JsonProperty("isActive")
    @PropertyName("isActive")
    public Boolean isActive = false;
    @JsonProperty("useDateRange")
    @PropertyName("useDateRange")
    public Boolean useDateRange = false;
    @JsonProperty("startDate")
    @PropertyName("startDate")
    public Date startDate;
    @JsonProperty("endDate")
    @PropertyName("endDate")
    public Date endDate;

    @JsonProperty("videoUrl")
    @PropertyName("videoUrl")
    public String getVideoUrl() {
        return videoUrl;
    }

    @JsonProperty("videoUrl")
    @PropertyName("videoUrl")
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @JsonProperty("isActive")
    @PropertyName("isActive")
    public Boolean getIsActive() {
        return isActive;
    }

    @JsonProperty("isActive")
    @PropertyName("isActive")
    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    @JsonProperty("useDateRange")
    @PropertyName("useDateRange")
    public Boolean getUseDateRange() {
        return useDateRange;
    }

    @JsonProperty("useDateRange")
    @PropertyName("useDateRange")
    public void setUseDateRange(Boolean useDateRange) {
        this.useDateRange = useDateRange;
    }

    @JsonProperty("startDate")
    @PropertyName("startDate")
    public Date getStartDate() {
        // Returns the stored Date object itself, so calling setTime on the result changes this
        // model and its hashCode.
        return startDate;
    }

    @JsonProperty("startDate")
    @PropertyName("startDate")
    public void setStartDate(Date startDate) {
        // Keeps the caller's Date reference, so later changes the caller makes to that Date show
        // up here.
        this.startDate = startDate;
    }

    @JsonProperty("endDate")
    @PropertyName("endDate")
    public Date getEndDate() {
        return endDate;
    }

    @JsonProperty("endDate")
    @PropertyName("endDate")
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof EAdvertisingBaseModel) == false) {
            return false;
        }
        EAdvertisingBaseModel rhs = ((EAdvertisingBaseModel) other);
        // Dates compare with Date.equals, down to the millisecond, so two windows that differ by a
        // few milliseconds are unequal.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(videoUrl, rhs.videoUrl).append(isActive, rhs.isActive).append(useDateRange, rhs.useDateRange).append(startDate, rhs.startDate).append(endDate, rhs.endDate).isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(videoUrl).append(isActive).append(useDateRange).append(startDate).append(endDate).toHashCode();
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).appendSuper(super.toString()).append("videoUrl", videoUrl).append("isActive", isActive).append("useDateRange", useDateRange).append("startDate", startDate).append("endDate", endDate).toString();
    }
}
