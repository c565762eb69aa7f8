/*
 * One entry to choose from: a display name, a photo string, availability and selection flags, and
 * the linked user record.
 */
package com.pelrirex.checkin.model.dto;

import com.pelrirex.checkin.model.UserInfoBaseModel;

public class SelectTechDto {
    public String customerFacingName;

    /**
     * isAvailable and isSelected are independent. Nothing here stops an entry from being selected
     * while it is unavailable.
     */
    public boolean isAvailable;

    public boolean isSelected;

    public String photo;

    /**
     * userInfo is stored by reference and may be null until set.
     */
    public UserInfoBaseModel userInfo;

    public String getCustomerFacingName() {
        return customerFacingName;
    }

    public boolean getIsAvailable() {
        return isAvailable;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public String getPhoto() {
        return photo;
    }

    public UserInfoBaseModel getUserInfo() {
        return userInfo;
    }

    public void setCustomerFacingName(String customerFacingName) {
        this.customerFacingName = customerFacingName;
    }

    public void setIsAvailable(boolean available) {
        isAvailable = available;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setUserInfo(UserInfoBaseModel userInfo) {
        this.userInfo = userInfo;
    }
}
