/*
 * Stores one command document that pairs a profile id and profile type with three Boolean flags
 * and an optional nested DeviceInfoBaseModel. Jackson and Firestore both read and write each value
 * under the same key, through the public field or its accessors. equals, hashCode and toString add
 * all six fields to the NoSqlBaseModel state, and deviceInfo takes part through its own methods.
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
 * Command flags for one station profile (queried by profileId).
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "profileId",
    "profileType",
    "isUpgrade",
    "isMarketing",
    "isSlideShow",
    "deviceInfo"
})
public class CommandBaseModel extends NoSqlBaseModel implements Serializable
{

    public static final long serialVersionUID = 1569021907342170537L;
    @JsonProperty("profileId")
    @PropertyName("profileId")
    public String profileId = "";
    @JsonProperty("profileType")
    @PropertyName("profileType")
    public ProfileType profileType;
    @JsonProperty("isUpgrade")
    @PropertyName("isUpgrade")
    public Boolean isUpgrade = false;
    @JsonProperty("isMarketing")
    @PropertyName("isMarketing")
    public Boolean isMarketing = false;
    @JsonProperty("isSlideShow")
    @PropertyName("isSlideShow")
    public Boolean isSlideShow = false;
    @JsonProperty("deviceInfo")
    @PropertyName("deviceInfo")
    public DeviceInfoBaseModel deviceInfo;

    @JsonProperty("profileId")
    @PropertyName("profileId")
    public String getProfileId() {
        return profileId;
    }

    @JsonProperty("profileId")
    @PropertyName("profileId")
    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    @JsonProperty("profileType")
    @PropertyName("profileType")
    public ProfileType getProfileType() {
        return profileType;
    }

    @JsonProperty("profileType")
    @PropertyName("profileType")
    public void setProfileType(ProfileType profileType) {
        this.profileType = profileType;
    }

    @JsonProperty("isUpgrade")
    @PropertyName("isUpgrade")
    public Boolean getIsUpgrade() {
        return isUpgrade;
    }

    @JsonProperty("isUpgrade")
    @PropertyName("isUpgrade")
    public void setIsUpgrade(Boolean isUpgrade) {
        this.isUpgrade = isUpgrade;
    }

    @JsonProperty("isMarketing")
    @PropertyName("isMarketing")
    public Boolean getIsMarketing() {
        return isMarketing;
    }

    @JsonProperty("isMarketing")
    @PropertyName("isMarketing")
    public void setIsMarketing(Boolean isMarketing) {
        this.isMarketing = isMarketing;
    }

    @JsonProperty("isSlideShow")
    @PropertyName("isSlideShow")
    public Boolean getIsSlideShow() {
        return isSlideShow;
    }

    @JsonProperty("isSlideShow")
    @PropertyName("isSlideShow")
    public void setIsSlideShow(Boolean isSlideShow) {
        this.isSlideShow = isSlideShow;
    }

    @JsonProperty("deviceInfo")
    @PropertyName("deviceInfo")
    public DeviceInfoBaseModel getDeviceInfo() {
        return deviceInfo;
    }

    @JsonProperty("deviceInfo")
    @PropertyName("deviceInfo")
    public void setDeviceInfo(DeviceInfoBaseModel deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof CommandBaseModel) == false) {
            return false;
        }
        CommandBaseModel rhs = ((CommandBaseModel) other);
        // deviceInfo is compared with DeviceInfoBaseModel.equals, so whether two commands are
        // equal depends on that class's own definition; null on both sides counts as equal.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(profileId, rhs.profileId).append(profileType, rhs.profileType).append(isUpgrade, rhs.isUpgrade).append(isMarketing, rhs.isMarketing).append(isSlideShow, rhs.isSlideShow).append(deviceInfo, rhs.deviceInfo).isEquals();
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, so equal commands hash alike; deviceInfo contributes
        // through its own hashCode.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(profileId).append(profileType).append(isUpgrade).append(isMarketing).append(isSlideShow).append(deviceInfo).toHashCode();
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).appendSuper(super.toString()).append("profileId", profileId).append("profileType", profileType).append("isUpgrade", isUpgrade).append("isMarketing", isMarketing).append("isSlideShow", isSlideShow).append("deviceInfo", deviceInfo).toString();
    }
}
