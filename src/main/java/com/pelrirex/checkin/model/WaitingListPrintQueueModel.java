/*
 * Describes one waiting-list print job for a customer: business and creation dates as text and as
 * numbers, an appointment id, a wait-list number, spin and discount settings, a game amount, a
 * copy count and the list of waiting-list entries to print. The constructor gives the numeric,
 * flag, discount and list fields non-null defaults. The date strings, profile id and customer stay
 * null until set. Every property is reachable as a public field and through an annotated getter
 * and setter under the same JSON and Firestore name. equals and hashCode cover the same thirteen
 * fields on top of the superclass.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.firebase.firestore.PropertyName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Null properties are skipped when writing JSON. Right after construction, businessDate,
 * createTime, businessDateProfileId and customerInfo are absent from the output, while the
 * defaulted fields are written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({

        "businessDate",
        "businessDateNum",
        "createTime",
        "createDateNum",
        "businessDateProfileId",
        "appointmentId",
        "waitListNum",
        "customerInfo",
        "isSpin",
	"discountMethod",
	"gameAmount",
	"copies",
	"waitingListItems"
})
public class WaitingListPrintQueueModel extends NoSqlRTBaseModel implements Serializable{

    // Public no-argument constructor that Jackson and Firestore use to create an instance before
    // filling in properties. The defaults below are what a document missing those keys ends up
    // with.
    public WaitingListPrintQueueModel(){


        // Both numeric date fields start at 0.0 through one chained assignment.
        this.createDateNum =this.businessDateNum =0.0;
        this.appointmentId = "";;
        this.waitListNum =0;
        this.isSpin= false;
        // The default discount method is looked up from the string "Amount" through
        // DiscountMethod.fromValue, so this constructor relies on that lookup accepting the value.
        this.discountMethod = DiscountMethod.fromValue("Amount");
        this.gameAmount =0;
        this.copies =0;
        // Starts with an empty mutable list, so callers can add items right away without a null
        // check.
        this.waitingListItems = new ArrayList<>();
    }

	// Pinned so Java serialization stays compatible. Changing it breaks reading instances
	// serialized earlier.
	public static final long serialVersionUID = -6907735949876029133L;
       
    @JsonProperty("businessDate")
    @PropertyName("businessDate")
    public String businessDate;
    @JsonProperty("businessDateNum")
    @PropertyName("businessDateNum")
    public Double businessDateNum;
    @JsonProperty("createTime")
    @PropertyName("createTime")
    public String createTime;
    @JsonProperty("createDateNum")
    @PropertyName("createDateNum")
    public Double createDateNum;
    @JsonProperty("businessDateProfileId")
    @PropertyName("businessDateProfileId")
    public String businessDateProfileId;
    @JsonProperty("appointmentId")
    @PropertyName("appointmentId")
    public String appointmentId;
    @JsonProperty("waitListNum")
    @PropertyName("waitListNum")
    public Integer waitListNum;
    // Validating the print job also validates the nested customer object, if one is set.
    @Valid
    @JsonProperty("customerInfo")
    @PropertyName("customerInfo")
    public CustomerInfoBaseModel customerInfo;
    @JsonProperty("isSpin")
    @PropertyName("isSpin")
    public Boolean isSpin;
    @JsonProperty("discountMethod")
    @PropertyName("discountMethod")
    public DiscountMethod discountMethod;
    @JsonProperty("gameAmount")
    @PropertyName("gameAmount")
    public Integer gameAmount;
    @JsonProperty("copies")
    @PropertyName("copies")
    public Integer copies;
    // Cascades validation to each entry in the list, and each entry in turn cascades into its own
    // userInfo.
    @Valid
    @JsonProperty("waitingListItems")
    @PropertyName("waitingListItems")
    public List<WaitingListItemBaseModel> waitingListItems;

    // Returns true for the same instance and false for any non-WaitingListPrintQueueModel before
    // the field comparison.
    @Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof WaitingListPrintQueueModel) == false) {
			return false;
		}
		WaitingListPrintQueueModel rhs = ((WaitingListPrintQueueModel) other);
		// The list is compared with List.equals, element by element in order. The same items in a
		// different order make two print jobs unequal. Keep this field set identical to the one in
		// hashCode.
		return new EqualsBuilder().appendSuper(super.equals(other)).append(this.isSpin, rhs.isSpin)
                .append(this.gameAmount, rhs.gameAmount).append(this.customerInfo, rhs.customerInfo)
                .append(this.waitingListItems, rhs.waitingListItems)
                .append(this.businessDateProfileId, rhs.businessDateProfileId)
                .append(this.businessDateNum, rhs.businessDateNum)
                .append(this.businessDate, rhs.businessDate)
                .append(this.createDateNum, rhs.createDateNum)
                .append(this.copies, rhs.copies).append(this.createTime, rhs.createTime)
                .append(this.appointmentId, rhs.appointmentId).append(this.waitListNum, rhs.waitListNum)
                .append(this.discountMethod, rhs.discountMethod).isEquals();
	}

    @JsonProperty("appointmentId")
    @PropertyName("appointmentId")
    public String getAppointmentId() {
        return appointmentId;
    }

    @JsonProperty("businessDate")
    @PropertyName("businessDate")
    public String getBusinessDate() {
        return businessDate;
    }

    @JsonProperty("businessDateNum")
    @PropertyName("businessDateNum")
    public Double getBusinessDateNum() {
        return businessDateNum;
    }

    @JsonProperty("businessDateProfileId")
    @PropertyName("businessDateProfileId")
    public String getBusinessDateProfileId() {
        return businessDateProfileId;
    }

    @JsonProperty("copies")
    @PropertyName("copies")
    public Integer getCopies() {
        return copies;
    }

    @JsonProperty("createDateNum")
    @PropertyName("createDateNum")
    public Double getCreateDateNum() {
        return createDateNum;
    }

    @JsonProperty("createTime")
    @PropertyName("createTime")
    public String getCreateTime() {
        return createTime;
    }

    @JsonProperty("customerInfo")
    @PropertyName("customerInfo")
    public CustomerInfoBaseModel getCustomerInfo() {
        return customerInfo;
    }

    @JsonProperty("discountMethod")
    @PropertyName("discountMethod")
    public DiscountMethod getDiscountMethod() {
        return discountMethod;
    }

    @JsonProperty("gameAmount")
    @PropertyName("gameAmount")
    public Integer getGameAmount() {
        return gameAmount;
    }

    @JsonProperty("isSpin")
    @PropertyName("isSpin")
    public Boolean getIsSpin() {
        return isSpin;
    }

    @JsonProperty("waitListNum")
    @PropertyName("waitListNum")
    public Integer getWaitListNum() {
        return waitListNum;
    }

    // Returns the live list, not a copy. Adding or removing items changes this model's equality
    // and hash, which matters if it is held in a hash-based collection.
    @JsonProperty("waitingListItems")
    @PropertyName("waitingListItems")
    public List<WaitingListItemBaseModel> getWaitingListItems() {
        return waitingListItems;
    }

    // Hashes the same thirteen fields as equals on top of the superclass hash. The list's
    // contribution depends on element order and on each entry's own hashCode.
    @Override
	public int hashCode() {
		return new HashCodeBuilder().appendSuper(super.hashCode()).append(this.isSpin)
                        .append(this.gameAmount).append(this.customerInfo).append(this.waitingListItems)
                        .append(this.businessDateProfileId).append(this.businessDateNum).append(this.businessDate)
                        .append(this.createDateNum).append(this.copies).append(this.createTime)
                        .append(this.appointmentId).append(this.waitListNum).append(this.discountMethod).toHashCode();
	}

    @JsonProperty("appointmentId")
    @PropertyName("appointmentId")
    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    @JsonProperty("businessDate")
    @PropertyName("businessDate")
    public void setBusinessDate(String businessDate) {
        this.businessDate = businessDate;
    }

    @JsonProperty("businessDateNum")
    @PropertyName("businessDateNum")
    public void setBusinessDateNum(Double businessDateNum) {
        this.businessDateNum = businessDateNum;
    }

    @JsonProperty("businessDateProfileId")
    @PropertyName("businessDateProfileId")
    public void setBusinessDateProfileId(String businessDateProfileId) {
        this.businessDateProfileId = businessDateProfileId;
    }

    @JsonProperty("copies")
    @PropertyName("copies")
    public void setCopies(Integer copies) {
        this.copies = copies;
    }

    @JsonProperty("createDateNum")
    @PropertyName("createDateNum")
    public void setCreateDateNum(Double createDateNum) {
        this.createDateNum = createDateNum;
    }

    @JsonProperty("createTime")
    @PropertyName("createTime")
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @JsonProperty("customerInfo")
    @PropertyName("customerInfo")
    public void setCustomerInfo(CustomerInfoBaseModel customerInfo) {
        this.customerInfo = customerInfo;
    }

    @JsonProperty("discountMethod")
    @PropertyName("discountMethod")
    public void setDiscountMethod(DiscountMethod discountMethod) {
        this.discountMethod = discountMethod;
    }

    @JsonProperty("gameAmount")
    @PropertyName("gameAmount")
    public void setGameAmount(Integer gameAmount) {
        this.gameAmount = gameAmount;
    }

    @JsonProperty("isSpin")
    @PropertyName("isSpin")
    public void setIsSpin(Boolean isSpin) {
        this.isSpin = isSpin;
    }

    @JsonProperty("waitListNum")
    @PropertyName("waitListNum")
    public void setWaitListNum(Integer waitListNum) {
        this.waitListNum = waitListNum;
    }

    // Stores the given reference as is. Passing null leaves the list null, and it is then omitted
    // from JSON.
    @JsonProperty("waitingListItems")
    @PropertyName("waitingListItems")
    public void setWaitingListItems(List<WaitingListItemBaseModel> waitingListItems) {
        this.waitingListItems = waitingListItems;
    }

    // Prints the superclass text, then every field in JSON property order. Nested entries appear
    // through their own toString.
    @Override
	public String toString() {
		return new ToStringBuilder(this).appendSuper(super.toString()).append("businessDate", this.businessDate)
                .append("businessDateNum", this.businessDateNum).append("createTime", this.createTime)
                .append("createDateNum", this.createDateNum).append("businessDateProfileId", this.businessDateProfileId)
                .append("appointmentId", this.appointmentId).append("waitListNum", this.waitListNum)
                .append("customerInfo", this.customerInfo).append("isSpin", this.isSpin)
                .append("discountMethod", this.discountMethod).append("gameAmount", this.gameAmount)
                .append("copies", this.copies).append("waitingListItems", this.waitingListItems).toString();
	}

  
}
