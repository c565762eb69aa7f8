/*
 * Records a station's local IP address, a rooted flag, and the app version name and code as a
 * value object that Jackson and Firestore map under the same names on fields and accessors. All
 * four fields start non-null, so a new instance serialises every key despite NON_NULL. equals,
 * hashCode and toString include all four fields after the superclass's contribution.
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
 * Device and app version reported by a station.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "localIp",
    "isRooted",
    "versionName",
    "versionCode"
})
public class DeviceInfoBaseModel extends NoSqlSubBaseEmptyModel implements Serializable
{

    public static final long serialVersionUID = 8873093431370470961L;
    @JsonProperty("localIp")
    @PropertyName("localIp")
    public String localIp = "";
    @JsonProperty("isRooted")
    @PropertyName("isRooted")
    public Boolean isRooted = false;
    @JsonProperty("versionName")
    @PropertyName("versionName")
    public String versionName = "";
    @JsonProperty("versionCode")
    @PropertyName("versionCode")
    public String versionCode = "";

    @JsonProperty("localIp")
    @PropertyName("localIp")
    public String getLocalIp() {
        // The address is kept as text with no format check, so two spellings of one address are
        // unequal.
        return localIp;
    }

    @JsonProperty("localIp")
    @PropertyName("localIp")
    public void setLocalIp(String localIp) {
        this.localIp = localIp;
    }

    @JsonProperty("isRooted")
    @PropertyName("isRooted")
    public Boolean getIsRooted() {
        return isRooted;
    }

    @JsonProperty("isRooted")
    @PropertyName("isRooted")
    public void setIsRooted(Boolean isRooted) {
        this.isRooted = isRooted;
    }

    @JsonProperty("versionName")
    @PropertyName("versionName")
    public String getVersionName() {
        return versionName;
    }

    @JsonProperty("versionName")
    @PropertyName("versionName")
    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @JsonProperty("versionCode")
    @PropertyName("versionCode")
    public String getVersionCode() {
        return versionCode;
    }

    @JsonProperty("versionCode")
    @PropertyName("versionCode")
    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof DeviceInfoBaseModel) == false) {
            return false;
        }
        DeviceInfoBaseModel rhs = ((DeviceInfoBaseModel) other);
        // Two reports from the same device differ here as soon as any one of localIp, isRooted,
        // versionName or versionCode changes.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(localIp, rhs.localIp).append(isRooted, rhs.isRooted).append(versionName, rhs.versionName).append(versionCode, rhs.versionCode).isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(localIp).append(isRooted).append(versionName).append(versionCode).toHashCode();
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).appendSuper(super.toString()).append("localIp", localIp).append("isRooted", isRooted).append("versionName", versionName).append("versionCode", versionCode).toString();
    }
}
