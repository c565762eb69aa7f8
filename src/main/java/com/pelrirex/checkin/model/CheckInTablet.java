/*
 * Holds the check-in screen settings that a profile embeds: an appointment-check mode, a print
 * mode, a print profile reference, two integer settings, twelve Boolean switches and six email
 * suffix strings. Each setting is a public field with a matching getter and setter, all mapped
 * under the same key for Jackson and Firestore, so JSON and the stored sub-document share one
 * shape. The class extends NoSqlSubBaseEmptyModel, and equals, hashCode and toString each combine
 * the superclass result with all twenty-three fields.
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
 * Check-in screen settings of a profile (ProfileBaseModel.checkInTablet). printMethod and
 * checkApptMethod may be missing in stored documents; LookUpProfile fills their defaults.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "checkApptMethod",
    "printMethod",
    "printProfileId",
    "screenTimeOut",
    "waitSlipNum",
    "isCheckInButton",
    "isCategory",
    "isTech",
    "isGetName",
    "isGetLastName",
    "isGetEmail",
    "isGetDob",
    "isHideUnavailableTech",
    "isSelectMultiService",
    "isSelectMultiTech",
    "isShowPointBalance",
    "isShowReferer",
    "emailSuffix1",
    "emailSuffix2",
    "emailSuffix3",
    "emailSuffix4",
    "emailSuffix5",
    "emailSuffix6"
})
public class CheckInTablet extends NoSqlSubBaseEmptyModel implements Serializable
{

    // Fixed so that Java serialization of instances stays compatible as fields change; changing
    // the value makes data written under the old one fail to deserialize with
    // InvalidClassException.
    public static final long serialVersionUID = -6642103815066218733L;
    @JsonProperty("checkApptMethod")
    @PropertyName("checkApptMethod")
    public CheckApptMethod checkApptMethod;
    @JsonProperty("printMethod")
    @PropertyName("printMethod")
    public PrintMethod printMethod;
    @JsonProperty("printProfileId")
    @PropertyName("printProfileId")
    public String printProfileId = "";
    @JsonProperty("screenTimeOut")
    @PropertyName("screenTimeOut")
    public Integer screenTimeOut = 0;
    @JsonProperty("waitSlipNum")
    @PropertyName("waitSlipNum")
    public Integer waitSlipNum = 0;
    @JsonProperty("isCheckInButton")
    @PropertyName("isCheckInButton")
    public Boolean isCheckInButton = false;
    @JsonProperty("isCategory")
    @PropertyName("isCategory")
    public Boolean isCategory = false;
    @JsonProperty("isTech")
    @PropertyName("isTech")
    public Boolean isTech = false;
    @JsonProperty("isGetName")
    @PropertyName("isGetName")
    public Boolean isGetName = false;
    @JsonProperty("isGetLastName")
    @PropertyName("isGetLastName")
    public Boolean isGetLastName = false;
    @JsonProperty("isGetEmail")
    @PropertyName("isGetEmail")
    public Boolean isGetEmail = false;
    @JsonProperty("isGetDob")
    @PropertyName("isGetDob")
    public Boolean isGetDob = false;
    @JsonProperty("isHideUnavailableTech")
    @PropertyName("isHideUnavailableTech")
    public Boolean isHideUnavailableTech = false;
    @JsonProperty("isSelectMultiService")
    @PropertyName("isSelectMultiService")
    public Boolean isSelectMultiService = false;
    @JsonProperty("isSelectMultiTech")
    @PropertyName("isSelectMultiTech")
    public Boolean isSelectMultiTech = false;
    @JsonProperty("isShowPointBalance")
    @PropertyName("isShowPointBalance")
    public Boolean isShowPointBalance = false;
    @JsonProperty("isShowReferer")
    @PropertyName("isShowReferer")
    public Boolean isShowReferer = false;
    @JsonProperty("emailSuffix1")
    @PropertyName("emailSuffix1")
    public String emailSuffix1 = "";
    @JsonProperty("emailSuffix2")
    @PropertyName("emailSuffix2")
    public String emailSuffix2 = "";
    @JsonProperty("emailSuffix3")
    @PropertyName("emailSuffix3")
    public String emailSuffix3 = "";
    @JsonProperty("emailSuffix4")
    @PropertyName("emailSuffix4")
    public String emailSuffix4 = "";
    @JsonProperty("emailSuffix5")
    @PropertyName("emailSuffix5")
    public String emailSuffix5 = "";
    @JsonProperty("emailSuffix6")
    @PropertyName("emailSuffix6")
    public String emailSuffix6 = "";

    @JsonProperty("checkApptMethod")
    @PropertyName("checkApptMethod")
    public CheckApptMethod getCheckApptMethod() {
        return checkApptMethod;
    }

    @JsonProperty("checkApptMethod")
    @PropertyName("checkApptMethod")
    public void setCheckApptMethod(CheckApptMethod checkApptMethod) {
        // Assigns the value as given, null included; nothing here checks it.
        this.checkApptMethod = checkApptMethod;
    }

    @JsonProperty("printMethod")
    @PropertyName("printMethod")
    public PrintMethod getPrintMethod() {
        return printMethod;
    }

    @JsonProperty("printMethod")
    @PropertyName("printMethod")
    public void setPrintMethod(PrintMethod printMethod) {
        this.printMethod = printMethod;
    }

    @JsonProperty("printProfileId")
    @PropertyName("printProfileId")
    public String getPrintProfileId() {
        return printProfileId;
    }

    @JsonProperty("printProfileId")
    @PropertyName("printProfileId")
    public void setPrintProfileId(String printProfileId) {
        this.printProfileId = printProfileId;
    }

    @JsonProperty("screenTimeOut")
    @PropertyName("screenTimeOut")
    public Integer getScreenTimeOut() {
        return screenTimeOut;
    }

    @JsonProperty("screenTimeOut")
    @PropertyName("screenTimeOut")
    public void setScreenTimeOut(Integer screenTimeOut) {
        // The Integer is stored as is, so a caller that unboxes the getter result must allow for
        // null after a setter or mapper has put null here.
        this.screenTimeOut = screenTimeOut;
    }

    @JsonProperty("waitSlipNum")
    @PropertyName("waitSlipNum")
    public Integer getWaitSlipNum() {
        return waitSlipNum;
    }

    @JsonProperty("waitSlipNum")
    @PropertyName("waitSlipNum")
    public void setWaitSlipNum(Integer waitSlipNum) {
        this.waitSlipNum = waitSlipNum;
    }

    @JsonProperty("isCheckInButton")
    @PropertyName("isCheckInButton")
    public Boolean getIsCheckInButton() {
        // The result is a boxed Boolean, so code such as if (tablet.getIsCheckInButton()) throws
        // NullPointerException if the field was set to null; the same holds for every switch
        // getter below.
        return isCheckInButton;
    }

    @JsonProperty("isCheckInButton")
    @PropertyName("isCheckInButton")
    public void setIsCheckInButton(Boolean isCheckInButton) {
        this.isCheckInButton = isCheckInButton;
    }

    @JsonProperty("isCategory")
    @PropertyName("isCategory")
    public Boolean getIsCategory() {
        return isCategory;
    }

    @JsonProperty("isCategory")
    @PropertyName("isCategory")
    public void setIsCategory(Boolean isCategory) {
        this.isCategory = isCategory;
    }

    @JsonProperty("isTech")
    @PropertyName("isTech")
    public Boolean getIsTech() {
        return isTech;
    }

    @JsonProperty("isTech")
    @PropertyName("isTech")
    public void setIsTech(Boolean isTech) {
        this.isTech = isTech;
    }

    @JsonProperty("isGetName")
    @PropertyName("isGetName")
    public Boolean getIsGetName() {
        return isGetName;
    }

    @JsonProperty("isGetName")
    @PropertyName("isGetName")
    public void setIsGetName(Boolean isGetName) {
        this.isGetName = isGetName;
    }

    @JsonProperty("isGetLastName")
    @PropertyName("isGetLastName")
    public Boolean getIsGetLastName() {
        return isGetLastName;
    }

    @JsonProperty("isGetLastName")
    @PropertyName("isGetLastName")
    public void setIsGetLastName(Boolean isGetLastName) {
        this.isGetLastName = isGetLastName;
    }

    @JsonProperty("isGetEmail")
    @PropertyName("isGetEmail")
    public Boolean getIsGetEmail() {
        return isGetEmail;
    }

    @JsonProperty("isGetEmail")
    @PropertyName("isGetEmail")
    public void setIsGetEmail(Boolean isGetEmail) {
        this.isGetEmail = isGetEmail;
    }

    @JsonProperty("isGetDob")
    @PropertyName("isGetDob")
    public Boolean getIsGetDob() {
        return isGetDob;
    }

    @JsonProperty("isGetDob")
    @PropertyName("isGetDob")
    public void setIsGetDob(Boolean isGetDob) {
        this.isGetDob = isGetDob;
    }

    @JsonProperty("isHideUnavailableTech")
    @PropertyName("isHideUnavailableTech")
    public Boolean getIsHideUnavailableTech() {
        return isHideUnavailableTech;
    }

    @JsonProperty("isHideUnavailableTech")
    @PropertyName("isHideUnavailableTech")
    public void setIsHideUnavailableTech(Boolean isHideUnavailableTech) {
        this.isHideUnavailableTech = isHideUnavailableTech;
    }

    @JsonProperty("isSelectMultiService")
    @PropertyName("isSelectMultiService")
    public Boolean getIsSelectMultiService() {
        return isSelectMultiService;
    }

    @JsonProperty("isSelectMultiService")
    @PropertyName("isSelectMultiService")
    public void setIsSelectMultiService(Boolean isSelectMultiService) {
        this.isSelectMultiService = isSelectMultiService;
    }

    @JsonProperty("isSelectMultiTech")
    @PropertyName("isSelectMultiTech")
    public Boolean getIsSelectMultiTech() {
        return isSelectMultiTech;
    }

    @JsonProperty("isSelectMultiTech")
    @PropertyName("isSelectMultiTech")
    public void setIsSelectMultiTech(Boolean isSelectMultiTech) {
        this.isSelectMultiTech = isSelectMultiTech;
    }

    @JsonProperty("isShowPointBalance")
    @PropertyName("isShowPointBalance")
    public Boolean getIsShowPointBalance() {
        return isShowPointBalance;
    }

    @JsonProperty("isShowPointBalance")
    @PropertyName("isShowPointBalance")
    public void setIsShowPointBalance(Boolean isShowPointBalance) {
        this.isShowPointBalance = isShowPointBalance;
    }

    @JsonProperty("isShowReferer")
    @PropertyName("isShowReferer")
    public Boolean getIsShowReferer() {
        return isShowReferer;
    }

    @JsonProperty("isShowReferer")
    @PropertyName("isShowReferer")
    public void setIsShowReferer(Boolean isShowReferer) {
        this.isShowReferer = isShowReferer;
    }

    @JsonProperty("emailSuffix1")
    @PropertyName("emailSuffix1")
    public String getEmailSuffix1() {
        return emailSuffix1;
    }

    @JsonProperty("emailSuffix1")
    @PropertyName("emailSuffix1")
    public void setEmailSuffix1(String emailSuffix1) {
        this.emailSuffix1 = emailSuffix1;
    }

    @JsonProperty("emailSuffix2")
    @PropertyName("emailSuffix2")
    public String getEmailSuffix2() {
        return emailSuffix2;
    }

    @JsonProperty("emailSuffix2")
    @PropertyName("emailSuffix2")
    public void setEmailSuffix2(String emailSuffix2) {
        this.emailSuffix2 = emailSuffix2;
    }

    @JsonProperty("emailSuffix3")
    @PropertyName("emailSuffix3")
    public String getEmailSuffix3() {
        return emailSuffix3;
    }

    @JsonProperty("emailSuffix3")
    @PropertyName("emailSuffix3")
    public void setEmailSuffix3(String emailSuffix3) {
        this.emailSuffix3 = emailSuffix3;
    }

    @JsonProperty("emailSuffix4")
    @PropertyName("emailSuffix4")
    public String getEmailSuffix4() {
        return emailSuffix4;
    }

    @JsonProperty("emailSuffix4")
    @PropertyName("emailSuffix4")
    public void setEmailSuffix4(String emailSuffix4) {
        this.emailSuffix4 = emailSuffix4;
    }

    @JsonProperty("emailSuffix5")
    @PropertyName("emailSuffix5")
    public String getEmailSuffix5() {
        return emailSuffix5;
    }

    @JsonProperty("emailSuffix5")
    @PropertyName("emailSuffix5")
    public void setEmailSuffix5(String emailSuffix5) {
        this.emailSuffix5 = emailSuffix5;
    }

    @JsonProperty("emailSuffix6")
    @PropertyName("emailSuffix6")
    public String getEmailSuffix6() {
        return emailSuffix6;
    }

    @JsonProperty("emailSuffix6")
    @PropertyName("emailSuffix6")
    public void setEmailSuffix6(String emailSuffix6) {
        this.emailSuffix6 = emailSuffix6;
    }

    @Override
    public boolean equals(Object other) {
        // Comparing an instance with itself returns true at once, without touching any field.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false before the cast.
        if ((other instanceof CheckInTablet) == false) {
            return false;
        }
        CheckInTablet rhs = ((CheckInTablet) other);
        // Enums, Strings and boxed values are compared with their own equals, with null equal only
        // to null. Once one field differs, the remaining appends return without comparing, so a
        // checkApptMethod mismatch settles the result.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(checkApptMethod, rhs.checkApptMethod).append(printMethod, rhs.printMethod).append(printProfileId, rhs.printProfileId).append(screenTimeOut, rhs.screenTimeOut).append(waitSlipNum, rhs.waitSlipNum).append(isCheckInButton, rhs.isCheckInButton).append(isCategory, rhs.isCategory).append(isTech, rhs.isTech).append(isGetName, rhs.isGetName).append(isGetLastName, rhs.isGetLastName).append(isGetEmail, rhs.isGetEmail).append(isGetDob, rhs.isGetDob).append(isHideUnavailableTech, rhs.isHideUnavailableTech).append(isSelectMultiService, rhs.isSelectMultiService).append(isSelectMultiTech, rhs.isSelectMultiTech).append(isShowPointBalance, rhs.isShowPointBalance).append(isShowReferer, rhs.isShowReferer).append(emailSuffix1, rhs.emailSuffix1).append(emailSuffix2, rhs.emailSuffix2).append(emailSuffix3, rhs.emailSuffix3).append(emailSuffix4, rhs.emailSuffix4).append(emailSuffix5, rhs.emailSuffix5).append(emailSuffix6, rhs.emailSuffix6).isEquals();
    }

    @Override
    public int hashCode() {
        // Appends the same fields as equals in the same order; keep the two lists matched, or
        // equal tablets could produce different hash codes.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(checkApptMethod).append(printMethod).append(printProfileId).append(screenTimeOut).append(waitSlipNum).append(isCheckInButton).append(isCategory).append(isTech).append(isGetName).append(isGetLastName).append(isGetEmail).append(isGetDob).append(isHideUnavailableTech).append(isSelectMultiService).append(isSelectMultiTech).append(isShowPointBalance).append(isShowReferer).append(emailSuffix1).append(emailSuffix2).append(emailSuffix3).append(emailSuffix4).append(emailSuffix5).append(emailSuffix6).toHashCode();
    }

    @Override
    public String toString() {
        // Prints every field by name after the superclass text, so the email suffixes and
        // printProfileId appear in the resulting string.
        return new ToStringBuilder(this).appendSuper(super.toString()).append("checkApptMethod", checkApptMethod).append("printMethod", printMethod).append("printProfileId", printProfileId).append("screenTimeOut", screenTimeOut).append("waitSlipNum", waitSlipNum).append("isCheckInButton", isCheckInButton).append("isCategory", isCategory).append("isTech", isTech).append("isGetName", isGetName).append("isGetLastName", isGetLastName).append("isGetEmail", isGetEmail).append("isGetDob", isGetDob).append("isHideUnavailableTech", isHideUnavailableTech).append("isSelectMultiService", isSelectMultiService).append("isSelectMultiTech", isSelectMultiTech).append("isShowPointBalance", isShowPointBalance).append("isShowReferer", isShowReferer).append("emailSuffix1", emailSuffix1).append("emailSuffix2", emailSuffix2).append("emailSuffix3", emailSuffix3).append("emailSuffix4", emailSuffix4).append("emailSuffix5", emailSuffix5).append("emailSuffix6", emailSuffix6).toString();
    }
}
