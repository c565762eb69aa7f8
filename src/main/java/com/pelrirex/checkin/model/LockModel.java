/*
 * Holds a realtime-database lock record made of a lock flag and a station number, which start out
 * as false and 0.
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
 * A lock held by a station, at <uid>/LockModel/<id> in the realtime database.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "isLock",
    "stationNum"
})
public class LockModel extends NoSqlRTBaseModel implements Serializable
{

    // Java serialization rejects stored instances whose serialVersionUID differs from this one.
    public static final long serialVersionUID = -3930436187424566071L;
    // Because this is a boxed Boolean, it can also hold null after setIsLock(null), and NON_NULL
    // then leaves the key out of JSON output.
    @JsonProperty("isLock")
    @PropertyName("isLock")
    public Boolean isLock = false;
    // The default of 0 is written like any other station number, and nothing in this class tells
    // it apart from a real station.
    @JsonProperty("stationNum")
    @PropertyName("stationNum")
    public Integer stationNum = 0;

    @JsonProperty("isLock")
    @PropertyName("isLock")
    public Boolean getIsLock() {
        return isLock;
    }

    @JsonProperty("isLock")
    @PropertyName("isLock")
    public void setIsLock(Boolean isLock) {
        this.isLock = isLock;
    }

    @JsonProperty("stationNum")
    @PropertyName("stationNum")
    public Integer getStationNum() {
        return stationNum;
    }

    @JsonProperty("stationNum")
    @PropertyName("stationNum")
    public void setStationNum(Integer stationNum) {
        this.stationNum = stationNum;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof LockModel) == false) {
            return false;
        }
        LockModel rhs = ((LockModel) other);
        // A lock equals another only when the superclass check passes and both the flag and the
        // station match. For example, isLock true at station 3 is not equal to isLock true at
        // station 4.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(isLock, rhs.isLock).append(stationNum, rhs.stationNum).isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal locks share a hash.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(isLock).append(stationNum).toHashCode();
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).appendSuper(super.toString()).append("isLock", isLock).append("stationNum", stationNum).toString();
    }
}
