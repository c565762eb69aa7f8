/*
 * Describes one video entry (title, link, screenshot, sort position, type, post date and a flag)
 * as one object that both Jackson JSON and Firestore can map. Each property carries matching
 * @JsonProperty and @PropertyName names on its field, getter and setter. The class overrides the
 * schemaVersion and type accessors of NoSqlBaseModel, so those accessors return the values held
 * here. Every field starts with a non-null default. equals, hashCode and toString each fold in the
 * parent's result before this class's nine fields.
 */
package com.pelrirex.checkin.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.firebase.firestore.PropertyName;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * With NON_NULL, Jackson leaves out any property set to null instead of writing null.
 * JsonPropertyOrder fixes the written key order to the list below.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
"title",
"url",
"sortOrder",
"screenshot",
"videoType",
"postDate",
"isZotaOnly",
"schemaVersion",
"type"
})
public class ZotaVideoBaseModel extends NoSqlBaseModel implements Serializable
{

@JsonProperty("title")
@PropertyName("title")
public String title = "";
@JsonProperty("url")
@PropertyName("url")
public String url = "";
@JsonProperty("sortOrder")
@PropertyName("sortOrder")
public Integer sortOrder = 0;
@JsonProperty("screenshot")
@PropertyName("screenshot")
public String screenshot = "";
// The default is whatever VideoType.fromValue returns for the string Other, worked out once for
// each new instance.
@JsonProperty("videoType")
@PropertyName("videoType")
public VideoType videoType = VideoType.fromValue("Other");
// The default post date is a fixed millisecond constant, not the current time, so every record
// never given a date carries the same value.
@JsonProperty("postDate")
@PropertyName("postDate")
public Date postDate = new Date(-62135769600000L);
@JsonProperty("isZotaOnly")
@PropertyName("isZotaOnly")
public Boolean isZotaOnly = false;
@JsonProperty("schemaVersion")
@PropertyName("schemaVersion")
public String schemaVersion = "1.2.4.4";
// The type string defaults to this model's name. Like schemaVersion, it is what the overridden
// parent accessors return.
@JsonProperty("type")
@PropertyName("type")
public String type = "ZotaVideoModel";
// Changing this value makes Java serialization reject objects written with the old value.
public final static long serialVersionUID = 204633650324031380L;

@JsonProperty("title")
@PropertyName("title")
public String getTitle() {
return title;
}

@JsonProperty("title")
@PropertyName("title")
public void setTitle(String title) {
this.title = title;
}

@JsonProperty("url")
@PropertyName("url")
public String getUrl() {
return url;
}

@JsonProperty("url")
@PropertyName("url")
public void setUrl(String url) {
this.url = url;
}

@JsonProperty("sortOrder")
@PropertyName("sortOrder")
public Integer getSortOrder() {
return sortOrder;
}

@JsonProperty("sortOrder")
@PropertyName("sortOrder")
public void setSortOrder(Integer sortOrder) {
this.sortOrder = sortOrder;
}

@JsonProperty("screenshot")
@PropertyName("screenshot")
public String getScreenshot() {
return screenshot;
}

@JsonProperty("screenshot")
@PropertyName("screenshot")
public void setScreenshot(String screenshot) {
this.screenshot = screenshot;
}

@JsonProperty("videoType")
@PropertyName("videoType")
public VideoType getVideoType() {
return videoType;
}

@JsonProperty("videoType")
@PropertyName("videoType")
public void setVideoType(VideoType videoType) {
this.videoType = videoType;
}

@JsonProperty("postDate")
@PropertyName("postDate")
public Date getPostDate() {
return postDate;
}

@JsonProperty("postDate")
@PropertyName("postDate")
public void setPostDate(Date postDate) {
this.postDate = postDate;
}

@JsonProperty("isZotaOnly")
@PropertyName("isZotaOnly")
public Boolean getIsZotaOnly() {
return isZotaOnly;
}

@JsonProperty("isZotaOnly")
@PropertyName("isZotaOnly")
public void setIsZotaOnly(Boolean isZotaOnly) {
this.isZotaOnly = isZotaOnly;
}

@Override
@JsonProperty("schemaVersion")
@PropertyName("schemaVersion")
public String getSchemaVersion() {
return schemaVersion;
}

@Override
@JsonProperty("schemaVersion")
@PropertyName("schemaVersion")
public void setSchemaVersion(String schemaVersion) {
this.schemaVersion = schemaVersion;
}

@Override
@JsonProperty("type")
@PropertyName("type")
public String getType() {
return type;
}

@Override
@JsonProperty("type")
@PropertyName("type")
public void setType(String type) {
this.type = type;
}

@Override
public String toString() {
return new ToStringBuilder(this).appendSuper(super.toString()).append("title", title).append("url", url).append("sortOrder", sortOrder).append("screenshot", screenshot).append("videoType", videoType).append("postDate", postDate).append("isZotaOnly", isZotaOnly).append("schemaVersion", schemaVersion).append("type", type).toString();
}

@Override
public int hashCode() {
// Hashes the parent's hash plus the same nine fields that equals compares, so equal objects get
// equal hashes.
return new HashCodeBuilder().appendSuper(super.hashCode()).append(isZotaOnly).append(schemaVersion).append(videoType).append(sortOrder).append(postDate).append(screenshot).append(title).append(type).append(url).toHashCode();
}

@Override
public boolean equals(Object other) {
if (other == this) {
return true;
}
// instanceof is false for null, so equals(null) returns false. A subclass instance passes this
// check.
if ((other instanceof ZotaVideoBaseModel) == false) {
return false;
}
ZotaVideoBaseModel rhs = ((ZotaVideoBaseModel) other);
// Equality also needs the parent's equals to agree. Each field comparison counts two nulls as
// equal.
return new EqualsBuilder().appendSuper(super.equals(other)).append(isZotaOnly, rhs.isZotaOnly).append(schemaVersion, rhs.schemaVersion).append(videoType, rhs.videoType).append(sortOrder, rhs.sortOrder).append(postDate, rhs.postDate).append(screenshot, rhs.screenshot).append(title, rhs.title).append(type, rhs.type).append(url, rhs.url).isEquals();
}

}
