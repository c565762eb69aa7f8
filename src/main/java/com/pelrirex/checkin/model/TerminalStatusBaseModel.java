/*
 * Serializable holder for one terminal's status: station and terminal numbers, a batch count, a
 * batch total and an error message. The same five names tag both the public fields and their
 * getters and setters for Jackson JSON and Firestore, so each binding sees one set of properties.
 * The constructor gives every field a non-null default. equals, hashCode and toString first
 * delegate to the superclass and then add these five fields.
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
 * NON_NULL leaves null fields out of JSON, so a field only disappears once a setter or
 * deserializer stores null in it.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "stationNum",
        "terminalNum",
        "batchCount",
        "batchTotal",
        "errorMessage"
})
public class TerminalStatusBaseModel extends NoSqlSubBaseEmptyModel implements Serializable
{

    // Changing this value stops Java serialization from reading back instances written with the
    // old one.
    public static final long serialVersionUID = -3562945984862872292L;

    @JsonProperty("stationNum")
    @PropertyName("stationNum")
    public Integer stationNum;
    
    @JsonProperty("terminalNum")
    @PropertyName("terminalNum")
    public Integer terminalNum;
    
    @JsonProperty("batchCount")
    @PropertyName("batchCount")
    public Integer batchCount;
    
    @JsonProperty("batchTotal")
    @PropertyName("batchTotal")
    public Double batchTotal;
    
    @JsonProperty("errorMessage")
    @PropertyName("errorMessage")
    public String errorMessage;
    
    /**
     * 
     * No args constructor for use in serialization
     * 
     */
    public TerminalStatusBaseModel() {
    	// Seeds non-null defaults, so a freshly built object serializes all five fields instead of
    	// skipping them under NON_NULL.
    	super();
    	stationNum = 0;
    	terminalNum = 0;
    	batchCount = 0;
    	batchTotal = 0.0;
    	errorMessage="";
    }

    
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here.
        if ((other instanceof TerminalStatusBaseModel) == false) {
            return false;
        }
        final TerminalStatusBaseModel rhs = ((TerminalStatusBaseModel) other);
        // EqualsBuilder treats two nulls as equal and compares the boxed values with equals, so
        // the result also depends on the superclass's own equality.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(this.errorMessage, rhs.errorMessage).append(this.terminalNum, rhs.terminalNum).append(this.batchTotal, rhs.batchTotal).append(this.stationNum, rhs.stationNum).append(this.batchCount, rhs.batchCount).isEquals();
    }


    @JsonProperty("batchCount")
    @PropertyName("batchCount")
    public Integer getBatchCount() {
        return batchCount;
    }


    @JsonProperty("batchTotal")
    @PropertyName("batchTotal")
    public Double getBatchTotal() {
        return batchTotal;
    }


    @JsonProperty("errorMessage")
    @PropertyName("errorMessage")
    public String getErrorMessage() {
        return errorMessage;
    }


    @JsonProperty("stationNum")
    @PropertyName("stationNum")
    public Integer getStationNum() {
        return stationNum;
    }


    @JsonProperty("terminalNum")
    @PropertyName("terminalNum")
    public Integer getTerminalNum() {
        return terminalNum;
    }


    @Override
    public int hashCode() {
        // Uses the same five fields and superclass hash as equals, so equal objects hash alike; a
        // field added to one must be added to the other.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(errorMessage).append(terminalNum).append(batchTotal).append(stationNum).append(batchCount).toHashCode();
    }


    @JsonProperty("batchCount")
    @PropertyName("batchCount")
    public void setBatchCount(final Integer batchCount) {
        this.batchCount = batchCount;
    }


    @JsonProperty("batchTotal")
    @PropertyName("batchTotal")
    public void setBatchTotal(final Double batchTotal) {
        // Accepts null, after which batchTotal is left out of JSON output.
        this.batchTotal = batchTotal;
    }


    @JsonProperty("errorMessage")
    @PropertyName("errorMessage")
    public void setErrorMessage(final String errorMessage) {
        this.errorMessage = errorMessage;
    }


    @JsonProperty("stationNum")
    @PropertyName("stationNum")
    public void setStationNum(final Integer stationNum) {
        this.stationNum = stationNum;
    }


    @JsonProperty("terminalNum")
    @PropertyName("terminalNum")
    public void setTerminalNum(final Integer terminalNum) {
        this.terminalNum = terminalNum;
    }

    @Override
    public String toString() {
        // Prints the superclass's string first, then the five fields as name=value pairs in the
        // declared property order.
        return new ToStringBuilder(this).appendSuper(super.toString()).append("stationNum", stationNum).append("terminalNum", terminalNum).append("batchCount", batchCount).append("batchTotal", batchTotal).append("errorMessage", errorMessage).toString();
    }
    

}
