/*
 * Stores the text of the SMS template used for waiting-list reminders, together with a type tag
 * and a schema version that both have fixed defaults. The tag and version accessors override
 * superclass declarations, so code working with the base type reads this class's values. Fields
 * map to JSON and Firestore under the names shown. equals and hashCode cover all three fields plus
 * the superclass.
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

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({

        "templateText",
	"type",
	"schemaVersion"
})
public class WaitingListReminderSMSTemplateBaseModel extends NoSqlBaseModel implements Serializable {

	// Pinned so Java serialization stays compatible across builds.
	public static final long serialVersionUID = -5125271091629733530L;
    @JsonProperty("templateText")
    @PropertyName("templateText")
    public String templateText = "";
    // Defaults to a fixed tag string that marks this document kind. A stored value replaces it on
    // load.
    @JsonProperty("type")
    @PropertyName("type")
    public String type = "WaitingListReminderSMSTemplateModel";
    // Defaults to a fixed version string. Loading a document with its own schemaVersion overwrites
    // it through the setter or the field.
    @JsonProperty("schemaVersion")
    @PropertyName("schemaVersion")
    public String schemaVersion = "1.2.4.4";

    @Override
	public boolean equals(Object other) {
		// Returns true for the same instance, which avoids the field comparison.
		if (other == this) {
			return true;
		}
		if ((other instanceof WaitingListReminderSMSTemplateBaseModel) == false) {
			return false;
		}
		WaitingListReminderSMSTemplateBaseModel rhs = ((WaitingListReminderSMSTemplateBaseModel) other);
		// Equal only when the superclass agrees and all three fields match. The field set must
		// stay the same as in hashCode.
		return new EqualsBuilder().appendSuper(super.equals(other)).append(this.schemaVersion, rhs.schemaVersion)
                .append(this.templateText, rhs.templateText).append(this.type, rhs.type).isEquals();
	}

    // Overrides the superclass accessor so the base type reports this class's schemaVersion field
    // under the same property name.
    @Override
    @JsonProperty("schemaVersion")
    @PropertyName("schemaVersion")
    public String getSchemaVersion() {
        return schemaVersion;
    }

    @JsonProperty("templateText")
    @PropertyName("templateText")
    public String getTemplateText() {
        return templateText;
    }

    // Overrides the superclass accessor so the base type returns this class's type field.
    @Override
    @JsonProperty("type")
    @PropertyName("type")
    public String getType() {
        return type;
    }

    @Override
	public int hashCode() {
		// Combines the superclass hash with the three fields compared in equals.
		return new HashCodeBuilder().appendSuper(super.hashCode()).append(this.schemaVersion)
                .append(this.templateText).append(this.type).toHashCode();
	}

    @Override
    @JsonProperty("schemaVersion")
    @PropertyName("schemaVersion")
    public void setSchemaVersion(String schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    @JsonProperty("templateText")
    @PropertyName("templateText")
    public void setTemplateText(String templateText) {
        this.templateText = templateText;
    }

    // Overrides the superclass setter so writes through the base type land in this class's field.
    @Override
    @JsonProperty("type")
    @PropertyName("type")
    public void setType(String type) {
        this.type = type;
    }

    @Override
	public String toString() {
		// Prints the superclass text, then the fields in JSON property order.
		return new ToStringBuilder(this).appendSuper(super.toString()).append("templateText", this.templateText)
                .append("type", this.type).append("schemaVersion", this.schemaVersion).toString();
	}
   
   }
