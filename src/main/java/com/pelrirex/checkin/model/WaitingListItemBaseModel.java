/*
 * Holds one waiting-list entry (an item's id, name and price, a notify flag, a selection flag and
 * the user it belongs to) for mapping to and from JSON with Jackson and Firestore documents. Each
 * field is public and also has a getter and setter with the same JSON and Firestore name, so both
 * mappers see one property per name. equals, hashCode and toString each start from the superclass
 * result and then cover the same six fields.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.firebase.firestore.PropertyName;

import java.io.Serializable;

import javax.validation.Valid;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Null properties are left out of JSON output. Every field except userInfo starts non-null, so a
 * new entry is written without a userInfo key until one is set.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({

        "price",
	"itemId",
	"itemName",
	"isNotify",      
	"userInfo",
	"isSelected"
})
public class WaitingListItemBaseModel extends NoSqlSubBaseEmptyModel implements Serializable {


	// Pinned so Java serialization stays compatible. Changing it makes instances serialized
	// earlier fail to deserialize.
	public static final long serialVersionUID = 8279648238708318749L;
    @JsonProperty("price")
    @PropertyName("price")
    public Double price=0.0;
    @JsonProperty("itemId")
    @PropertyName("itemId")
    public String itemId="";
    @JsonProperty("itemName")
    @PropertyName("itemName")
    public String itemName="";
    @JsonProperty("isNotify")
    @PropertyName("isNotify")
    public Boolean isNotify=false;
    // Bean validation of an entry cascades into this nested user object. When userInfo is null the
    // cascade has nothing to check.
    @Valid
    @JsonProperty("userInfo")
    @PropertyName("userInfo")
    public UserInfoBaseModel userInfo;
    @JsonProperty("isSelected")
    @PropertyName("isSelected")
    public Boolean isSelected = false;

    // Returns true for the same instance and false for any object that is not a
    // WaitingListItemBaseModel, before comparing field by field.
    @Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof WaitingListItemBaseModel) == false) {
			return false;
		}

		WaitingListItemBaseModel rhs = ((WaitingListItemBaseModel) other);
                
		// The six fields here must stay the same set as in hashCode, or equal entries could hash
		// differently. Fields are compared with equals, so a null price does not match a price of
		// 0.0.
		return new EqualsBuilder().appendSuper(super.equals(other)).append(this.itemId, rhs.itemId)
                                            .append(this.userInfo, rhs.userInfo)
                                            .append(this.itemName, rhs.itemName)
                                            .append(this.price, rhs.price)
                                            .append(this.isNotify, rhs.isNotify)
                                            .append(this.isSelected, rhs.isSelected).isEquals();
	}

    @JsonProperty("isNotify")
    @PropertyName("isNotify")
    public Boolean getIsNotify() {
        return isNotify;
    }

    @JsonProperty("isSelected")
    @PropertyName("isSelected")
    public Boolean getIsSelected() {
        return isSelected;
    }

    @JsonProperty("itemId")
    @PropertyName("itemId")
    public String getItemId() {
        return itemId;
    }

    @JsonProperty("itemName")
    @PropertyName("itemName")
    public String getItemName() {
        return itemName;
    }

    @JsonProperty("price")
    @PropertyName("price")
    public Double getPrice() {
        return price;
    }

    @JsonProperty("userInfo")
    @PropertyName("userInfo")
    public UserInfoBaseModel getUserInfo() {
        return userInfo;
    }

    // Combines the superclass hash with the six fields used by equals, which keeps hashing
    // consistent with equality.
    @Override
	public int hashCode() {
		return new HashCodeBuilder().appendSuper(super.hashCode()).append(this.itemId).append(this.userInfo)
                .append(this.itemName).append(this.price).append(this.isNotify).append(this.isSelected).toHashCode();
	}

    @JsonProperty("isNotify")
    @PropertyName("isNotify")
    public void setIsNotify(Boolean isNotify) {
        this.isNotify = isNotify;
    }

    @JsonProperty("isSelected")
    @PropertyName("isSelected")
    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }

    @JsonProperty("itemId")
    @PropertyName("itemId")
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    @JsonProperty("itemName")
    @PropertyName("itemName")
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @JsonProperty("price")
    @PropertyName("price")
    public void setPrice(Double price) {
        this.price = price;
    }

    @JsonProperty("userInfo")
    @PropertyName("userInfo")
    public void setUserInfo(UserInfoBaseModel userInfo) {
        this.userInfo = userInfo;
    }

    // Prints the superclass text first, then the fields in JSON property order.
    @Override
	public String toString() {
		return new ToStringBuilder(this).appendSuper(super.toString()).append("price", this.price)
                .append("itemId", this.itemId).append("itemName", this.itemName).append("isNotify", this.isNotify)
                .append("userInfo", this.userInfo).append("isSelected", this.isSelected).toString();
	}
   
   }
