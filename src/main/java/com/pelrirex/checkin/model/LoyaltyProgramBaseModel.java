/*
 * Holds the settings of one loyalty program as a document that Jackson and the Firestore mapper
 * both read and write under the same keys. Each setting is a public field with a default, paired
 * with a getter and setter annotated with the identical key, so either mapper can go through
 * fields or accessors and still see one property. With NON_NULL, any field set to null is left out
 * of the JSON, and so is programType until it is set. equals, hashCode and toString first defer to
 * NoSqlBaseModel and then cover all twenty-two fields in the same order, so schemaVersion and
 * inherited state also count.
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
 * A loyalty programme: points per dollar, per visit or by price level (1..5).
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "programName",
    "programType",
    "isActive",
    "isDefault",
    "dollarSpent",
    "dollarPoint",
    "visitPoint",
    "levelFromPrice1",
    "levelToPrice1",
    "levelPoint1",
    "levelFromPrice2",
    "levelToPrice2",
    "levelPoint2",
    "levelFromPrice3",
    "levelToPrice3",
    "levelPoint3",
    "levelFromPrice4",
    "levelToPrice4",
    "levelPoint4",
    "levelFromPrice5",
    "levelToPrice5",
    "levelPoint5"
})
public class LoyaltyProgramBaseModel extends NoSqlBaseModel implements Serializable
{

    // Kept fixed so that Java-serialized instances stay readable when fields are only added;
    // changing a field's type still breaks reading older streams.
    public static final long serialVersionUID = -5770143963536453519L;
    // Starts as an empty string rather than null, so a fresh instance still writes a programName
    // key; only an explicit setProgramName(null) drops it from the JSON.
    @JsonProperty("programName")
    @PropertyName("programName")
    public String programName = "";
    // Has no default, so a new instance holds null here and NON_NULL leaves the key out of the
    // JSON until a type is set.
    @JsonProperty("programType")
    @PropertyName("programType")
    public ProgramType programType;
    // Boxed Boolean defaulting to false; the setter accepts null, after which the key vanishes
    // from the JSON and unboxing the value, as in if (getIsActive()), throws NullPointerException.
    @JsonProperty("isActive")
    @PropertyName("isActive")
    public Boolean isActive = false;
    // Has the same boxed, false-by-default form and the same null behaviour as isActive.
    @JsonProperty("isDefault")
    @PropertyName("isDefault")
    public Boolean isDefault = false;
    // Plain stored number defaulting to 0.0; no setter checks sign, range or NaN, so any Double,
    // including null, is stored as given.
    @JsonProperty("dollarSpent")
    @PropertyName("dollarSpent")
    public Double dollarSpent = 0.0;
    // Defaults to 0.0 like dollarSpent and is stored without checks; nothing in this class
    // combines it with dollarSpent.
    @JsonProperty("dollarPoint")
    @PropertyName("dollarPoint")
    public Double dollarPoint = 0.0;
    // Defaults to 0.0 and takes any Double, null included; a null drops the key from the JSON.
    @JsonProperty("visitPoint")
    @PropertyName("visitPoint")
    public Double visitPoint = 0.0;
    // First of five tiers, each kept as three flat fields (from price, to price, points) rather
    // than as a list, so a sixth tier would need new fields, accessors, @JsonPropertyOrder entries
    // and terms in equals, hashCode and toString. All of them default to 0.0, and this class
    // enforces no ordering between from and to, or between tiers.
    @JsonProperty("levelFromPrice1")
    @PropertyName("levelFromPrice1")
    public Double levelFromPrice1 = 0.0;
    @JsonProperty("levelToPrice1")
    @PropertyName("levelToPrice1")
    public Double levelToPrice1 = 0.0;
    @JsonProperty("levelPoint1")
    @PropertyName("levelPoint1")
    public Double levelPoint1 = 0.0;
    // Tier two follows the same from, to, points pattern as tier one, with the same 0.0 defaults.
    @JsonProperty("levelFromPrice2")
    @PropertyName("levelFromPrice2")
    public Double levelFromPrice2 = 0.0;
    @JsonProperty("levelToPrice2")
    @PropertyName("levelToPrice2")
    public Double levelToPrice2 = 0.0;
    @JsonProperty("levelPoint2")
    @PropertyName("levelPoint2")
    public Double levelPoint2 = 0.0;
    @JsonProperty("levelFromPrice3")
    @PropertyName("levelFromPrice3")
    public Double levelFromPrice3 = 0.0;
    @JsonProperty("levelToPrice3")
    @PropertyName("levelToPrice3")
    public Double levelToPrice3 = 0.0;
    @JsonProperty("levelPoint3")
    @PropertyName("levelPoint3")
    public Double levelPoint3 = 0.0;
    @JsonProperty("levelFromPrice4")
    @PropertyName("levelFromPrice4")
    public Double levelFromPrice4 = 0.0;
    @JsonProperty("levelToPrice4")
    @PropertyName("levelToPrice4")
    public Double levelToPrice4 = 0.0;
    @JsonProperty("levelPoint4")
    @PropertyName("levelPoint4")
    public Double levelPoint4 = 0.0;
    // The tier-five keys close the @JsonPropertyOrder list; keys not named there, such as
    // schemaVersion, are written after the listed ones.
    @JsonProperty("levelFromPrice5")
    @PropertyName("levelFromPrice5")
    public Double levelFromPrice5 = 0.0;
    @JsonProperty("levelToPrice5")
    @PropertyName("levelToPrice5")
    public Double levelToPrice5 = 0.0;
    @JsonProperty("levelPoint5")
    @PropertyName("levelPoint5")
    public Double levelPoint5 = 0.0;

    // The getter, the setter and the field all carry the programName key; when renaming, change
    // all three annotations and the @JsonPropertyOrder entry together, or Jackson may treat the
    // pieces as separate properties.
    @JsonProperty("programName")
    @PropertyName("programName")
    public String getProgramName() {
        return programName;
    }

    @JsonProperty("programName")
    @PropertyName("programName")
    public void setProgramName(String programName) {
        this.programName = programName;
    }

    // Returns null on a new instance, since the field has no default.
    @JsonProperty("programType")
    @PropertyName("programType")
    public ProgramType getProgramType() {
        return programType;
    }

    @JsonProperty("programType")
    @PropertyName("programType")
    public void setProgramType(ProgramType programType) {
        this.programType = programType;
    }

    // Returns the boxed field as it is, so it can be null after setIsActive(null);
    // Boolean.TRUE.equals(getIsActive()) treats that case as false without unboxing.
    @JsonProperty("isActive")
    @PropertyName("isActive")
    public Boolean getIsActive() {
        return isActive;
    }

    @JsonProperty("isActive")
    @PropertyName("isActive")
    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    @JsonProperty("isDefault")
    @PropertyName("isDefault")
    public Boolean getIsDefault() {
        return isDefault;
    }

    @JsonProperty("isDefault")
    @PropertyName("isDefault")
    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    @JsonProperty("dollarSpent")
    @PropertyName("dollarSpent")
    public Double getDollarSpent() {
        return dollarSpent;
    }

    @JsonProperty("dollarSpent")
    @PropertyName("dollarSpent")
    public void setDollarSpent(Double dollarSpent) {
        this.dollarSpent = dollarSpent;
    }

    @JsonProperty("dollarPoint")
    @PropertyName("dollarPoint")
    public Double getDollarPoint() {
        return dollarPoint;
    }

    @JsonProperty("dollarPoint")
    @PropertyName("dollarPoint")
    public void setDollarPoint(Double dollarPoint) {
        this.dollarPoint = dollarPoint;
    }

    @JsonProperty("visitPoint")
    @PropertyName("visitPoint")
    public Double getVisitPoint() {
        return visitPoint;
    }

    @JsonProperty("visitPoint")
    @PropertyName("visitPoint")
    public void setVisitPoint(Double visitPoint) {
        this.visitPoint = visitPoint;
    }

    // The tier accessors read and write the fields directly with no validation, so a setter can
    // leave a tier's from price above its to price.
    @JsonProperty("levelFromPrice1")
    @PropertyName("levelFromPrice1")
    public Double getLevelFromPrice1() {
        return levelFromPrice1;
    }

    @JsonProperty("levelFromPrice1")
    @PropertyName("levelFromPrice1")
    public void setLevelFromPrice1(Double levelFromPrice1) {
        this.levelFromPrice1 = levelFromPrice1;
    }

    @JsonProperty("levelToPrice1")
    @PropertyName("levelToPrice1")
    public Double getLevelToPrice1() {
        return levelToPrice1;
    }

    @JsonProperty("levelToPrice1")
    @PropertyName("levelToPrice1")
    public void setLevelToPrice1(Double levelToPrice1) {
        this.levelToPrice1 = levelToPrice1;
    }

    @JsonProperty("levelPoint1")
    @PropertyName("levelPoint1")
    public Double getLevelPoint1() {
        return levelPoint1;
    }

    @JsonProperty("levelPoint1")
    @PropertyName("levelPoint1")
    public void setLevelPoint1(Double levelPoint1) {
        this.levelPoint1 = levelPoint1;
    }

    @JsonProperty("levelFromPrice2")
    @PropertyName("levelFromPrice2")
    public Double getLevelFromPrice2() {
        return levelFromPrice2;
    }

    @JsonProperty("levelFromPrice2")
    @PropertyName("levelFromPrice2")
    public void setLevelFromPrice2(Double levelFromPrice2) {
        this.levelFromPrice2 = levelFromPrice2;
    }

    @JsonProperty("levelToPrice2")
    @PropertyName("levelToPrice2")
    public Double getLevelToPrice2() {
        return levelToPrice2;
    }

    @JsonProperty("levelToPrice2")
    @PropertyName("levelToPrice2")
    public void setLevelToPrice2(Double levelToPrice2) {
        this.levelToPrice2 = levelToPrice2;
    }

    @JsonProperty("levelPoint2")
    @PropertyName("levelPoint2")
    public Double getLevelPoint2() {
        return levelPoint2;
    }

    @JsonProperty("levelPoint2")
    @PropertyName("levelPoint2")
    public void setLevelPoint2(Double levelPoint2) {
        this.levelPoint2 = levelPoint2;
    }

    @JsonProperty("levelFromPrice3")
    @PropertyName("levelFromPrice3")
    public Double getLevelFromPrice3() {
        return levelFromPrice3;
    }

    @JsonProperty("levelFromPrice3")
    @PropertyName("levelFromPrice3")
    public void setLevelFromPrice3(Double levelFromPrice3) {
        this.levelFromPrice3 = levelFromPrice3;
    }

    @JsonProperty("levelToPrice3")
    @PropertyName("levelToPrice3")
    public Double getLevelToPrice3() {
        return levelToPrice3;
    }

    @JsonProperty("levelToPrice3")
    @PropertyName("levelToPrice3")
    public void setLevelToPrice3(Double levelToPrice3) {
        this.levelToPrice3 = levelToPrice3;
    }

    @JsonProperty("levelPoint3")
    @PropertyName("levelPoint3")
    public Double getLevelPoint3() {
        return levelPoint3;
    }

    @JsonProperty("levelPoint3")
    @PropertyName("levelPoint3")
    public void setLevelPoint3(Double levelPoint3) {
        this.levelPoint3 = levelPoint3;
    }

    @JsonProperty("levelFromPrice4")
    @PropertyName("levelFromPrice4")
    public Double getLevelFromPrice4() {
        return levelFromPrice4;
    }

    @JsonProperty("levelFromPrice4")
    @PropertyName("levelFromPrice4")
    public void setLevelFromPrice4(Double levelFromPrice4) {
        this.levelFromPrice4 = levelFromPrice4;
    }

    @JsonProperty("levelToPrice4")
    @PropertyName("levelToPrice4")
    public Double getLevelToPrice4() {
        return levelToPrice4;
    }

    @JsonProperty("levelToPrice4")
    @PropertyName("levelToPrice4")
    public void setLevelToPrice4(Double levelToPrice4) {
        this.levelToPrice4 = levelToPrice4;
    }

    @JsonProperty("levelPoint4")
    @PropertyName("levelPoint4")
    public Double getLevelPoint4() {
        return levelPoint4;
    }

    @JsonProperty("levelPoint4")
    @PropertyName("levelPoint4")
    public void setLevelPoint4(Double levelPoint4) {
        this.levelPoint4 = levelPoint4;
    }

    @JsonProperty("levelFromPrice5")
    @PropertyName("levelFromPrice5")
    public Double getLevelFromPrice5() {
        return levelFromPrice5;
    }

    @JsonProperty("levelFromPrice5")
    @PropertyName("levelFromPrice5")
    public void setLevelFromPrice5(Double levelFromPrice5) {
        this.levelFromPrice5 = levelFromPrice5;
    }

    @JsonProperty("levelToPrice5")
    @PropertyName("levelToPrice5")
    public Double getLevelToPrice5() {
        return levelToPrice5;
    }

    @JsonProperty("levelToPrice5")
    @PropertyName("levelToPrice5")
    public void setLevelToPrice5(Double levelToPrice5) {
        this.levelToPrice5 = levelToPrice5;
    }

    // This is the last accessor pair; equals, hashCode and toString below list the same twenty-two
    // fields and must change together with them.
    @JsonProperty("levelPoint5")
    @PropertyName("levelPoint5")
    public Double getLevelPoint5() {
        return levelPoint5;
    }

    @JsonProperty("levelPoint5")
    @PropertyName("levelPoint5")
    public void setLevelPoint5(Double levelPoint5) {
        this.levelPoint5 = levelPoint5;
    }

    // Equality first requires super.equals, so schemaVersion and whatever BaseModel compares must
    // match. Each field is then checked with Object.equals, where two nulls are equal and a single
    // null is not.
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // instanceof also accepts subclasses, which are then compared only on the fields listed
        // here unless they override equals.
        if ((other instanceof LoyaltyProgramBaseModel) == false) {
            return false;
        }
        LoyaltyProgramBaseModel rhs = ((LoyaltyProgramBaseModel) other);
        // Doubles compare through Double.equals, not ==, so 0.0 and -0.0 in levelPoint1 make two
        // objects unequal while two NaN values count as equal; in the same way, a Boolean null
        // versus false in isActive is unequal.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(programName, rhs.programName).append(programType, rhs.programType).append(isActive, rhs.isActive).append(isDefault, rhs.isDefault).append(dollarSpent, rhs.dollarSpent).append(dollarPoint, rhs.dollarPoint).append(visitPoint, rhs.visitPoint).append(levelFromPrice1, rhs.levelFromPrice1).append(levelToPrice1, rhs.levelToPrice1).append(levelPoint1, rhs.levelPoint1).append(levelFromPrice2, rhs.levelFromPrice2).append(levelToPrice2, rhs.levelToPrice2).append(levelPoint2, rhs.levelPoint2).append(levelFromPrice3, rhs.levelFromPrice3).append(levelToPrice3, rhs.levelToPrice3).append(levelPoint3, rhs.levelPoint3).append(levelFromPrice4, rhs.levelFromPrice4).append(levelToPrice4, rhs.levelToPrice4).append(levelPoint4, rhs.levelPoint4).append(levelFromPrice5, rhs.levelFromPrice5).append(levelToPrice5, rhs.levelToPrice5).append(levelPoint5, rhs.levelPoint5).isEquals();
    }

    @Override
    public int hashCode() {
        // Appends the parent's hash and then the same twenty-two fields that equals compares, in
        // the same order, so equal objects get equal hashes; because the fields are mutable,
        // changing one after the object goes into a HashSet or becomes a HashMap key leaves it
        // filed under the old hash.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(programName).append(programType).append(isActive).append(isDefault).append(dollarSpent).append(dollarPoint).append(visitPoint).append(levelFromPrice1).append(levelToPrice1).append(levelPoint1).append(levelFromPrice2).append(levelToPrice2).append(levelPoint2).append(levelFromPrice3).append(levelToPrice3).append(levelPoint3).append(levelFromPrice4).append(levelToPrice4).append(levelPoint4).append(levelFromPrice5).append(levelToPrice5).append(levelPoint5).toHashCode();
    }

    @Override
    public String toString() {
        // Uses commons-lang's default style, which gives ClassName@hash[...] with the parent's
        // fields first and then each field by name; null fields print as <null>.
        return new ToStringBuilder(this).appendSuper(super.toString()).append("programName", programName).append("programType", programType).append("isActive", isActive).append("isDefault", isDefault).append("dollarSpent", dollarSpent).append("dollarPoint", dollarPoint).append("visitPoint", visitPoint).append("levelFromPrice1", levelFromPrice1).append("levelToPrice1", levelToPrice1).append("levelPoint1", levelPoint1).append("levelFromPrice2", levelFromPrice2).append("levelToPrice2", levelToPrice2).append("levelPoint2", levelPoint2).append("levelFromPrice3", levelFromPrice3).append("levelToPrice3", levelToPrice3).append("levelPoint3", levelPoint3).append("levelFromPrice4", levelFromPrice4).append("levelToPrice4", levelToPrice4).append("levelPoint4", levelPoint4).append("levelFromPrice5", levelFromPrice5).append("levelToPrice5", levelToPrice5).append("levelPoint5", levelPoint5).toString();
    }
}
