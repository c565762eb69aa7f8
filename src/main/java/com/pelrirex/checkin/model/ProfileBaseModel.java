/*
 * Holds one profile record: a device id, a station number, a profile type, two integer timing
 * settings, a list of slideshow images and four nested settings objects. Each value is a public
 * field and also has a getter and a setter. The field and both accessors carry the same Jackson
 * and Firestore property name, so JSON and Firestore documents use the same keys. equals, hashCode
 * and toString are built with the commons-lang builders over every field, after first folding in
 * the NoSqlBaseModel state through appendSuper.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.firebase.firestore.PropertyName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A station profile, matched to this device by deviceId. The settings groups start non-null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "deviceId",
    "stationNum",
    "profileType",
    "screenSaverTimeOut",
    "slideShowDelay",
    "slideShowImage",
    "checkInTablet",
    "printerOption",
    "autoScheduler",
    "customerDisplay"
})
public class ProfileBaseModel extends NoSqlBaseModel implements Serializable
{

    // Only Java serialization reads this; keep it unchanged while instances written with it must
    // still be read back.
    public static final long serialVersionUID = 2105826283402661809L;
    // Each property name appears on the field, the getter and the setter, and all three must be
    // renamed together; if a field's name and its getter's name disagree, Jackson treats them as
    // two separate keys and writes both.
    @JsonProperty("deviceId")
    @PropertyName("deviceId")
    public String deviceId = "";
    @JsonProperty("stationNum")
    @PropertyName("stationNum")
    public Integer stationNum = 0;
    // This is the one field with no starting value, so a new instance has a null profileType and,
    // under NON_NULL, the key is left out of the JSON until a type is set.
    @JsonProperty("profileType")
    @PropertyName("profileType")
    public ProfileType profileType;
    @JsonProperty("screenSaverTimeOut")
    @PropertyName("screenSaverTimeOut")
    public Integer screenSaverTimeOut = 0;
    @JsonProperty("slideShowDelay")
    @PropertyName("slideShowDelay")
    public Integer slideShowDelay = 0;
    // Starts as an empty mutable list, so items can be added through the getter without a null
    // check. Order matters to equals, because List.equals compares element by element, so [a, b]
    // and [b, a] differ.
    @JsonProperty("slideShowImage")
    @PropertyName("slideShowImage")
    public List<SlideshowImageBaseModel> slideShowImage = new ArrayList<>();
    // The four settings groups are created eagerly so callers can read their fields straight away.
    // A setter given null undoes this, and the key then drops out of NON_NULL JSON.
    @JsonProperty("checkInTablet")
    @PropertyName("checkInTablet")
    public CheckInTablet checkInTablet = new CheckInTablet();
    @JsonProperty("printerOption")
    @PropertyName("printerOption")
    public PrinterOption printerOption = new PrinterOption();
    @JsonProperty("autoScheduler")
    @PropertyName("autoScheduler")
    public AutoScheduler autoScheduler = new AutoScheduler();
    @JsonProperty("customerDisplay")
    @PropertyName("customerDisplay")
    public CustomerDisplayBaseModel customerDisplay = new CustomerDisplayBaseModel();

    @JsonProperty("deviceId")
    @PropertyName("deviceId")
    public String getDeviceId() {
        return deviceId;
    }

    @JsonProperty("deviceId")
    @PropertyName("deviceId")
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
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

    @JsonProperty("screenSaverTimeOut")
    @PropertyName("screenSaverTimeOut")
    public Integer getScreenSaverTimeOut() {
        return screenSaverTimeOut;
    }

    @JsonProperty("screenSaverTimeOut")
    @PropertyName("screenSaverTimeOut")
    public void setScreenSaverTimeOut(Integer screenSaverTimeOut) {
        this.screenSaverTimeOut = screenSaverTimeOut;
    }

    @JsonProperty("slideShowDelay")
    @PropertyName("slideShowDelay")
    public Integer getSlideShowDelay() {
        return slideShowDelay;
    }

    @JsonProperty("slideShowDelay")
    @PropertyName("slideShowDelay")
    public void setSlideShowDelay(Integer slideShowDelay) {
        this.slideShowDelay = slideShowDelay;
    }

    @JsonProperty("slideShowImage")
    @PropertyName("slideShowImage")
    public List<SlideshowImageBaseModel> getSlideShowImage() {
        return slideShowImage;
    }

    @JsonProperty("slideShowImage")
    @PropertyName("slideShowImage")
    public void setSlideShowImage(List<SlideshowImageBaseModel> slideShowImage) {
        // Stores the caller's list itself, so later changes to that list show up in this profile
        // and in its hashCode.
        this.slideShowImage = slideShowImage;
    }

    @JsonProperty("checkInTablet")
    @PropertyName("checkInTablet")
    public CheckInTablet getCheckInTablet() {
        return checkInTablet;
    }

    @JsonProperty("checkInTablet")
    @PropertyName("checkInTablet")
    public void setCheckInTablet(CheckInTablet checkInTablet) {
        this.checkInTablet = checkInTablet;
    }

    @JsonProperty("printerOption")
    @PropertyName("printerOption")
    public PrinterOption getPrinterOption() {
        return printerOption;
    }

    @JsonProperty("printerOption")
    @PropertyName("printerOption")
    public void setPrinterOption(PrinterOption printerOption) {
        this.printerOption = printerOption;
    }

    @JsonProperty("autoScheduler")
    @PropertyName("autoScheduler")
    public AutoScheduler getAutoScheduler() {
        return autoScheduler;
    }

    @JsonProperty("autoScheduler")
    @PropertyName("autoScheduler")
    public void setAutoScheduler(AutoScheduler autoScheduler) {
        this.autoScheduler = autoScheduler;
    }

    @JsonProperty("customerDisplay")
    @PropertyName("customerDisplay")
    public CustomerDisplayBaseModel getCustomerDisplay() {
        return customerDisplay;
    }

    @JsonProperty("customerDisplay")
    @PropertyName("customerDisplay")
    public void setCustomerDisplay(CustomerDisplayBaseModel customerDisplay) {
        this.customerDisplay = customerDisplay;
    }

    @Override
    public boolean equals(Object other) {
        // Same-instance shortcut; the instanceof test below also returns false for null.
        if (other == this) {
            return true;
        }
        if ((other instanceof ProfileBaseModel) == false) {
            return false;
        }
        ProfileBaseModel rhs = ((ProfileBaseModel) other);
        // Starts from the base class's equals, then compares each field with EqualsBuilder.
        // EqualsBuilder treats two nulls as equal and otherwise calls equals on the nested
        // objects, so two copies of a settings group match only if that class defines its own
        // equals.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(deviceId, rhs.deviceId).append(stationNum, rhs.stationNum).append(profileType, rhs.profileType).append(screenSaverTimeOut, rhs.screenSaverTimeOut).append(slideShowDelay, rhs.slideShowDelay).append(slideShowImage, rhs.slideShowImage).append(checkInTablet, rhs.checkInTablet).append(printerOption, rhs.printerOption).append(autoScheduler, rhs.autoScheduler).append(customerDisplay, rhs.customerDisplay).isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, plus the base hash, so equal profiles hash
        // alike. Because the fields are mutable, changing one after the profile is stored in a
        // hash-based set, or used as a map key, makes it unreachable there.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(deviceId).append(stationNum).append(profileType).append(screenSaverTimeOut).append(slideShowDelay).append(slideShowImage).append(checkInTablet).append(printerOption).append(autoScheduler).append(customerDisplay).toHashCode();
    }

    @Override
    public String toString() {
        // appendSuper takes the part of the parent's string between its brackets, so the parent's
        // fields merge in cleanly only when the parent uses the same default ToStringStyle.
        return new ToStringBuilder(this).appendSuper(super.toString()).append("deviceId", deviceId).append("stationNum", stationNum).append("profileType", profileType).append("screenSaverTimeOut", screenSaverTimeOut).append("slideShowDelay", slideShowDelay).append("slideShowImage", slideShowImage).append("checkInTablet", checkInTablet).append("printerOption", printerOption).append("autoScheduler", autoScheduler).append("customerDisplay", customerDisplay).toString();
    }
}
