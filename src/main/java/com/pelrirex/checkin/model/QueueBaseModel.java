/*
 * Holds one queue entry in expanded form. It carries group and turn-level ids, working and
 * capability flags, a position, money and count totals as Doubles, two dates, a service status,
 * nested attendance and user objects, and two lists of queue tickets. Values live in public
 * fields, and the accessors, where present, repeat the same Jackson and Firestore names. Some
 * fields have only a setter, and the ticket lists have only a getter. equals, hashCode and
 * toString cover all the fields through commons-lang builders, after folding in the NoSqlBaseModel
 * state.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.firebase.firestore.PropertyName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.validation.Valid;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A technician's queue entry in its parsed form, built in memory by DtoMakerBl.makeQueueBaseModel
 * from a realtime QueueModel (it is not stored itself). The two ticket lists start empty and mutable,
 * as the parser adds to them right after construction; attendanceInfo and userInfo are set by it.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "groupId",
    "turnLevelId",
    "isWorking",
    "businessDate",
    "customerFacingName",
    "backColor",
    "foreColor",
    "photo",
    "groupName",
    "isDefaultForAppointment",
    "isAddToQueue",
    "isPerformService",
    "isSellProduct",
    "isGoAgain",
    "position",
    "lastServiceAmount",
    "lastDoneTime",
    "rollUpServiceCount",
    "rollUpTotalSale",
    "serviceStatus",
    "isFirstRound",
    "mvoveToPos",
    "isCollapse",
    "attendanceInfo",
    "userInfo",
    "queueTicketInfo",
    "penaltyTicketInfo"
})
public class QueueBaseModel extends NoSqlBaseModel implements Serializable
{

    // Changing this breaks Java deserialization of instances serialized with the old value.
    public static final long serialVersionUID = -3265086130788433388L;
    // Ids and names start as empty strings rather than null, so under NON_NULL a fresh instance
    // still writes them as "".
    @JsonProperty("groupId")
    @PropertyName("groupId")
    public String groupId = "";
    @JsonProperty("turnLevelId")
    @PropertyName("turnLevelId")
    public String turnLevelId = "";
    // Flags use the Boolean wrapper and start false; a setter can still store null, and the key is
    // then omitted from JSON.
    @JsonProperty("isWorking")
    @PropertyName("isWorking")
    public Boolean isWorking = false;
    // 0001-01-01 (Julian calendar, UTC) as the "unset" date
    @JsonProperty("businessDate")
    @PropertyName("businessDate")
    public Date businessDate = new Date(-62135769600000L);
    @JsonProperty("customerFacingName")
    @PropertyName("customerFacingName")
    public String customerFacingName = "";
    // Colour values start at 0. There are only setters, but the public fields are still
    // serialised, since Jackson picks up public fields on its own.
    @JsonProperty("backColor")
    @PropertyName("backColor")
    public Integer backColor = 0;
    @JsonProperty("foreColor")
    @PropertyName("foreColor")
    public Integer foreColor = 0;
    @JsonProperty("photo")
    @PropertyName("photo")
    public String photo = "";
    @JsonProperty("groupName")
    @PropertyName("groupName")
    public String groupName = "";
    @JsonProperty("isDefaultForAppointment")
    @PropertyName("isDefaultForAppointment")
    public Boolean isDefaultForAppointment = false;
    @JsonProperty("isAddToQueue")
    @PropertyName("isAddToQueue")
    public Boolean isAddToQueue = false;
    @JsonProperty("isPerformService")
    @PropertyName("isPerformService")
    public Boolean isPerformService = false;
    @JsonProperty("isSellProduct")
    @PropertyName("isSellProduct")
    public Boolean isSellProduct = false;
    @JsonProperty("isGoAgain")
    @PropertyName("isGoAgain")
    public Boolean isGoAgain = false;
    // position and mvoveToPos are plain Integers with no range check here, so any value, including
    // a negative one, is stored as given.
    @JsonProperty("position")
    @PropertyName("position")
    public Integer position = 0;
    // Money and roll-up totals are Doubles, and equals compares them with Double.equals, so 0.0
    // and -0.0 count as different while NaN equals NaN.
    @JsonProperty("lastServiceAmount")
    @PropertyName("lastServiceAmount")
    public Double lastServiceAmount = 0.0;
    // Starts from the same fixed date as businessDate, so in a new entry both dates are set, equal
    // and never null.
    @JsonProperty("lastDoneTime")
    @PropertyName("lastDoneTime")
    public Date lastDoneTime = new Date(-62135769600000L);
    @JsonProperty("rollUpServiceCount")
    @PropertyName("rollUpServiceCount")
    public Double rollUpServiceCount = 0.0;
    @JsonProperty("rollUpTotalSale")
    @PropertyName("rollUpTotalSale")
    public Double rollUpTotalSale = 0.0;
    // No default: a new entry has a null serviceStatus, which NON_NULL leaves out of the JSON and
    // which EqualsBuilder treats as equal to another null.
    @JsonProperty("serviceStatus")
    @PropertyName("serviceStatus")
    public ServiceStatus serviceStatus;
    @JsonProperty("isFirstRound")
    @PropertyName("isFirstRound")
    public Boolean isFirstRound = false;
    // Spelled as DtoMakerBl calls it (setMvoveToPos); nothing reads it back.
    @JsonProperty("mvoveToPos")
    @PropertyName("mvoveToPos")
    public Integer mvoveToPos = 0;
    @JsonProperty("isCollapse")
    @PropertyName("isCollapse")
    public Boolean isCollapse = false;
    // @Valid makes Bean Validation check the nested object when this entry is validated; while the
    // field is null, the cascade is skipped.
    @Valid
    @JsonProperty("attendanceInfo")
    @PropertyName("attendanceInfo")
    public AttendanceInfoBaseModel attendanceInfo;
    @Valid
    @JsonProperty("userInfo")
    @PropertyName("userInfo")
    public UserInfoBaseModel userInfo;
    // Created empty and mutable; with no setter, tickets are added through getQueueTicketInfo or
    // the public field. @Valid validates each element in turn.
    @Valid
    @JsonProperty("queueTicketInfo")
    @PropertyName("queueTicketInfo")
    public List<QueueTicketInfoBaseModel> queueTicketInfo = new ArrayList<>();
    // Same shape as queueTicketInfo but a separate list; equals compares each list in order, so
    // moving a ticket from one list to the other changes equality.
    @Valid
    @JsonProperty("penaltyTicketInfo")
    @PropertyName("penaltyTicketInfo")
    public List<QueueTicketInfoBaseModel> penaltyTicketInfo = new ArrayList<>();

    // A setter-only property like this one is written out through the public field and read back
    // through this setter, which Jackson prefers over the field.
    @JsonProperty("groupId")
    @PropertyName("groupId")
    public void setGroupId(String groupId)
    {
        this.groupId = groupId;
    }

    @JsonProperty("turnLevelId")
    @PropertyName("turnLevelId")
    public void setTurnLevelId(String turnLevelId)
    {
        this.turnLevelId = turnLevelId;
    }

    @JsonProperty("isWorking")
    @PropertyName("isWorking")
    public Boolean getIsWorking()
    {
        // Returns the wrapper, which is null if null was set, and unboxing that into a boolean
        // throws NullPointerException.
        return isWorking;
    }

    @JsonProperty("isWorking")
    @PropertyName("isWorking")
    public void setIsWorking(Boolean isWorking)
    {
        this.isWorking = isWorking;
    }

    @JsonProperty("businessDate")
    @PropertyName("businessDate")
    public Date getBusinessDate()
    {
        // Returns the stored Date itself, not a copy, so calling setTime on it changes this entry,
        // including its hash code.
        return businessDate;
    }

    @JsonProperty("businessDate")
    @PropertyName("businessDate")
    public void setBusinessDate(Date businessDate)
    {
        // Keeps the caller's Date object, so the caller and this entry share it from then on;
        // passing null replaces the starting date.
        this.businessDate = businessDate;
    }

    @JsonProperty("customerFacingName")
    @PropertyName("customerFacingName")
    public String getCustomerFacingName()
    {
        return customerFacingName;
    }

    @JsonProperty("customerFacingName")
    @PropertyName("customerFacingName")
    public void setCustomerFacingName(String customerFacingName)
    {
        this.customerFacingName = customerFacingName;
    }

    @JsonProperty("backColor")
    @PropertyName("backColor")
    public void setBackColor(Integer backColor)
    {
        this.backColor = backColor;
    }

    @JsonProperty("foreColor")
    @PropertyName("foreColor")
    public void setForeColor(Integer foreColor)
    {
        this.foreColor = foreColor;
    }

    @JsonProperty("photo")
    @PropertyName("photo")
    public String getPhoto()
    {
        return photo;
    }

    @JsonProperty("photo")
    @PropertyName("photo")
    public void setPhoto(String photo)
    {
        this.photo = photo;
    }

    @JsonProperty("groupName")
    @PropertyName("groupName")
    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }

    @JsonProperty("isDefaultForAppointment")
    @PropertyName("isDefaultForAppointment")
    public void setIsDefaultForAppointment(Boolean isDefaultForAppointment)
    {
        this.isDefaultForAppointment = isDefaultForAppointment;
    }

    @JsonProperty("isAddToQueue")
    @PropertyName("isAddToQueue")
    public Boolean getIsAddToQueue()
    {
        return isAddToQueue;
    }

    @JsonProperty("isAddToQueue")
    @PropertyName("isAddToQueue")
    public void setIsAddToQueue(Boolean isAddToQueue)
    {
        this.isAddToQueue = isAddToQueue;
    }

    @JsonProperty("isPerformService")
    @PropertyName("isPerformService")
    public Boolean getIsPerformService()
    {
        return isPerformService;
    }

    @JsonProperty("isPerformService")
    @PropertyName("isPerformService")
    public void setIsPerformService(Boolean isPerformService)
    {
        this.isPerformService = isPerformService;
    }

    @JsonProperty("isSellProduct")
    @PropertyName("isSellProduct")
    public void setIsSellProduct(Boolean isSellProduct)
    {
        this.isSellProduct = isSellProduct;
    }

    @JsonProperty("isGoAgain")
    @PropertyName("isGoAgain")
    public void setIsGoAgain(Boolean isGoAgain)
    {
        this.isGoAgain = isGoAgain;
    }

    @JsonProperty("position")
    @PropertyName("position")
    public void setPosition(Integer position)
    {
        this.position = position;
    }

    @JsonProperty("lastServiceAmount")
    @PropertyName("lastServiceAmount")
    public void setLastServiceAmount(Double lastServiceAmount)
    {
        this.lastServiceAmount = lastServiceAmount;
    }

    @JsonProperty("lastDoneTime")
    @PropertyName("lastDoneTime")
    public void setLastDoneTime(Date lastDoneTime)
    {
        this.lastDoneTime = lastDoneTime;
    }

    @JsonProperty("rollUpServiceCount")
    @PropertyName("rollUpServiceCount")
    public void setRollUpServiceCount(Double rollUpServiceCount)
    {
        this.rollUpServiceCount = rollUpServiceCount;
    }

    @JsonProperty("rollUpTotalSale")
    @PropertyName("rollUpTotalSale")
    public void setRollUpTotalSale(Double rollUpTotalSale)
    {
        this.rollUpTotalSale = rollUpTotalSale;
    }

    @JsonProperty("serviceStatus")
    @PropertyName("serviceStatus")
    public ServiceStatus getServiceStatus()
    {
        // Returns null until a status is set, since the field starts unset.
        return serviceStatus;
    }

    @JsonProperty("serviceStatus")
    @PropertyName("serviceStatus")
    public void setServiceStatus(ServiceStatus serviceStatus)
    {
        this.serviceStatus = serviceStatus;
    }

    @JsonProperty("isFirstRound")
    @PropertyName("isFirstRound")
    public void setIsFirstRound(Boolean isFirstRound)
    {
        this.isFirstRound = isFirstRound;
    }

    @JsonProperty("mvoveToPos")
    @PropertyName("mvoveToPos")
    public void setMvoveToPos(Integer mvoveToPos)
    {
        // The name is kept as spelled; it must match the mvoveToPos key on the field for Jackson
        // and Firestore to treat the two as one property.
        this.mvoveToPos = mvoveToPos;
    }

    @JsonProperty("isCollapse")
    @PropertyName("isCollapse")
    public void setIsCollapse(Boolean isCollapse)
    {
        this.isCollapse = isCollapse;
    }

    @JsonProperty("attendanceInfo")
    @PropertyName("attendanceInfo")
    public AttendanceInfoBaseModel getAttendanceInfo()
    {
        return attendanceInfo;
    }

    @JsonProperty("attendanceInfo")
    @PropertyName("attendanceInfo")
    public void setAttendanceInfo(AttendanceInfoBaseModel attendanceInfo)
    {
        // Replaces the nested object outright, with no copy, so later edits to the passed object
        // show through here.
        this.attendanceInfo = attendanceInfo;
    }

    @JsonProperty("userInfo")
    @PropertyName("userInfo")
    public UserInfoBaseModel getUserInfo()
    {
        return userInfo;
    }

    @JsonProperty("userInfo")
    @PropertyName("userInfo")
    public void setUserInfo(UserInfoBaseModel userInfo)
    {
        this.userInfo = userInfo;
    }

    @JsonProperty("queueTicketInfo")
    @PropertyName("queueTicketInfo")
    public List<QueueTicketInfoBaseModel> getQueueTicketInfo()
    {
        // Hands out the live list, so a caller that adds tickets changes this entry directly; this
        // getter is the only accessor for the list.
        return queueTicketInfo;
    }

    @JsonProperty("penaltyTicketInfo")
    @PropertyName("penaltyTicketInfo")
    public List<QueueTicketInfoBaseModel> getPenaltyTicketInfo()
    {
        return penaltyTicketInfo;
    }

    // Compares the same fields hashCode uses, plus the base class's state.
    @Override
    public boolean equals(Object other)
    {
        // Same-instance shortcut; the instanceof check also turns null away with false.
        if (other == this) {
            return true;
        }
        if ((other instanceof QueueBaseModel) == false) {
            return false;
        }
        QueueBaseModel rhs = ((QueueBaseModel) other);
        // Starts from NoSqlBaseModel's equals, then compares the fields in declaration order, and
        // EqualsBuilder stops comparing once a pair differs. Nested objects and list elements are
        // compared with their own equals.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(groupId, rhs.groupId).append(turnLevelId, rhs.turnLevelId).append(isWorking, rhs.isWorking).append(businessDate, rhs.businessDate).append(customerFacingName, rhs.customerFacingName).append(backColor, rhs.backColor).append(foreColor, rhs.foreColor).append(photo, rhs.photo).append(groupName, rhs.groupName).append(isDefaultForAppointment, rhs.isDefaultForAppointment).append(isAddToQueue, rhs.isAddToQueue).append(isPerformService, rhs.isPerformService).append(isSellProduct, rhs.isSellProduct).append(isGoAgain, rhs.isGoAgain).append(position, rhs.position).append(lastServiceAmount, rhs.lastServiceAmount).append(lastDoneTime, rhs.lastDoneTime).append(rollUpServiceCount, rhs.rollUpServiceCount).append(rollUpTotalSale, rhs.rollUpTotalSale).append(serviceStatus, rhs.serviceStatus).append(isFirstRound, rhs.isFirstRound).append(mvoveToPos, rhs.mvoveToPos).append(isCollapse, rhs.isCollapse).append(attendanceInfo, rhs.attendanceInfo).append(userInfo, rhs.userInfo).append(queueTicketInfo, rhs.queueTicketInfo).append(penaltyTicketInfo, rhs.penaltyTicketInfo).isEquals();
    }

    @Override
    public int hashCode()
    {
        // Covers exactly the fields equals compares, so equal entries get equal hashes. The ticket
        // lists are hashed element by element, so adding a ticket changes the hash of an entry
        // already stored in a HashSet.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(groupId).append(turnLevelId).append(isWorking).append(businessDate).append(customerFacingName).append(backColor).append(foreColor).append(photo).append(groupName).append(isDefaultForAppointment).append(isAddToQueue).append(isPerformService).append(isSellProduct).append(isGoAgain).append(position).append(lastServiceAmount).append(lastDoneTime).append(rollUpServiceCount).append(rollUpTotalSale).append(serviceStatus).append(isFirstRound).append(mvoveToPos).append(isCollapse).append(attendanceInfo).append(userInfo).append(queueTicketInfo).append(penaltyTicketInfo).toHashCode();
    }

    @Override
    public String toString()
    {
        // Prints every field, with nested objects and lists printed through their own toString;
        // the parent's text is merged only if the parent uses the same default style.
        return new ToStringBuilder(this).appendSuper(super.toString()).append("groupId", groupId).append("turnLevelId", turnLevelId).append("isWorking", isWorking).append("businessDate", businessDate).append("customerFacingName", customerFacingName).append("backColor", backColor).append("foreColor", foreColor).append("photo", photo).append("groupName", groupName).append("isDefaultForAppointment", isDefaultForAppointment).append("isAddToQueue", isAddToQueue).append("isPerformService", isPerformService).append("isSellProduct", isSellProduct).append("isGoAgain", isGoAgain).append("position", position).append("lastServiceAmount", lastServiceAmount).append("lastDoneTime", lastDoneTime).append("rollUpServiceCount", rollUpServiceCount).append("rollUpTotalSale", rollUpTotalSale).append("serviceStatus", serviceStatus).append("isFirstRound", isFirstRound).append("mvoveToPos", mvoveToPos).append("isCollapse", isCollapse).append("attendanceInfo", attendanceInfo).append("userInfo", userInfo).append("queueTicketInfo", queueTicketInfo).append("penaltyTicketInfo", penaltyTicketInfo).toString();
    }
}
