/*
 * Holds one customer's contact details, reminder and unsubscribe flags, visit and points counters,
 * dates and kit list as public fields, with getters and setters that carry the same Jackson and
 * Firestore names as their fields. Because the NON_NULL rule drops only null values, a freshly
 * built instance serializes nearly every property, and gender appears only once it is set. Getters
 * return the stored objects themselves, so a caller that mutates a returned Date or list changes
 * this customer. equals, hashCode and toString walk the same field list in the same order, and
 * each first folds in the NoSqlBaseModel result.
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
 * A salon customer. It is not stored as is: DtoMakerBl packs it into a SharedCustomerDtoBaseModel
 * (customerItem plus one string per kit) and parses it back. Every field but gender starts non-null
 * (dates at 0001-01-01, kits an empty mutable list), since the packer reads them unchecked. The
 * unsubscribe flags are spelled IsSMSUnSubscribe/IsEmailUnSubscribe, as the callers use them here.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "loyaltyProgramId",
    "cellPhone",
    "otherPhone",
    "email",
    "isEmail",
    "isCellPhone",
    "isReminderSms",
    "isReminderEmail",
    "isReminderCall",
    "gender",
    "rollUpAvgRating",
    "memberId",
    "firstName",
    "lastName",
    "fullName",
    "dobMonth",
    "dobDay",
    "notes",
    "createFromStation",
    "ECorpCustomerId",
    "ECustomerAccountId",
    "createDate",
    "firstVisit",
    "lastVisit",
    "lastFBCheckIn",
    "visitCount",
    "totalSpent",
    "pointsBalance",
    "pointsEarned",
    "pointsRedeemed",
    "lastUsedPoints",
    "isEmailUnSubscribe",
    "isSMSUnSubscribe",
    "isActive",
    "isSelected",
    "apptNoShowCount",
    "apptCancelCount",
    "lastSurveyVisitCount",
    "isUnpaid",
    "isUndeliverable",
    "kits"
})
public class SharedCustomerBaseModel extends NoSqlBaseModel implements Serializable
{

    // Changing this breaks Java deserialization of instances serialized with the old value.
    public static final long serialVersionUID = 4545459403226603461L;
    // Defaults to an empty string rather than null, so the NON_NULL rule keeps the key in JSON
    // output before any value is assigned; the other string fields below behave the same way.
    @JsonProperty("loyaltyProgramId")
    @PropertyName("loyaltyProgramId")
    public String loyaltyProgramId = "";
    @JsonProperty("cellPhone")
    @PropertyName("cellPhone")
    public String cellPhone = "";
    @JsonProperty("otherPhone")
    @PropertyName("otherPhone")
    public String otherPhone = "";
    @JsonProperty("email")
    @PropertyName("email")
    public String email = "";
    // This is a boxed Boolean, so a setter can still store null, and Jackson then drops the key on
    // output. The false default applies only to freshly constructed objects.
    @JsonProperty("isEmail")
    @PropertyName("isEmail")
    public Boolean isEmail = false;
    @JsonProperty("isCellPhone")
    @PropertyName("isCellPhone")
    public Boolean isCellPhone = false;
    @JsonProperty("isReminderSms")
    @PropertyName("isReminderSms")
    public Boolean isReminderSms = false;
    @JsonProperty("isReminderEmail")
    @PropertyName("isReminderEmail")
    public Boolean isReminderEmail = false;
    @JsonProperty("isReminderCall")
    @PropertyName("isReminderCall")
    public Boolean isReminderCall = false;
    // This is the one instance field with no initializer. It stays null until set, so Jackson
    // leaves gender out of the output entirely, and any reader of it must handle null.
    @JsonProperty("gender")
    @PropertyName("gender")
    public GenderType gender;
    // Starts at 0.0. As a boxed Double it is compared in equals through Double.equals, so 0.0 and
    // -0.0 are unequal while NaN equals NaN.
    @JsonProperty("rollUpAvgRating")
    @PropertyName("rollUpAvgRating")
    public Double rollUpAvgRating = 0.0;
    @JsonProperty("memberId")
    @PropertyName("memberId")
    public String memberId = "";
    @JsonProperty("firstName")
    @PropertyName("firstName")
    public String firstName = "";
    @JsonProperty("lastName")
    @PropertyName("lastName")
    public String lastName = "";
    @JsonProperty("fullName")
    @PropertyName("fullName")
    public String fullName = "";
    // Month and day of birth are two separate numbers with no year. Both start at 0, and this
    // class applies no range check to either.
    @JsonProperty("dobMonth")
    @PropertyName("dobMonth")
    public Integer dobMonth = 0;
    @JsonProperty("dobDay")
    @PropertyName("dobDay")
    public Integer dobDay = 0;
    @JsonProperty("notes")
    @PropertyName("notes")
    public String notes = "";
    @JsonProperty("createFromStation")
    @PropertyName("createFromStation")
    public Integer createFromStation = 0;
    // The annotations pin the stored name to ECorpCustomerId with a capital E. Without them,
    // Jackson would derive "ecorpCustomerId" from the getter name, and the key would no longer
    // match stored data.
    @JsonProperty("ECorpCustomerId")
    @PropertyName("ECorpCustomerId")
    public String eCorpCustomerId = "";
    @JsonProperty("ECustomerAccountId")
    @PropertyName("ECustomerAccountId")
    public String eCustomerAccountId = "";
    // 0001-01-01 (Julian calendar, UTC) as the "unset" date: DtoMakerBl packs these dates as epoch
    // milliseconds, so they must stay non-null.
    @JsonProperty("createDate")
    @PropertyName("createDate")
    public Date createDate = new Date(-62135769600000L);
    // Each date field gets its own Date object, so calling setTime on one does not shift the
    // others. The shared default is 62135769600000 ms, exactly 719164 days of 86400000 ms, before
    // the epoch, which lands on midnight UTC.
    @JsonProperty("firstVisit")
    @PropertyName("firstVisit")
    public Date firstVisit = new Date(-62135769600000L);
    @JsonProperty("lastVisit")
    @PropertyName("lastVisit")
    public Date lastVisit = new Date(-62135769600000L);
    @JsonProperty("lastFBCheckIn")
    @PropertyName("lastFBCheckIn")
    public Date lastFBCheckIn = new Date(-62135769600000L);
    // Counters start at zero. This class does no arithmetic on them, and its setters accept any
    // Integer, including negatives and null.
    @JsonProperty("visitCount")
    @PropertyName("visitCount")
    public Integer visitCount = 0;
    @JsonProperty("totalSpent")
    @PropertyName("totalSpent")
    public Double totalSpent = 0.0;
    @JsonProperty("pointsBalance")
    @PropertyName("pointsBalance")
    public Integer pointsBalance = 0;
    @JsonProperty("pointsEarned")
    @PropertyName("pointsEarned")
    public Integer pointsEarned = 0;
    @JsonProperty("pointsRedeemed")
    @PropertyName("pointsRedeemed")
    public Integer pointsRedeemed = 0;
    @JsonProperty("lastUsedPoints")
    @PropertyName("lastUsedPoints")
    public Integer lastUsedPoints = 0;
    @JsonProperty("isEmailUnSubscribe")
    @PropertyName("isEmailUnSubscribe")
    public Boolean isEmailUnSubscribe = false;
    @JsonProperty("isSMSUnSubscribe")
    @PropertyName("isSMSUnSubscribe")
    public Boolean isSMSUnSubscribe = false;
    // This is the only flag that starts true, so a newly constructed customer is active unless a
    // caller clears it.
    @JsonProperty("isActive")
    @PropertyName("isActive")
    public Boolean isActive = true;
    @JsonProperty("isSelected")
    @PropertyName("isSelected")
    public Boolean isSelected = false;
    @JsonProperty("apptNoShowCount")
    @PropertyName("apptNoShowCount")
    public Integer apptNoShowCount = 0;
    @JsonProperty("apptCancelCount")
    @PropertyName("apptCancelCount")
    public Integer apptCancelCount = 0;
    @JsonProperty("lastSurveyVisitCount")
    @PropertyName("lastSurveyVisitCount")
    public Integer lastSurveyVisitCount = 0;
    @JsonProperty("isUnpaid")
    @PropertyName("isUnpaid")
    public Boolean isUnpaid = false;
    @JsonProperty("isUndeliverable")
    @PropertyName("isUndeliverable")
    public Boolean isUndeliverable = false;
    // @Valid makes Bean Validation cascade into each KitBaseModel in the list when a customer is
    // validated. Each instance builds its own default ArrayList, so default lists are not shared
    // between customers.
    @Valid
    @JsonProperty("kits")
    @PropertyName("kits")
    public List<KitBaseModel> kits = new ArrayList<>();

    // Each accessor repeats its field's two annotations, so the field, getter and setter all
    // declare one property name to both Jackson and Firestore.
    @JsonProperty("loyaltyProgramId")
    @PropertyName("loyaltyProgramId")
    public String getLoyaltyProgramId()
    {
        return loyaltyProgramId;
    }

    @JsonProperty("loyaltyProgramId")
    @PropertyName("loyaltyProgramId")
    public void setLoyaltyProgramId(String loyaltyProgramId)
    {
        this.loyaltyProgramId = loyaltyProgramId;
    }

    @JsonProperty("cellPhone")
    @PropertyName("cellPhone")
    public String getCellPhone()
    {
        return cellPhone;
    }

    @JsonProperty("cellPhone")
    @PropertyName("cellPhone")
    public void setCellPhone(String cellPhone)
    {
        this.cellPhone = cellPhone;
    }

    @JsonProperty("otherPhone")
    @PropertyName("otherPhone")
    public String getOtherPhone()
    {
        return otherPhone;
    }

    @JsonProperty("otherPhone")
    @PropertyName("otherPhone")
    public void setOtherPhone(String otherPhone)
    {
        this.otherPhone = otherPhone;
    }

    @JsonProperty("email")
    @PropertyName("email")
    public String getEmail()
    {
        return email;
    }

    @JsonProperty("email")
    @PropertyName("email")
    public void setEmail(String email)
    {
        this.email = email;
    }

    // It is named getIsEmail rather than isEmail, so the bean property derived from it is
    // "isEmail", which matches the annotation and the field.
    @JsonProperty("isEmail")
    @PropertyName("isEmail")
    public Boolean getIsEmail()
    {
        return isEmail;
    }

    @JsonProperty("isEmail")
    @PropertyName("isEmail")
    public void setIsEmail(Boolean isEmail)
    {
        this.isEmail = isEmail;
    }

    @JsonProperty("isCellPhone")
    @PropertyName("isCellPhone")
    public Boolean getIsCellPhone()
    {
        return isCellPhone;
    }

    @JsonProperty("isCellPhone")
    @PropertyName("isCellPhone")
    public void setIsCellPhone(Boolean isCellPhone)
    {
        this.isCellPhone = isCellPhone;
    }

    @JsonProperty("isReminderSms")
    @PropertyName("isReminderSms")
    public Boolean getIsReminderSms()
    {
        return isReminderSms;
    }

    @JsonProperty("isReminderSms")
    @PropertyName("isReminderSms")
    public void setIsReminderSms(Boolean isReminderSms)
    {
        this.isReminderSms = isReminderSms;
    }

    @JsonProperty("isReminderEmail")
    @PropertyName("isReminderEmail")
    public Boolean getIsReminderEmail()
    {
        return isReminderEmail;
    }

    @JsonProperty("isReminderEmail")
    @PropertyName("isReminderEmail")
    public void setIsReminderEmail(Boolean isReminderEmail)
    {
        this.isReminderEmail = isReminderEmail;
    }

    @JsonProperty("isReminderCall")
    @PropertyName("isReminderCall")
    public Boolean getIsReminderCall()
    {
        return isReminderCall;
    }

    @JsonProperty("isReminderCall")
    @PropertyName("isReminderCall")
    public void setIsReminderCall(Boolean isReminderCall)
    {
        this.isReminderCall = isReminderCall;
    }

    @JsonProperty("gender")
    @PropertyName("gender")
    public GenderType getGender()
    {
        return gender;
    }

    @JsonProperty("gender")
    @PropertyName("gender")
    public void setGender(GenderType gender)
    {
        this.gender = gender;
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

    @JsonProperty("memberId")
    @PropertyName("memberId")
    public String getMemberId()
    {
        return memberId;
    }

    @JsonProperty("memberId")
    @PropertyName("memberId")
    public void setMemberId(String memberId)
    {
        this.memberId = memberId;
    }

    @JsonProperty("firstName")
    @PropertyName("firstName")
    public String getFirstName()
    {
        return firstName;
    }

    @JsonProperty("firstName")
    @PropertyName("firstName")
    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    @JsonProperty("lastName")
    @PropertyName("lastName")
    public String getLastName()
    {
        return lastName;
    }

    @JsonProperty("lastName")
    @PropertyName("lastName")
    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    @JsonProperty("fullName")
    @PropertyName("fullName")
    public String getFullName()
    {
        return fullName;
    }

    @JsonProperty("fullName")
    @PropertyName("fullName")
    public void setFullName(String fullName)
    {
        this.fullName = fullName;
    }

    @JsonProperty("dobMonth")
    @PropertyName("dobMonth")
    public Integer getDobMonth()
    {
        return dobMonth;
    }

    @JsonProperty("dobMonth")
    @PropertyName("dobMonth")
    public void setDobMonth(Integer dobMonth)
    {
        this.dobMonth = dobMonth;
    }

    @JsonProperty("dobDay")
    @PropertyName("dobDay")
    public Integer getDobDay()
    {
        return dobDay;
    }

    @JsonProperty("dobDay")
    @PropertyName("dobDay")
    public void setDobDay(Integer dobDay)
    {
        this.dobDay = dobDay;
    }

    @JsonProperty("notes")
    @PropertyName("notes")
    public String getNotes()
    {
        return notes;
    }

    @JsonProperty("notes")
    @PropertyName("notes")
    public void setNotes(String notes)
    {
        this.notes = notes;
    }

    @JsonProperty("createFromStation")
    @PropertyName("createFromStation")
    public Integer getCreateFromStation()
    {
        return createFromStation;
    }

    @JsonProperty("createFromStation")
    @PropertyName("createFromStation")
    public void setCreateFromStation(Integer createFromStation)
    {
        this.createFromStation = createFromStation;
    }

    @JsonProperty("ECorpCustomerId")
    @PropertyName("ECorpCustomerId")
    public String getECorpCustomerId()
    {
        return eCorpCustomerId;
    }

    @JsonProperty("ECorpCustomerId")
    @PropertyName("ECorpCustomerId")
    public void setECorpCustomerId(String eCorpCustomerId)
    {
        this.eCorpCustomerId = eCorpCustomerId;
    }

    // Writes the field whose stored name is the capitalised ECustomerAccountId.
    @JsonProperty("ECustomerAccountId")
    @PropertyName("ECustomerAccountId")
    public void setECustomerAccountId(String eCustomerAccountId)
    {
        this.eCustomerAccountId = eCustomerAccountId;
    }

    // Returns the stored Date itself, not a copy, so calling setTime on the result alters this
    // customer's createDate.
    @JsonProperty("createDate")
    @PropertyName("createDate")
    public Date getCreateDate()
    {
        return createDate;
    }

    @JsonProperty("createDate")
    @PropertyName("createDate")
    public void setCreateDate(Date createDate)
    {
        this.createDate = createDate;
    }

    @JsonProperty("firstVisit")
    @PropertyName("firstVisit")
    public Date getFirstVisit()
    {
        return firstVisit;
    }

    @JsonProperty("firstVisit")
    @PropertyName("firstVisit")
    public void setFirstVisit(Date firstVisit)
    {
        this.firstVisit = firstVisit;
    }

    @JsonProperty("lastVisit")
    @PropertyName("lastVisit")
    public Date getLastVisit()
    {
        return lastVisit;
    }

    @JsonProperty("lastVisit")
    @PropertyName("lastVisit")
    public void setLastVisit(Date lastVisit)
    {
        this.lastVisit = lastVisit;
    }

    @JsonProperty("lastFBCheckIn")
    @PropertyName("lastFBCheckIn")
    public Date getLastFBCheckIn()
    {
        return lastFBCheckIn;
    }

    @JsonProperty("lastFBCheckIn")
    @PropertyName("lastFBCheckIn")
    public void setLastFBCheckIn(Date lastFBCheckIn)
    {
        this.lastFBCheckIn = lastFBCheckIn;
    }

    @JsonProperty("visitCount")
    @PropertyName("visitCount")
    public Integer getVisitCount()
    {
        return visitCount;
    }

    @JsonProperty("visitCount")
    @PropertyName("visitCount")
    public void setVisitCount(Integer visitCount)
    {
        this.visitCount = visitCount;
    }

    @JsonProperty("totalSpent")
    @PropertyName("totalSpent")
    public Double getTotalSpent()
    {
        return totalSpent;
    }

    @JsonProperty("totalSpent")
    @PropertyName("totalSpent")
    public void setTotalSpent(Double totalSpent)
    {
        this.totalSpent = totalSpent;
    }

    @JsonProperty("pointsBalance")
    @PropertyName("pointsBalance")
    public Integer getPointsBalance()
    {
        return pointsBalance;
    }

    @JsonProperty("pointsBalance")
    @PropertyName("pointsBalance")
    public void setPointsBalance(Integer pointsBalance)
    {
        this.pointsBalance = pointsBalance;
    }

    @JsonProperty("pointsEarned")
    @PropertyName("pointsEarned")
    public Integer getPointsEarned()
    {
        return pointsEarned;
    }

    @JsonProperty("pointsEarned")
    @PropertyName("pointsEarned")
    public void setPointsEarned(Integer pointsEarned)
    {
        this.pointsEarned = pointsEarned;
    }

    @JsonProperty("pointsRedeemed")
    @PropertyName("pointsRedeemed")
    public Integer getPointsRedeemed()
    {
        return pointsRedeemed;
    }

    @JsonProperty("pointsRedeemed")
    @PropertyName("pointsRedeemed")
    public void setPointsRedeemed(Integer pointsRedeemed)
    {
        this.pointsRedeemed = pointsRedeemed;
    }

    @JsonProperty("lastUsedPoints")
    @PropertyName("lastUsedPoints")
    public Integer getLastUsedPoints()
    {
        return lastUsedPoints;
    }

    @JsonProperty("lastUsedPoints")
    @PropertyName("lastUsedPoints")
    public void setLastUsedPoints(Integer lastUsedPoints)
    {
        this.lastUsedPoints = lastUsedPoints;
    }

    // Unsubscribe flags default to false. Like the other Boolean properties, they can be set to
    // null, and equals and hashCode below accept that.
    @JsonProperty("isEmailUnSubscribe")
    @PropertyName("isEmailUnSubscribe")
    public Boolean getIsEmailUnSubscribe()
    {
        return isEmailUnSubscribe;
    }

    @JsonProperty("isEmailUnSubscribe")
    @PropertyName("isEmailUnSubscribe")
    public void setIsEmailUnSubscribe(Boolean isEmailUnSubscribe)
    {
        this.isEmailUnSubscribe = isEmailUnSubscribe;
    }

    @JsonProperty("isSMSUnSubscribe")
    @PropertyName("isSMSUnSubscribe")
    public Boolean getIsSMSUnSubscribe()
    {
        return isSMSUnSubscribe;
    }

    @JsonProperty("isSMSUnSubscribe")
    @PropertyName("isSMSUnSubscribe")
    public void setIsSMSUnSubscribe(Boolean isSMSUnSubscribe)
    {
        this.isSMSUnSubscribe = isSMSUnSubscribe;
    }

    @JsonProperty("isActive")
    @PropertyName("isActive")
    public Boolean getIsActive()
    {
        return isActive;
    }

    @JsonProperty("isActive")
    @PropertyName("isActive")
    public void setIsActive(Boolean isActive)
    {
        this.isActive = isActive;
    }

    @JsonProperty("isSelected")
    @PropertyName("isSelected")
    public Boolean getIsSelected()
    {
        return isSelected;
    }

    @JsonProperty("isSelected")
    @PropertyName("isSelected")
    public void setIsSelected(Boolean isSelected)
    {
        this.isSelected = isSelected;
    }

    @JsonProperty("apptNoShowCount")
    @PropertyName("apptNoShowCount")
    public Integer getApptNoShowCount()
    {
        return apptNoShowCount;
    }

    @JsonProperty("apptNoShowCount")
    @PropertyName("apptNoShowCount")
    public void setApptNoShowCount(Integer apptNoShowCount)
    {
        this.apptNoShowCount = apptNoShowCount;
    }

    @JsonProperty("apptCancelCount")
    @PropertyName("apptCancelCount")
    public Integer getApptCancelCount()
    {
        return apptCancelCount;
    }

    @JsonProperty("apptCancelCount")
    @PropertyName("apptCancelCount")
    public void setApptCancelCount(Integer apptCancelCount)
    {
        this.apptCancelCount = apptCancelCount;
    }

    @JsonProperty("lastSurveyVisitCount")
    @PropertyName("lastSurveyVisitCount")
    public Integer getLastSurveyVisitCount()
    {
        return lastSurveyVisitCount;
    }

    @JsonProperty("lastSurveyVisitCount")
    @PropertyName("lastSurveyVisitCount")
    public void setLastSurveyVisitCount(Integer lastSurveyVisitCount)
    {
        this.lastSurveyVisitCount = lastSurveyVisitCount;
    }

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

    @JsonProperty("isUndeliverable")
    @PropertyName("isUndeliverable")
    public Boolean getIsUndeliverable()
    {
        return isUndeliverable;
    }

    @JsonProperty("isUndeliverable")
    @PropertyName("isUndeliverable")
    public void setIsUndeliverable(Boolean isUndeliverable)
    {
        this.isUndeliverable = isUndeliverable;
    }

    // Returns the live list, so a caller that adds or removes kits through it changes this
    // customer directly.
    @JsonProperty("kits")
    @PropertyName("kits")
    public List<KitBaseModel> getKits()
    {
        return kits;
    }

    // Stores the given list reference as is, so the caller's later edits show up here. Passing
    // null leaves getKits returning null.
    @JsonProperty("kits")
    @PropertyName("kits")
    public void setKits(List<KitBaseModel> kits)
    {
        this.kits = kits;
    }

    // Compares the same fields hashCode uses, plus the base class's state.
    @Override
    public boolean equals(Object other)
    {
        // Identity shortcut: an object is equal to itself without comparing its 41 fields.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a separate null
        // check.
        if ((other instanceof SharedCustomerBaseModel) == false) {
            return false;
        }
        SharedCustomerBaseModel rhs = ((SharedCustomerBaseModel) other);
        // Each append compares one field pair with a null-safe equals. Dates compare by
        // millisecond value, and kits compare by List.equals, so two customers with the same kits
        // in a different order are not equal. Any field added to the class must be appended both
        // here and in hashCode.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(loyaltyProgramId, rhs.loyaltyProgramId).append(cellPhone, rhs.cellPhone).append(otherPhone, rhs.otherPhone).append(email, rhs.email).append(isEmail, rhs.isEmail).append(isCellPhone, rhs.isCellPhone).append(isReminderSms, rhs.isReminderSms).append(isReminderEmail, rhs.isReminderEmail).append(isReminderCall, rhs.isReminderCall).append(gender, rhs.gender).append(rollUpAvgRating, rhs.rollUpAvgRating).append(memberId, rhs.memberId).append(firstName, rhs.firstName).append(lastName, rhs.lastName).append(fullName, rhs.fullName).append(dobMonth, rhs.dobMonth).append(dobDay, rhs.dobDay).append(notes, rhs.notes).append(createFromStation, rhs.createFromStation).append(eCorpCustomerId, rhs.eCorpCustomerId).append(eCustomerAccountId, rhs.eCustomerAccountId).append(createDate, rhs.createDate).append(firstVisit, rhs.firstVisit).append(lastVisit, rhs.lastVisit).append(lastFBCheckIn, rhs.lastFBCheckIn).append(visitCount, rhs.visitCount).append(totalSpent, rhs.totalSpent).append(pointsBalance, rhs.pointsBalance).append(pointsEarned, rhs.pointsEarned).append(pointsRedeemed, rhs.pointsRedeemed).append(lastUsedPoints, rhs.lastUsedPoints).append(isEmailUnSubscribe, rhs.isEmailUnSubscribe).append(isSMSUnSubscribe, rhs.isSMSUnSubscribe).append(isActive, rhs.isActive).append(isSelected, rhs.isSelected).append(apptNoShowCount, rhs.apptNoShowCount).append(apptCancelCount, rhs.apptCancelCount).append(lastSurveyVisitCount, rhs.lastSurveyVisitCount).append(isUnpaid, rhs.isUnpaid).append(isUndeliverable, rhs.isUndeliverable).append(kits, rhs.kits).isEquals();
    }

    @Override
    public int hashCode()
    {
        // Starts from the base class hash and mixes in every field in the same order as equals, so
        // equal objects get equal hashes; null fields are allowed. Because the fields are mutable,
        // changing one after the customer is placed in a HashSet or used as a HashMap key leaves
        // it in the wrong bucket.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(loyaltyProgramId).append(cellPhone).append(otherPhone).append(email).append(isEmail).append(isCellPhone).append(isReminderSms).append(isReminderEmail).append(isReminderCall).append(gender).append(rollUpAvgRating).append(memberId).append(firstName).append(lastName).append(fullName).append(dobMonth).append(dobDay).append(notes).append(createFromStation).append(eCorpCustomerId).append(eCustomerAccountId).append(createDate).append(firstVisit).append(lastVisit).append(lastFBCheckIn).append(visitCount).append(totalSpent).append(pointsBalance).append(pointsEarned).append(pointsRedeemed).append(lastUsedPoints).append(isEmailUnSubscribe).append(isSMSUnSubscribe).append(isActive).append(isSelected).append(apptNoShowCount).append(apptCancelCount).append(lastSurveyVisitCount).append(isUnpaid).append(isUndeliverable).append(kits).toHashCode();
    }

    @Override
    public String toString()
    {
        // Produces the class name and identity hash, then the base class text, then name=value
        // pairs for each field in declaration order. The eCorpCustomerId and eCustomerAccountId
        // labels use the lower-case Java names, not the stored names.
        return new ToStringBuilder(this).appendSuper(super.toString()).append("loyaltyProgramId", loyaltyProgramId).append("cellPhone", cellPhone).append("otherPhone", otherPhone).append("email", email).append("isEmail", isEmail).append("isCellPhone", isCellPhone).append("isReminderSms", isReminderSms).append("isReminderEmail", isReminderEmail).append("isReminderCall", isReminderCall).append("gender", gender).append("rollUpAvgRating", rollUpAvgRating).append("memberId", memberId).append("firstName", firstName).append("lastName", lastName).append("fullName", fullName).append("dobMonth", dobMonth).append("dobDay", dobDay).append("notes", notes).append("createFromStation", createFromStation).append("eCorpCustomerId", eCorpCustomerId).append("eCustomerAccountId", eCustomerAccountId).append("createDate", createDate).append("firstVisit", firstVisit).append("lastVisit", lastVisit).append("lastFBCheckIn", lastFBCheckIn).append("visitCount", visitCount).append("totalSpent", totalSpent).append("pointsBalance", pointsBalance).append("pointsEarned", pointsEarned).append("pointsRedeemed", pointsRedeemed).append("lastUsedPoints", lastUsedPoints).append("isEmailUnSubscribe", isEmailUnSubscribe).append("isSMSUnSubscribe", isSMSUnSubscribe).append("isActive", isActive).append("isSelected", isSelected).append("apptNoShowCount", apptNoShowCount).append("apptCancelCount", apptCancelCount).append("lastSurveyVisitCount", lastSurveyVisitCount).append("isUnpaid", isUnpaid).append("isUndeliverable", isUndeliverable).append("kits", kits).toString();
    }
}
