/*
 * Holds one waiting-list check-in as a mutable bean that Jackson and Firestore both map under one
 * property name per field, given by @JsonProperty and @PropertyName on the field and on each
 * accessor. Its state is five dates, five strings, four numbers, four Boolean flags, three enums,
 * four nested models and four lists, the last of them line items. Properties that have a setter
 * but no getter are still written, since both mappers read public fields. equals, hashCode and
 * toString visit every field declared here, reaching nested models and list elements through their
 * own methods.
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
 * A check-in on the waiting list (collection "WaitingListModel", queried by businessDate). Null
 * fields are left out of JSON. WaitingListBl.createCheckIn sets every field; on a new instance the
 * lists are empty and mutable, the dates are 0001-01-01 and the sub-objects null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "businessDate",
    "createTime",
    "appointmentTime",
    "startTime",
    "doneTime",
    "appointmentId",
    "ticketId",
    "ticketNum",
    "waitListNum",
    "waitMinutes",
    "isSentSms",
    "isOfflineAppt",
    "isSelected",
    "isUnpaid",
    "customerResponseStatus",
    "serviceStatus",
    "refererOption",
    "rollUpAvgRating",
    "searchableServices",
    "searchableTechnicians",
    "designUrl",
    "customerInfo",
    "closeUserInfo",
    "surveyRequest",
    "waitTotal",
    "userIds",
    "itemIds",
    "colorCodes",
    "waitingListItems"
})
public class WaitingListBaseModel extends NoSqlBaseModel implements Serializable
{

    // Changing this breaks Java deserialization of instances serialized with the old value.
    public static final long serialVersionUID = 321153288453552963L;
    // 0001-01-01 (Julian calendar, UTC) as the "unset" date
    @JsonProperty("businessDate")
    @PropertyName("businessDate")
    public Date businessDate = new Date(-62135769600000L);
    // Starts at the same placeholder instant as businessDate. Each date field gets its own Date
    // object, so mutating one through a reference leaves the others untouched.
    @JsonProperty("createTime")
    @PropertyName("createTime")
    public Date createTime = new Date(-62135769600000L);
    // On an instance never given an appointment, getAppointmentTime() returns the placeholder, not
    // null, so a null check alone does not show that no time was set.
    @JsonProperty("appointmentTime")
    @PropertyName("appointmentTime")
    public Date appointmentTime = new Date(-62135769600000L);
    // startTime and doneTime have setters but no getters; serialization reads their public fields.
    @JsonProperty("startTime")
    @PropertyName("startTime")
    public Date startTime = new Date(-62135769600000L);
    @JsonProperty("doneTime")
    @PropertyName("doneTime")
    public Date doneTime = new Date(-62135769600000L);
    // Starts as "", so NON_NULL still writes it; only a stored null removes the property.
    @JsonProperty("appointmentId")
    @PropertyName("appointmentId")
    public String appointmentId = "";
    @JsonProperty("ticketId")
    @PropertyName("ticketId")
    public String ticketId = "";
    // The counters are boxed. A stored null passes through equals and hashCode without error, but
    // throws NullPointerException wherever the value is unboxed.
    @JsonProperty("ticketNum")
    @PropertyName("ticketNum")
    public Integer ticketNum = 0;
    @JsonProperty("waitListNum")
    @PropertyName("waitListNum")
    public Integer waitListNum = 0;
    @JsonProperty("waitMinutes")
    @PropertyName("waitMinutes")
    public Integer waitMinutes = 0;
    // The four flags start false. A document that omits one leaves false in place, because the
    // mappers only touch properties they find, while an explicit null replaces it with null.
    @JsonProperty("isSentSms")
    @PropertyName("isSentSms")
    public Boolean isSentSms = false;
    @JsonProperty("isOfflineAppt")
    @PropertyName("isOfflineAppt")
    public Boolean isOfflineAppt = false;
    @JsonProperty("isSelected")
    @PropertyName("isSelected")
    public Boolean isSelected = false;
    @JsonProperty("isUnpaid")
    @PropertyName("isUnpaid")
    public Boolean isUnpaid = false;
    // Unlike most fields, the three enum fields start null, so they are left out of JSON until
    // set. equals treats two nulls as equal.
    @JsonProperty("customerResponseStatus")
    @PropertyName("customerResponseStatus")
    public CustomerResponseStatus customerResponseStatus;
    @JsonProperty("serviceStatus")
    @PropertyName("serviceStatus")
    public ServiceStatus serviceStatus;
    @JsonProperty("refererOption")
    @PropertyName("refererOption")
    public RefererOption refererOption;
    // Compared with Double.equals, so 0.0 and -0.0 differ and two NaN values match.
    @JsonProperty("rollUpAvgRating")
    @PropertyName("rollUpAvgRating")
    public Double rollUpAvgRating = 0.0;
    // The two searchable strings and designUrl start empty, never null, and equals compares them
    // by exact text.
    @JsonProperty("searchableServices")
    @PropertyName("searchableServices")
    public String searchableServices = "";
    @JsonProperty("searchableTechnicians")
    @PropertyName("searchableTechnicians")
    public String searchableTechnicians = "";
    @JsonProperty("designUrl")
    @PropertyName("designUrl")
    public String designUrl = "";
    // @Valid makes a Bean Validation run cascade into this object's own constraints. While the
    // field is null, as on a new instance, the cascade is skipped and nothing fails.
    @Valid
    @JsonProperty("customerInfo")
    @PropertyName("customerInfo")
    public CustomerInfoBaseModel customerInfo;
    @Valid
    @JsonProperty("closeUserInfo")
    @PropertyName("closeUserInfo")
    public UserInfoBaseModel closeUserInfo;
    // surveyRequest is null on a new instance even though SurveyRequestBaseModel starts with all
    // four of its fields set, so getSurveyRequest() must be null-checked before use.
    @Valid
    @JsonProperty("surveyRequest")
    @PropertyName("surveyRequest")
    public SurveyRequestBaseModel surveyRequest;
    // Null on a new instance even though WaitTotalBaseModel itself starts fully populated. Reading
    // a total through getWaitTotal() before one is assigned throws NullPointerException.
    @Valid
    @JsonProperty("waitTotal")
    @PropertyName("waitTotal")
    public WaitTotalBaseModel waitTotal;
    // Each list starts as its own empty ArrayList, so adds on a fresh instance work without a
    // setter call and never touch another instance's list.
    @JsonProperty("userIds")
    @PropertyName("userIds")
    public List<String> userIds = new ArrayList<>();
    @JsonProperty("itemIds")
    @PropertyName("itemIds")
    public List<String> itemIds = new ArrayList<>();
    @JsonProperty("colorCodes")
    @PropertyName("colorCodes")
    public List<String> colorCodes = new ArrayList<>();
    // @Valid on a list cascades validation to every element. List equality in equals and hashCode
    // goes element by element in order, so reordering the items makes two records unequal.
    @Valid
    @JsonProperty("waitingListItems")
    @PropertyName("waitingListItems")
    public List<WaitingListItemBaseModel> waitingListItems = new ArrayList<>();

    // Returns the stored Date itself, not a copy. Changing it through the returned reference
    // changes this record and its hashCode.
    @JsonProperty("businessDate")
    @PropertyName("businessDate")
    public Date getBusinessDate()
    {
        return businessDate;
    }

    // Keeps the caller's Date object, so later changes the caller makes to it show up here. Null
    // is accepted and drops the property from JSON.
    @JsonProperty("businessDate")
    @PropertyName("businessDate")
    public void setBusinessDate(Date businessDate)
    {
        this.businessDate = businessDate;
    }

    @JsonProperty("createTime")
    @PropertyName("createTime")
    public Date getCreateTime()
    {
        return createTime;
    }

    @JsonProperty("createTime")
    @PropertyName("createTime")
    public void setCreateTime(Date createTime)
    {
        this.createTime = createTime;
    }

    @JsonProperty("appointmentTime")
    @PropertyName("appointmentTime")
    public Date getAppointmentTime()
    {
        return appointmentTime;
    }

    @JsonProperty("appointmentTime")
    @PropertyName("appointmentTime")
    public void setAppointmentTime(Date appointmentTime)
    {
        this.appointmentTime = appointmentTime;
    }

    @JsonProperty("startTime")
    @PropertyName("startTime")
    public void setStartTime(Date startTime)
    {
        this.startTime = startTime;
    }

    @JsonProperty("doneTime")
    @PropertyName("doneTime")
    public void setDoneTime(Date doneTime)
    {
        this.doneTime = doneTime;
    }

    @JsonProperty("appointmentId")
    @PropertyName("appointmentId")
    public String getAppointmentId()
    {
        return appointmentId;
    }

    @JsonProperty("appointmentId")
    @PropertyName("appointmentId")
    public void setAppointmentId(String appointmentId)
    {
        this.appointmentId = appointmentId;
    }

    @JsonProperty("ticketId")
    @PropertyName("ticketId")
    public void setTicketId(String ticketId)
    {
        this.ticketId = ticketId;
    }

    @JsonProperty("ticketNum")
    @PropertyName("ticketNum")
    public void setTicketNum(Integer ticketNum)
    {
        this.ticketNum = ticketNum;
    }

    @JsonProperty("waitListNum")
    @PropertyName("waitListNum")
    public Integer getWaitListNum()
    {
        return waitListNum;
    }

    @JsonProperty("waitListNum")
    @PropertyName("waitListNum")
    public void setWaitListNum(Integer waitListNum)
    {
        this.waitListNum = waitListNum;
    }

    @JsonProperty("waitMinutes")
    @PropertyName("waitMinutes")
    public void setWaitMinutes(Integer waitMinutes)
    {
        this.waitMinutes = waitMinutes;
    }

    @JsonProperty("isSentSms")
    @PropertyName("isSentSms")
    public void setIsSentSms(Boolean isSentSms)
    {
        this.isSentSms = isSentSms;
    }

    @JsonProperty("isOfflineAppt")
    @PropertyName("isOfflineAppt")
    public void setIsOfflineAppt(Boolean isOfflineAppt)
    {
        this.isOfflineAppt = isOfflineAppt;
    }

    @JsonProperty("isSelected")
    @PropertyName("isSelected")
    public void setIsSelected(Boolean isSelected)
    {
        this.isSelected = isSelected;
    }

    // An if on this result throws NullPointerException after a null has been stored through
    // setIsUnpaid.
    @JsonProperty("isUnpaid")
    @PropertyName("isUnpaid")
    public Boolean getIsUnpaid()
    {
        return isUnpaid;
    }

    @JsonProperty("isUnpaid")
    @PropertyName("isUnpaid")
    public void setIsUnpaid(Boolean isUnpaid)
    {
        this.isUnpaid = isUnpaid;
    }

    @JsonProperty("customerResponseStatus")
    @PropertyName("customerResponseStatus")
    public void setCustomerResponseStatus(CustomerResponseStatus customerResponseStatus)
    {
        this.customerResponseStatus = customerResponseStatus;
    }

    // Returns null on a new instance, since serviceStatus has no default.
    @JsonProperty("serviceStatus")
    @PropertyName("serviceStatus")
    public ServiceStatus getServiceStatus()
    {
        return serviceStatus;
    }

    @JsonProperty("serviceStatus")
    @PropertyName("serviceStatus")
    public void setServiceStatus(ServiceStatus serviceStatus)
    {
        this.serviceStatus = serviceStatus;
    }

    @JsonProperty("refererOption")
    @PropertyName("refererOption")
    public void setRefererOption(RefererOption refererOption)
    {
        this.refererOption = refererOption;
    }

    @JsonProperty("rollUpAvgRating")
    @PropertyName("rollUpAvgRating")
    public Double getRollUpAvgRating()
    {
        return rollUpAvgRating;
    }

    @JsonProperty("rollUpAvgRating")
    @PropertyName("rollUpAvgRating")
    public void setRollUpAvgRating(Double rollUpAvgRating)
    {
        this.rollUpAvgRating = rollUpAvgRating;
    }

    @JsonProperty("searchableServices")
    @PropertyName("searchableServices")
    public void setSearchableServices(String searchableServices)
    {
        this.searchableServices = searchableServices;
    }

    @JsonProperty("searchableTechnicians")
    @PropertyName("searchableTechnicians")
    public void setSearchableTechnicians(String searchableTechnicians)
    {
        this.searchableTechnicians = searchableTechnicians;
    }

    @JsonProperty("designUrl")
    @PropertyName("designUrl")
    public void setDesignUrl(String designUrl)
    {
        this.designUrl = designUrl;
    }

    @JsonProperty("customerInfo")
    @PropertyName("customerInfo")
    public CustomerInfoBaseModel getCustomerInfo()
    {
        return customerInfo;
    }

    @JsonProperty("customerInfo")
    @PropertyName("customerInfo")
    public void setCustomerInfo(CustomerInfoBaseModel customerInfo)
    {
        this.customerInfo = customerInfo;
    }

    @JsonProperty("closeUserInfo")
    @PropertyName("closeUserInfo")
    public void setCloseUserInfo(UserInfoBaseModel closeUserInfo)
    {
        this.closeUserInfo = closeUserInfo;
    }

    @JsonProperty("surveyRequest")
    @PropertyName("surveyRequest")
    public SurveyRequestBaseModel getSurveyRequest()
    {
        return surveyRequest;
    }

    @JsonProperty("surveyRequest")
    @PropertyName("surveyRequest")
    public void setSurveyRequest(SurveyRequestBaseModel surveyRequest)
    {
        this.surveyRequest = surveyRequest;
    }

    @JsonProperty("waitTotal")
    @PropertyName("waitTotal")
    public WaitTotalBaseModel getWaitTotal()
    {
        return waitTotal;
    }

    @JsonProperty("waitTotal")
    @PropertyName("waitTotal")
    public void setWaitTotal(WaitTotalBaseModel waitTotal)
    {
        this.waitTotal = waitTotal;
    }

    // Returns the live list, so adding or removing ids through it modifies this record directly.
    @JsonProperty("userIds")
    @PropertyName("userIds")
    public List<String> getUserIds()
    {
        return userIds;
    }

    // Stores the given list reference without copying it. Passing null makes getUserIds() return
    // null and removes the property from JSON.
    @JsonProperty("userIds")
    @PropertyName("userIds")
    public void setUserIds(List<String> userIds)
    {
        this.userIds = userIds;
    }

    @JsonProperty("itemIds")
    @PropertyName("itemIds")
    public List<String> getItemIds()
    {
        return itemIds;
    }

    @JsonProperty("itemIds")
    @PropertyName("itemIds")
    public void setItemIds(List<String> itemIds)
    {
        this.itemIds = itemIds;
    }

    @JsonProperty("colorCodes")
    @PropertyName("colorCodes")
    public void setColorCodes(List<String> colorCodes)
    {
        this.colorCodes = colorCodes;
    }

    @JsonProperty("waitingListItems")
    @PropertyName("waitingListItems")
    public List<WaitingListItemBaseModel> getWaitingListItems()
    {
        return waitingListItems;
    }

    // Keeps the list it is given. If that list is unmodifiable, later in-place edits through
    // getWaitingListItems() throw UnsupportedOperationException.
    @JsonProperty("waitingListItems")
    @PropertyName("waitingListItems")
    public void setWaitingListItems(List<WaitingListItemBaseModel> waitingListItems)
    {
        this.waitingListItems = waitingListItems;
    }

    // Compares the same fields hashCode uses, plus the base class's state.
    @Override
    public boolean equals(Object other)
    {
        // The same instance short-circuits before any field is compared.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false; instances of subclasses
        // pass this test.
        if ((other instanceof WaitingListBaseModel) == false) {
            return false;
        }
        WaitingListBaseModel rhs = ((WaitingListBaseModel) other);
        // Fields are compared in declaration order, and EqualsBuilder stops comparing once one
        // differs. Nested models and list elements decide through their own equals.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(businessDate, rhs.businessDate).append(createTime, rhs.createTime).append(appointmentTime, rhs.appointmentTime).append(startTime, rhs.startTime).append(doneTime, rhs.doneTime).append(appointmentId, rhs.appointmentId).append(ticketId, rhs.ticketId).append(ticketNum, rhs.ticketNum).append(waitListNum, rhs.waitListNum).append(waitMinutes, rhs.waitMinutes).append(isSentSms, rhs.isSentSms).append(isOfflineAppt, rhs.isOfflineAppt).append(isSelected, rhs.isSelected).append(isUnpaid, rhs.isUnpaid).append(customerResponseStatus, rhs.customerResponseStatus).append(serviceStatus, rhs.serviceStatus).append(refererOption, rhs.refererOption).append(rollUpAvgRating, rhs.rollUpAvgRating).append(searchableServices, rhs.searchableServices).append(searchableTechnicians, rhs.searchableTechnicians).append(designUrl, rhs.designUrl).append(customerInfo, rhs.customerInfo).append(closeUserInfo, rhs.closeUserInfo).append(surveyRequest, rhs.surveyRequest).append(waitTotal, rhs.waitTotal).append(userIds, rhs.userIds).append(itemIds, rhs.itemIds).append(colorCodes, rhs.colorCodes).append(waitingListItems, rhs.waitingListItems).isEquals();
    }

    @Override
    public int hashCode()
    {
        // Mixes every field in the same order as equals, so records that are equal under equals
        // hash alike. Because the fields are mutable, a record changed while held as a HashMap key
        // or HashSet member is no longer found there.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(businessDate).append(createTime).append(appointmentTime).append(startTime).append(doneTime).append(appointmentId).append(ticketId).append(ticketNum).append(waitListNum).append(waitMinutes).append(isSentSms).append(isOfflineAppt).append(isSelected).append(isUnpaid).append(customerResponseStatus).append(serviceStatus).append(refererOption).append(rollUpAvgRating).append(searchableServices).append(searchableTechnicians).append(designUrl).append(customerInfo).append(closeUserInfo).append(surveyRequest).append(waitTotal).append(userIds).append(itemIds).append(colorCodes).append(waitingListItems).toHashCode();
    }

    @Override
    public String toString()
    {
        // Expands nested objects and lists through their own toString, so the output can be long
        // and includes whatever the sub-models print.
        return new ToStringBuilder(this).appendSuper(super.toString()).append("businessDate", businessDate).append("createTime", createTime).append("appointmentTime", appointmentTime).append("startTime", startTime).append("doneTime", doneTime).append("appointmentId", appointmentId).append("ticketId", ticketId).append("ticketNum", ticketNum).append("waitListNum", waitListNum).append("waitMinutes", waitMinutes).append("isSentSms", isSentSms).append("isOfflineAppt", isOfflineAppt).append("isSelected", isSelected).append("isUnpaid", isUnpaid).append("customerResponseStatus", customerResponseStatus).append("serviceStatus", serviceStatus).append("refererOption", refererOption).append("rollUpAvgRating", rollUpAvgRating).append("searchableServices", searchableServices).append("searchableTechnicians", searchableTechnicians).append("designUrl", designUrl).append("customerInfo", customerInfo).append("closeUserInfo", closeUserInfo).append("surveyRequest", surveyRequest).append("waitTotal", waitTotal).append("userIds", userIds).append("itemIds", itemIds).append("colorCodes", colorCodes).append("waitingListItems", waitingListItems).toString();
    }
}
