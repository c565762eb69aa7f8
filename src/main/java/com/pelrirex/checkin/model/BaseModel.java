/*
 * Gives each document subclass a common header that Jackson and the Firebase mapper bind through
 * paired fields and accessors. The type field is filled from the runtime class when an instance is
 * built. equals, hashCode and toString are defined over this header alone instead of Object's
 * identity rules.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.firebase.firestore.PropertyName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Firestore document base. getType() names the collection: by default the class name without
 * "Base" (CategoryBaseModel is stored in "CategoryModel"). Every query filters on the uid array
 * and on the deleted flag, which is stored under the key "isdeleted".
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public abstract class BaseModel implements CouchbaseEntity, Serializable {

    /**
     * Fixed for Java serialization; changing it breaks reading earlier serialized instances.
     */
    public static final long serialVersionUID = 3118276460735582917L;
    /**
     * Null until set, so NON_NULL omits it. getId and setId implement the CouchbaseEntity
     * accessors.
     */
    @JsonProperty("id")
    @PropertyName("id")
    public String id;
    /**
     * Computed for each instance from its runtime class, and String.replace removes every "Base"
     * in the name. For example, AttendanceInfoBaseModel gives "AttendanceInfoModel", while a name
     * without "Base" is kept as it is. setType or deserialization can overwrite the value
     * afterwards.
     */
    @JsonProperty("type")
    @PropertyName("type")
    public String type = getClass().getSimpleName().replace("Base", "");
    @JsonProperty("createdAt")
    @PropertyName("createdAt")
    public Date createdAt;
    @JsonProperty("updatedAt")
    @PropertyName("updatedAt")
    public Date updatedAt;
    @JsonProperty("channels")
    @PropertyName("channels")
    public String channels;
    // Stored as an array, so queries can use whereArrayContains("uid", uid).
    @JsonProperty("uid")
    @PropertyName("uid")
    public List<String> uid = new ArrayList<>();
    /**
     * A wrapper defaulting to false, so the flag is written on every new document.
     */
    @JsonProperty("isdeleted")
    @PropertyName("isdeleted")
    public Boolean isdeleted = false;

    @Override
    @JsonProperty("id")
    @PropertyName("id")
    public String getId() {
        return id;
    }

    @Override
    @JsonProperty("id")
    @PropertyName("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("type")
    @PropertyName("type")
    public String getType() {
        return type;
    }

    @JsonProperty("type")
    @PropertyName("type")
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("createdAt")
    @PropertyName("createdAt")
    public Date getCreatedAt() {
        return createdAt;
    }

    @JsonProperty("createdAt")
    @PropertyName("createdAt")
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @JsonProperty("updatedAt")
    @PropertyName("updatedAt")
    public Date getUpdatedAt() {
        return updatedAt;
    }

    @JsonProperty("updatedAt")
    @PropertyName("updatedAt")
    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @JsonProperty("channels")
    @PropertyName("channels")
    public String getChannels() {
        return channels;
    }

    @JsonProperty("channels")
    @PropertyName("channels")
    public void setChannels(String channels) {
        this.channels = channels;
    }

    @JsonProperty("uid")
    @PropertyName("uid")
    public List<String> getUid() {
        return uid;
    }

    @JsonProperty("uid")
    @PropertyName("uid")
    public void setUid(List<String> uid) {
        // Stores the given list reference; passing null leaves uid null, which NON_NULL then
        // omits.
        this.uid = uid;
    }

    /**
     * The accessor names differ from the field, so the annotations pin the key to "isdeleted"
     * instead of a name derived from isDeleted or setDeleted.
     */
    @JsonProperty("isdeleted")
    @PropertyName("isdeleted")
    public Boolean isDeleted() {
        return isdeleted;
    }

    @JsonProperty("isdeleted")
    @PropertyName("isdeleted")
    public void setDeleted(Boolean deleted) {
        this.isdeleted = deleted;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof BaseModel) == false) {
            return false;
        }
        BaseModel rhs = ((BaseModel) other);
        // Compares all seven header fields without consulting Object.equals. uid is compared with
        // List.equals, so order matters: ["a","b"] and ["b","a"] are unequal.
        return new EqualsBuilder().append(id, rhs.id).append(type, rhs.type).append(createdAt, rhs.createdAt).append(updatedAt, rhs.updatedAt).append(channels, rhs.channels).append(uid, rhs.uid).append(isdeleted, rhs.isdeleted).isEquals();
    }

    @Override
    public int hashCode() {
        // Covers the same seven fields as equals, so equal documents hash alike.
        return new HashCodeBuilder().append(id).append(type).append(createdAt).append(updatedAt).append(channels).append(uid).append(isdeleted).toHashCode();
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("id", id).append("type", type).append("createdAt", createdAt).append("updatedAt", updatedAt).append("channels", channels).append("uid", uid).append("isdeleted", isdeleted).toString();
    }
}
