/*
 * Holds one booked service as a flat bean that Jackson and the Firebase mapper both read and write
 * through the same public fields and matching getter and setter pairs. Each field and accessor is
 * pinned to one key by @JsonProperty and @PropertyName. Plain fields default to empty strings,
 * 0.0, 0L or false, so they are written even when never set. The enum, nested-object and composite
 * fields start null and are left out of JSON until assigned. The setters only store their
 * argument, so none of them refreshes the composite fields, which keep whatever value was last
 * assigned. equals, hashCode and toString each handle the base class's fields first and then the
 * same field list in the same order.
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
 * One booked service of an appointment, kept in the realtime database under
 * <uid>/AppointmentServiceModel/<id>. The *Num fields are epoch milliseconds; serviceStartTimeNum
 * is a Long because callers build a Date from it. The composite a_b fields are filled by
 * RealTimeBaseRepository before a write, for queries on one child.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "appointmentId",
    "appointmentDateNum",
    "beginTimeNum",
    "serviceStartTimeNum",
    "appointmentStatus",
    "appointmentConfirmStatus",
    "appointmentType",
    "retentionType",
    "isBookOnline",
    "isPreBooking",
    "menuItemId",
    "itemName",
    "customerInfo",
    "userInfo",
    "apptDate_userId",
    "apptDate_apptType",
    "beginTime_confirmStatus_apptStatus_apptType",
    "apptDate_confirmStatus_apptStatus_apptType",
    "isBookOnline_apptDate",
    "retentionType_apptDate",
    "apptStatus_apptDate",
    "isPrebook_apptDate",
    "custId_ApptDate"
})
public class AppointmentServiceModel extends NoSqlRTBaseModel implements Serializable
{

    // Fixed so Java serialization still accepts instances written earlier; changing it makes
    // reading such streams fail with InvalidClassException.
    public static final long serialVersionUID = -1826634072316511903L;
    // Defaults to the empty string rather than null, so NON_NULL still emits the key on a fresh
    // instance.
    @JsonProperty("appointmentId")
    @PropertyName("appointmentId")
    public String appointmentId = "";
    // A Double holds whole millisecond counts exactly up to 2^53, far above values around 1.7e12,
    // so keeping milliseconds in a Double loses no precision.
    @JsonProperty("appointmentDateNum")
    @PropertyName("appointmentDateNum")
    public Double appointmentDateNum = 0.0;
    // The 0.0 default is written out, so a record whose begin time was never set carries 0.0, not
    // a missing key.
    @JsonProperty("beginTimeNum")
    @PropertyName("beginTimeNum")
    public Double beginTimeNum = 0.0;
    // The 0L default means an unset start becomes the epoch origin itself if turned into a Date.
    @JsonProperty("serviceStartTimeNum")
    @PropertyName("serviceStartTimeNum")
    public Long serviceStartTimeNum = 0L;
    // Starts null and is omitted from JSON until set; once set, Jackson writes it through
    // AppointmentStatus.value(), which gives "New" for NEW.
    @JsonProperty("appointmentStatus")
    @PropertyName("appointmentStatus")
    public AppointmentStatus appointmentStatus;
    // A free string, unlike appointmentStatus, so any value is stored without the enum's lookup
    // check.
    @JsonProperty("appointmentConfirmStatus")
    @PropertyName("appointmentConfirmStatus")
    public String appointmentConfirmStatus = "";
    @JsonProperty("appointmentType")
    @PropertyName("appointmentType")
    public String appointmentType = "";
    // Null by default and so omitted; ApptSetting.defaultRetentionType has the same type.
    @JsonProperty("retentionType")
    @PropertyName("retentionType")
    public RetentionType retentionType;
    // A wrapper Boolean, so the setter can also store null, in which case NON_NULL drops the key;
    // the default false is always written.
    @JsonProperty("isBookOnline")
    @PropertyName("isBookOnline")
    public Boolean isBookOnline = false;
    // Same default and null rule as isBookOnline.
    @JsonProperty("isPreBooking")
    @PropertyName("isPreBooking")
    public Boolean isPreBooking = false;
    @JsonProperty("menuItemId")
    @PropertyName("menuItemId")
    public String menuItemId = "";
    @JsonProperty("itemName")
    @PropertyName("itemName")
    public String itemName = "";
    // Nested object; equals and hashCode delegate to its own equals and hashCode, so its contents
    // take part in the comparison.
    @JsonProperty("customerInfo")
    @PropertyName("customerInfo")
    public CustomerInfoBaseModel customerInfo;
    // Null until set, so a fresh instance writes no userInfo key.
    @JsonProperty("userInfo")
    @PropertyName("userInfo")
    public UserInfoBaseModel userInfo;
    // First of the composite keys; each one starts null and is left out of JSON until assigned.
    @JsonProperty("apptDate_userId")
    @PropertyName("apptDate_userId")
    public String apptDate_userId;
    @JsonProperty("apptDate_apptType")
    @PropertyName("apptDate_apptType")
    public String apptDate_apptType;
    @JsonProperty("beginTime_confirmStatus_apptStatus_apptType")
    @PropertyName("beginTime_confirmStatus_apptStatus_apptType")
    public String beginTime_confirmStatus_apptStatus_apptType;
    @JsonProperty("apptDate_confirmStatus_apptStatus_apptType")
    @PropertyName("apptDate_confirmStatus_apptStatus_apptType")
    public String apptDate_confirmStatus_apptStatus_apptType;
    @JsonProperty("isBookOnline_apptDate")
    @PropertyName("isBookOnline_apptDate")
    public String isBookOnline_apptDate;
    @JsonProperty("retentionType_apptDate")
    @PropertyName("retentionType_apptDate")
    public String retentionType_apptDate;
    @JsonProperty("apptStatus_apptDate")
    @PropertyName("apptStatus_apptDate")
    public String apptStatus_apptDate;
    @JsonProperty("isPrebook_apptDate")
    @PropertyName("isPrebook_apptDate")
    public String isPrebook_apptDate;
    @JsonProperty("custId_ApptDate")
    @PropertyName("custId_ApptDate")
    public String custId_ApptDate;

    // The accessors carry the same annotations as the fields, so both mappers resolve one key per
    // property whether they bind through fields or accessors.
    @JsonProperty("appointmentId")
    @PropertyName("appointmentId")
    public String getAppointmentId() {
        return appointmentId;
    }

    @JsonProperty("appointmentId")
    @PropertyName("appointmentId")
    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    @JsonProperty("appointmentDateNum")
    @PropertyName("appointmentDateNum")
    public Double getAppointmentDateNum() {
        return appointmentDateNum;
    }

    @JsonProperty("appointmentDateNum")
    @PropertyName("appointmentDateNum")
    public void setAppointmentDateNum(Double appointmentDateNum) {
        this.appointmentDateNum = appointmentDateNum;
    }

    @JsonProperty("beginTimeNum")
    @PropertyName("beginTimeNum")
    public Double getBeginTimeNum() {
        return beginTimeNum;
    }

    @JsonProperty("beginTimeNum")
    @PropertyName("beginTimeNum")
    public void setBeginTimeNum(Double beginTimeNum) {
        this.beginTimeNum = beginTimeNum;
    }

    @JsonProperty("serviceStartTimeNum")
    @PropertyName("serviceStartTimeNum")
    public Long getServiceStartTimeNum() {
        return serviceStartTimeNum;
    }

    @JsonProperty("serviceStartTimeNum")
    @PropertyName("serviceStartTimeNum")
    public void setServiceStartTimeNum(Long serviceStartTimeNum) {
        this.serviceStartTimeNum = serviceStartTimeNum;
    }

    @JsonProperty("appointmentStatus")
    @PropertyName("appointmentStatus")
    public AppointmentStatus getAppointmentStatus() {
        return appointmentStatus;
    }

    @JsonProperty("appointmentStatus")
    @PropertyName("appointmentStatus")
    public void setAppointmentStatus(AppointmentStatus appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

    @JsonProperty("appointmentConfirmStatus")
    @PropertyName("appointmentConfirmStatus")
    public String getAppointmentConfirmStatus() {
        return appointmentConfirmStatus;
    }

    @JsonProperty("appointmentConfirmStatus")
    @PropertyName("appointmentConfirmStatus")
    public void setAppointmentConfirmStatus(String appointmentConfirmStatus) {
        this.appointmentConfirmStatus = appointmentConfirmStatus;
    }

    @JsonProperty("appointmentType")
    @PropertyName("appointmentType")
    public String getAppointmentType() {
        return appointmentType;
    }

    @JsonProperty("appointmentType")
    @PropertyName("appointmentType")
    public void setAppointmentType(String appointmentType) {
        this.appointmentType = appointmentType;
    }

    @JsonProperty("retentionType")
    @PropertyName("retentionType")
    public RetentionType getRetentionType() {
        return retentionType;
    }

    @JsonProperty("retentionType")
    @PropertyName("retentionType")
    public void setRetentionType(RetentionType retentionType) {
        this.retentionType = retentionType;
    }

    // Named getIsBookOnline, not isBookOnline; the annotations keep the key as isBookOnline either
    // way.
    @JsonProperty("isBookOnline")
    @PropertyName("isBookOnline")
    public Boolean getIsBookOnline() {
        return isBookOnline;
    }

    @JsonProperty("isBookOnline")
    @PropertyName("isBookOnline")
    public void setIsBookOnline(Boolean isBookOnline) {
        this.isBookOnline = isBookOnline;
    }

    @JsonProperty("isPreBooking")
    @PropertyName("isPreBooking")
    public Boolean getIsPreBooking() {
        return isPreBooking;
    }

    @JsonProperty("isPreBooking")
    @PropertyName("isPreBooking")
    public void setIsPreBooking(Boolean isPreBooking) {
        this.isPreBooking = isPreBooking;
    }

    @JsonProperty("menuItemId")
    @PropertyName("menuItemId")
    public String getMenuItemId() {
        return menuItemId;
    }

    @JsonProperty("menuItemId")
    @PropertyName("menuItemId")
    public void setMenuItemId(String menuItemId) {
        this.menuItemId = menuItemId;
    }

    @JsonProperty("itemName")
    @PropertyName("itemName")
    public String getItemName() {
        return itemName;
    }

    @JsonProperty("itemName")
    @PropertyName("itemName")
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @JsonProperty("customerInfo")
    @PropertyName("customerInfo")
    public CustomerInfoBaseModel getCustomerInfo() {
        return customerInfo;
    }

    @JsonProperty("customerInfo")
    @PropertyName("customerInfo")
    public void setCustomerInfo(CustomerInfoBaseModel customerInfo) {
        this.customerInfo = customerInfo;
    }

    @JsonProperty("userInfo")
    @PropertyName("userInfo")
    public UserInfoBaseModel getUserInfo() {
        return userInfo;
    }

    @JsonProperty("userInfo")
    @PropertyName("userInfo")
    public void setUserInfo(UserInfoBaseModel userInfo) {
        this.userInfo = userInfo;
    }

    @JsonProperty("apptDate_userId")
    @PropertyName("apptDate_userId")
    public String getApptDate_userId() {
        return apptDate_userId;
    }

    @JsonProperty("apptDate_userId")
    @PropertyName("apptDate_userId")
    public void setApptDate_userId(String apptDate_userId) {
        this.apptDate_userId = apptDate_userId;
    }

    @JsonProperty("apptDate_apptType")
    @PropertyName("apptDate_apptType")
    public String getApptDate_apptType() {
        return apptDate_apptType;
    }

    @JsonProperty("apptDate_apptType")
    @PropertyName("apptDate_apptType")
    public void setApptDate_apptType(String apptDate_apptType) {
        this.apptDate_apptType = apptDate_apptType;
    }

    @JsonProperty("beginTime_confirmStatus_apptStatus_apptType")
    @PropertyName("beginTime_confirmStatus_apptStatus_apptType")
    public String getBeginTime_confirmStatus_apptStatus_apptType() {
        return beginTime_confirmStatus_apptStatus_apptType;
    }

    @JsonProperty("beginTime_confirmStatus_apptStatus_apptType")
    @PropertyName("beginTime_confirmStatus_apptStatus_apptType")
    public void setBeginTime_confirmStatus_apptStatus_apptType(String beginTime_confirmStatus_apptStatus_apptType) {
        this.beginTime_confirmStatus_apptStatus_apptType = beginTime_confirmStatus_apptStatus_apptType;
    }

    @JsonProperty("apptDate_confirmStatus_apptStatus_apptType")
    @PropertyName("apptDate_confirmStatus_apptStatus_apptType")
    public String getApptDate_confirmStatus_apptStatus_apptType() {
        return apptDate_confirmStatus_apptStatus_apptType;
    }

    @JsonProperty("apptDate_confirmStatus_apptStatus_apptType")
    @PropertyName("apptDate_confirmStatus_apptStatus_apptType")
    public void setApptDate_confirmStatus_apptStatus_apptType(String apptDate_confirmStatus_apptStatus_apptType) {
        this.apptDate_confirmStatus_apptStatus_apptType = apptDate_confirmStatus_apptStatus_apptType;
    }

    @JsonProperty("isBookOnline_apptDate")
    @PropertyName("isBookOnline_apptDate")
    public String getIsBookOnline_apptDate() {
        return isBookOnline_apptDate;
    }

    @JsonProperty("isBookOnline_apptDate")
    @PropertyName("isBookOnline_apptDate")
    public void setIsBookOnline_apptDate(String isBookOnline_apptDate) {
        this.isBookOnline_apptDate = isBookOnline_apptDate;
    }

    @JsonProperty("retentionType_apptDate")
    @PropertyName("retentionType_apptDate")
    public String getRetentionType_apptDate() {
        return retentionType_apptDate;
    }

    @JsonProperty("retentionType_apptDate")
    @PropertyName("retentionType_apptDate")
    public void setRetentionType_apptDate(String retentionType_apptDate) {
        this.retentionType_apptDate = retentionType_apptDate;
    }

    @JsonProperty("apptStatus_apptDate")
    @PropertyName("apptStatus_apptDate")
    public String getApptStatus_apptDate() {
        return apptStatus_apptDate;
    }

    @JsonProperty("apptStatus_apptDate")
    @PropertyName("apptStatus_apptDate")
    public void setApptStatus_apptDate(String apptStatus_apptDate) {
        this.apptStatus_apptDate = apptStatus_apptDate;
    }

    @JsonProperty("isPrebook_apptDate")
    @PropertyName("isPrebook_apptDate")
    public String getIsPrebook_apptDate() {
        return isPrebook_apptDate;
    }

    @JsonProperty("isPrebook_apptDate")
    @PropertyName("isPrebook_apptDate")
    public void setIsPrebook_apptDate(String isPrebook_apptDate) {
        this.isPrebook_apptDate = isPrebook_apptDate;
    }

    @JsonProperty("custId_ApptDate")
    @PropertyName("custId_ApptDate")
    public String getCustId_ApptDate() {
        return custId_ApptDate;
    }

    @JsonProperty("custId_ApptDate")
    @PropertyName("custId_ApptDate")
    public void setCustId_ApptDate(String custId_ApptDate) {
        this.custId_ApptDate = custId_ApptDate;
    }

    @Override
    public boolean equals(Object other) {
        // A same-reference shortcut avoids walking every field.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so null returns false here; any subclass instance passes
        // this test.
        if ((other instanceof AppointmentServiceModel) == false) {
            return false;
        }
        AppointmentServiceModel rhs = ((AppointmentServiceModel) other);
        // The base class's equals must hold first. EqualsBuilder then compares each pair with
        // equals, null-safely: two nulls match, but null against a value does not. A field added
        // to the class must be appended both here and in hashCode, or equal objects could hash
        // differently.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(appointmentId, rhs.appointmentId).append(appointmentDateNum, rhs.appointmentDateNum).append(beginTimeNum, rhs.beginTimeNum).append(serviceStartTimeNum, rhs.serviceStartTimeNum).append(appointmentStatus, rhs.appointmentStatus).append(appointmentConfirmStatus, rhs.appointmentConfirmStatus).append(appointmentType, rhs.appointmentType).append(retentionType, rhs.retentionType).append(isBookOnline, rhs.isBookOnline).append(isPreBooking, rhs.isPreBooking).append(menuItemId, rhs.menuItemId).append(itemName, rhs.itemName).append(customerInfo, rhs.customerInfo).append(userInfo, rhs.userInfo).append(apptDate_userId, rhs.apptDate_userId).append(apptDate_apptType, rhs.apptDate_apptType).append(beginTime_confirmStatus_apptStatus_apptType, rhs.beginTime_confirmStatus_apptStatus_apptType).append(apptDate_confirmStatus_apptStatus_apptType, rhs.apptDate_confirmStatus_apptStatus_apptType).append(isBookOnline_apptDate, rhs.isBookOnline_apptDate).append(retentionType_apptDate, rhs.retentionType_apptDate).append(apptStatus_apptDate, rhs.apptStatus_apptDate).append(isPrebook_apptDate, rhs.isPrebook_apptDate).append(custId_ApptDate, rhs.custId_ApptDate).isEquals();
    }

    @Override
    public int hashCode() {
        // Starts from the base hash and mixes in the same fields in the same order as equals, so
        // equal objects hash alike. Every field is mutable, so changing one after the object is
        // stored in a HashSet or used as a HashMap key leaves it filed under its old hash.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(appointmentId).append(appointmentDateNum).append(beginTimeNum).append(serviceStartTimeNum).append(appointmentStatus).append(appointmentConfirmStatus).append(appointmentType).append(retentionType).append(isBookOnline).append(isPreBooking).append(menuItemId).append(itemName).append(customerInfo).append(userInfo).append(apptDate_userId).append(apptDate_apptType).append(beginTime_confirmStatus_apptStatus_apptType).append(apptDate_confirmStatus_apptStatus_apptType).append(isBookOnline_apptDate).append(retentionType_apptDate).append(apptStatus_apptDate).append(isPrebook_apptDate).append(custId_ApptDate).toHashCode();
    }

    @Override
    public String toString() {
        // The default ToStringBuilder style prints the class name and identity hash and then
        // name=value pairs, with the base class's output added first through appendSuper.
        // customerInfo and userInfo print through their own toString.
        return new ToStringBuilder(this).appendSuper(super.toString()).append("appointmentId", appointmentId).append("appointmentDateNum", appointmentDateNum).append("beginTimeNum", beginTimeNum).append("serviceStartTimeNum", serviceStartTimeNum).append("appointmentStatus", appointmentStatus).append("appointmentConfirmStatus", appointmentConfirmStatus).append("appointmentType", appointmentType).append("retentionType", retentionType).append("isBookOnline", isBookOnline).append("isPreBooking", isPreBooking).append("menuItemId", menuItemId).append("itemName", itemName).append("customerInfo", customerInfo).append("userInfo", userInfo).append("apptDate_userId", apptDate_userId).append("apptDate_apptType", apptDate_apptType).append("beginTime_confirmStatus_apptStatus_apptType", beginTime_confirmStatus_apptStatus_apptType).append("apptDate_confirmStatus_apptStatus_apptType", apptDate_confirmStatus_apptStatus_apptType).append("isBookOnline_apptDate", isBookOnline_apptDate).append("retentionType_apptDate", retentionType_apptDate).append("apptStatus_apptDate", apptStatus_apptDate).append("isPrebook_apptDate", isPrebook_apptDate).append("custId_ApptDate", custId_ApptDate).toString();
    }
}
