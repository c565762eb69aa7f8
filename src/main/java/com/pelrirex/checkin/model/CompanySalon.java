/*
 * Groups an ApptSetting, a PrintSetting and a WaitingListSetting into one sub-document, creating
 * each one eagerly so that a new instance starts with no null setting. Jackson and Firestore map
 * each under the same key. equals, hashCode and toString add the nested objects' own results to
 * the NoSqlSubBaseEmptyModel part.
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
 * Salon settings of a company (SharedCompanyBaseModel.companySalon).
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "apptSetting",
    "printSetting",
    "waitingListSetting"
})
public class CompanySalon extends NoSqlSubBaseEmptyModel implements Serializable
{

    public static final long serialVersionUID = 6932474140190460133L;
    @JsonProperty("apptSetting")
    @PropertyName("apptSetting")
    public ApptSetting apptSetting = new ApptSetting();
    @JsonProperty("printSetting")
    @PropertyName("printSetting")
    public PrintSetting printSetting = new PrintSetting();
    @JsonProperty("waitingListSetting")
    @PropertyName("waitingListSetting")
    public WaitingListSetting waitingListSetting = new WaitingListSetting();

    @JsonProperty("apptSetting")
    @PropertyName("apptSetting")
    public ApptSetting getApptSetting() {
        // Returns the live nested object, so changes made through it alter this CompanySalon and
        // its equals and hashCode results.
        return apptSetting;
    }

    @JsonProperty("apptSetting")
    @PropertyName("apptSetting")
    public void setApptSetting(ApptSetting apptSetting) {
        this.apptSetting = apptSetting;
    }

    @JsonProperty("printSetting")
    @PropertyName("printSetting")
    public PrintSetting getPrintSetting() {
        return printSetting;
    }

    @JsonProperty("printSetting")
    @PropertyName("printSetting")
    public void setPrintSetting(PrintSetting printSetting) {
        this.printSetting = printSetting;
    }

    @JsonProperty("waitingListSetting")
    @PropertyName("waitingListSetting")
    public WaitingListSetting getWaitingListSetting() {
        return waitingListSetting;
    }

    @JsonProperty("waitingListSetting")
    @PropertyName("waitingListSetting")
    public void setWaitingListSetting(WaitingListSetting waitingListSetting) {
        this.waitingListSetting = waitingListSetting;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof CompanySalon) == false) {
            return false;
        }
        CompanySalon rhs = ((CompanySalon) other);
        // Each nested setting is compared with its own equals, so two salons built with fresh
        // defaults are equal only if those classes compare by content.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(apptSetting, rhs.apptSetting).append(printSetting, rhs.printSetting).append(waitingListSetting, rhs.waitingListSetting).isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(apptSetting).append(printSetting).append(waitingListSetting).toHashCode();
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).appendSuper(super.toString()).append("apptSetting", apptSetting).append("printSetting", printSetting).append("waitingListSetting", waitingListSetting).toString();
    }
}
