/*
 * Describes one loyalty points entry holding customer, ticket, date, time and points data,
 * together with an enum type and a Boolean flag. The eleven fields are mapped by explicit keys for
 * Jackson and Firestore. Ten of them start at non-null defaults, while loyaltyLogType starts as
 * null. Because of NON_NULL, JSON output leaves out loyaltyLogType until it is set. equals,
 * hashCode and toString cover all eleven fields after the superclass part.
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
 * A loyalty points movement, written to the realtime database.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "ECorpCustomerId",
    "cellPhone",
    "ticketId",
    "ticketNum",
    "businessDate",
    "createTime",
    "businessDateNum",
    "createTimeNum",
    "points",
    "loyaltyLogType",
    "isIgnoreCloudFunction"
})
public class LoyaltyLogModel extends NoSqlRTBaseModel implements Serializable
{

    // If this value changes, Java serialization rejects instances that were written under the old
    // value.
    public static final long serialVersionUID = 7290345014285136411L;
    // The stored key is "ECorpCustomerId" with a capital E, while the Java field is
    // eCorpCustomerId. The field, getter and setter annotations must all keep this exact spelling,
    // or documents will not map onto the field.
    @JsonProperty("ECorpCustomerId")
    @PropertyName("ECorpCustomerId")
    public String eCorpCustomerId = "";
    @JsonProperty("cellPhone")
    @PropertyName("cellPhone")
    public String cellPhone = "";
    @JsonProperty("ticketId")
    @PropertyName("ticketId")
    public String ticketId = "";
    // ticketNum is an Integer held next to the String ticketId; both are kept, and equals requires
    // both to match.
    @JsonProperty("ticketNum")
    @PropertyName("ticketNum")
    public Integer ticketNum = 0;
    // The business date and the create time are each stored twice, once as a string and once as a
    // Double. Nothing in this class keeps the two forms in step, so setting businessDate leaves
    // businessDateNum unchanged.
    @JsonProperty("businessDate")
    @PropertyName("businessDate")
    public String businessDate = "";
    @JsonProperty("createTime")
    @PropertyName("createTime")
    public String createTime = "";
    @JsonProperty("businessDateNum")
    @PropertyName("businessDateNum")
    public Double businessDateNum = 0.0;
    @JsonProperty("createTimeNum")
    @PropertyName("createTimeNum")
    public Double createTimeNum = 0.0;
    // Points are a boxed Integer with no sign or range check, so any int value, or null, is stored
    // as given.
    @JsonProperty("points")
    @PropertyName("points")
    public Integer points = 0;
    // This field has no default, so a new entry has a null loyaltyLogType, which NON_NULL leaves
    // out of JSON output; equals treats two null types as equal.
    @JsonProperty("loyaltyLogType")
    @PropertyName("loyaltyLogType")
    public LoyaltyLogType loyaltyLogType;
    // Defaults to false, but like the other boxed fields it can be set to null through its setter.
    @JsonProperty("isIgnoreCloudFunction")
    @PropertyName("isIgnoreCloudFunction")
    public Boolean isIgnoreCloudFunction = false;

    @JsonProperty("ECorpCustomerId")
    @PropertyName("ECorpCustomerId")
    public String getECorpCustomerId() {
        return eCorpCustomerId;
    }

    @JsonProperty("ECorpCustomerId")
    @PropertyName("ECorpCustomerId")
    public void setECorpCustomerId(String eCorpCustomerId) {
        this.eCorpCustomerId = eCorpCustomerId;
    }

    @JsonProperty("cellPhone")
    @PropertyName("cellPhone")
    public String getCellPhone() {
        return cellPhone;
    }

    @JsonProperty("cellPhone")
    @PropertyName("cellPhone")
    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    @JsonProperty("ticketId")
    @PropertyName("ticketId")
    public String getTicketId() {
        return ticketId;
    }

    @JsonProperty("ticketId")
    @PropertyName("ticketId")
    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    @JsonProperty("ticketNum")
    @PropertyName("ticketNum")
    public Integer getTicketNum() {
        return ticketNum;
    }

    @JsonProperty("ticketNum")
    @PropertyName("ticketNum")
    public void setTicketNum(Integer ticketNum) {
        this.ticketNum = ticketNum;
    }

    @JsonProperty("businessDate")
    @PropertyName("businessDate")
    public String getBusinessDate() {
        return businessDate;
    }

    @JsonProperty("businessDate")
    @PropertyName("businessDate")
    public void setBusinessDate(String businessDate) {
        this.businessDate = businessDate;
    }

    @JsonProperty("createTime")
    @PropertyName("createTime")
    public String getCreateTime() {
        return createTime;
    }

    @JsonProperty("createTime")
    @PropertyName("createTime")
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @JsonProperty("businessDateNum")
    @PropertyName("businessDateNum")
    public Double getBusinessDateNum() {
        return businessDateNum;
    }

    @JsonProperty("businessDateNum")
    @PropertyName("businessDateNum")
    public void setBusinessDateNum(Double businessDateNum) {
        this.businessDateNum = businessDateNum;
    }

    @JsonProperty("createTimeNum")
    @PropertyName("createTimeNum")
    public Double getCreateTimeNum() {
        return createTimeNum;
    }

    @JsonProperty("createTimeNum")
    @PropertyName("createTimeNum")
    public void setCreateTimeNum(Double createTimeNum) {
        this.createTimeNum = createTimeNum;
    }

    @JsonProperty("points")
    @PropertyName("points")
    public Integer getPoints() {
        return points;
    }

    @JsonProperty("points")
    @PropertyName("points")
    public void setPoints(Integer points) {
        this.points = points;
    }

    @JsonProperty("loyaltyLogType")
    @PropertyName("loyaltyLogType")
    public LoyaltyLogType getLoyaltyLogType() {
        return loyaltyLogType;
    }

    // Calling setLoyaltyLogType(null) returns the entry to its initial state, with the key left
    // out of JSON output.
    @JsonProperty("loyaltyLogType")
    @PropertyName("loyaltyLogType")
    public void setLoyaltyLogType(LoyaltyLogType loyaltyLogType) {
        this.loyaltyLogType = loyaltyLogType;
    }

    @JsonProperty("isIgnoreCloudFunction")
    @PropertyName("isIgnoreCloudFunction")
    public Boolean getIsIgnoreCloudFunction() {
        return isIgnoreCloudFunction;
    }

    @JsonProperty("isIgnoreCloudFunction")
    @PropertyName("isIgnoreCloudFunction")
    public void setIsIgnoreCloudFunction(Boolean isIgnoreCloudFunction) {
        this.isIgnoreCloudFunction = isIgnoreCloudFunction;
    }

    // Equality needs the superclass check to pass and all eleven fields to match. For example, two
    // entries that are alike except for points of 10 and -10 are unequal.
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof LoyaltyLogModel) == false) {
            return false;
        }
        // businessDateNum and createTimeNum compare with Double.equals, so the values must be
        // exactly equal: 1.0 and 1.0000001 count as different.
        LoyaltyLogModel rhs = ((LoyaltyLogModel) other);
        return new EqualsBuilder().appendSuper(super.equals(other)).append(eCorpCustomerId, rhs.eCorpCustomerId).append(cellPhone, rhs.cellPhone).append(ticketId, rhs.ticketId).append(ticketNum, rhs.ticketNum).append(businessDate, rhs.businessDate).append(createTime, rhs.createTime).append(businessDateNum, rhs.businessDateNum).append(createTimeNum, rhs.createTimeNum).append(points, rhs.points).append(loyaltyLogType, rhs.loyaltyLogType).append(isIgnoreCloudFunction, rhs.isIgnoreCloudFunction).isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields that equals compares, so entries that are equal share a
        // hash.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(eCorpCustomerId).append(cellPhone).append(ticketId).append(ticketNum).append(businessDate).append(createTime).append(businessDateNum).append(createTimeNum).append(points).append(loyaltyLogType).append(isIgnoreCloudFunction).toHashCode();
    }

    @Override
    public String toString() {
        // The eCorpCustomerId value is labelled "ECorpCustomerId", which matches the JSON key
        // rather than the Java field name.
        return new ToStringBuilder(this).appendSuper(super.toString()).append("ECorpCustomerId", eCorpCustomerId).append("cellPhone", cellPhone).append("ticketId", ticketId).append("ticketNum", ticketNum).append("businessDate", businessDate).append("createTime", createTime).append("businessDateNum", businessDateNum).append("createTimeNum", createTimeNum).append("points", points).append("loyaltyLogType", loyaltyLogType).append("isIgnoreCloudFunction", isIgnoreCloudFunction).toString();
    }
}
