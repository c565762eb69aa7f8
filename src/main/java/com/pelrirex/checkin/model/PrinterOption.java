/*
 * Describes one printer set up for a profile as a sub-object that Jackson and the Firestore mapper
 * read and write under the same keys. Brand and connection kind are enums held as their string
 * values, the address and the model are free text, and a flag marks a station printer. NON_NULL
 * omits nulls, and equality, hash and text depend on these five fields alone, because the parent
 * holds no state.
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
 * Printer settings of a profile (ProfileBaseModel.printerOption).
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "printerBrand",
    "printerConnType",
    "ipAddress",
    "modelName",
    "isStationPrinter"
})
public class PrinterOption extends NoSqlSubBaseEmptyModel implements Serializable
{

    public static final long serialVersionUID = 4111922838003458297L;
    // Has no default, so a new option has no brand and writes no printerBrand key; Jackson reads
    // the key through PrinterBrand.fromValue, so an unknown brand string fails the whole read.
    @JsonProperty("printerBrand")
    @PropertyName("printerBrand")
    public PrinterBrand printerBrand;
    // Also null until set, and read through PrinterConnType.fromValue, which fails in the same way
    // on an unknown string.
    @JsonProperty("printerConnType")
    @PropertyName("printerConnType")
    public PrinterConnType printerConnType;
    // Defaults to an empty string and is stored without any format check.
    @JsonProperty("ipAddress")
    @PropertyName("ipAddress")
    public String ipAddress = "";
    // Free text defaulting to empty, not checked against printerBrand.
    @JsonProperty("modelName")
    @PropertyName("modelName")
    public String modelName = "";
    // Boxed flag defaulting to false; null drops the key and fails on unboxing.
    @JsonProperty("isStationPrinter")
    @PropertyName("isStationPrinter")
    public Boolean isStationPrinter = false;

    @JsonProperty("printerBrand")
    @PropertyName("printerBrand")
    public PrinterBrand getPrinterBrand() {
        return printerBrand;
    }

    @JsonProperty("printerBrand")
    @PropertyName("printerBrand")
    public void setPrinterBrand(PrinterBrand printerBrand) {
        this.printerBrand = printerBrand;
    }

    @JsonProperty("printerConnType")
    @PropertyName("printerConnType")
    public PrinterConnType getPrinterConnType() {
        return printerConnType;
    }

    @JsonProperty("printerConnType")
    @PropertyName("printerConnType")
    public void setPrinterConnType(PrinterConnType printerConnType) {
        this.printerConnType = printerConnType;
    }

    @JsonProperty("ipAddress")
    @PropertyName("ipAddress")
    public String getIpAddress() {
        return ipAddress;
    }

    @JsonProperty("ipAddress")
    @PropertyName("ipAddress")
    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    @JsonProperty("modelName")
    @PropertyName("modelName")
    public String getModelName() {
        return modelName;
    }

    @JsonProperty("modelName")
    @PropertyName("modelName")
    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    @JsonProperty("isStationPrinter")
    @PropertyName("isStationPrinter")
    public Boolean getIsStationPrinter() {
        return isStationPrinter;
    }

    @JsonProperty("isStationPrinter")
    @PropertyName("isStationPrinter")
    public void setIsStationPrinter(Boolean isStationPrinter) {
        this.isStationPrinter = isStationPrinter;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof PrinterOption) == false) {
            return false;
        }
        PrinterOption rhs = ((PrinterOption) other);
        // Enums compare by identity and strings compare exactly, so an address with a trailing
        // space differs from one without; super.equals adds nothing, since it holds for any
        // sub-model.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(printerBrand, rhs.printerBrand).append(printerConnType, rhs.printerConnType).append(ipAddress, rhs.ipAddress).append(modelName, rhs.modelName).append(isStationPrinter, rhs.isStationPrinter).isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields in the same order as equals; changing a field after the
        // object is stored in a hash-based collection leaves it under its old hash.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(printerBrand).append(printerConnType).append(ipAddress).append(modelName).append(isStationPrinter).toHashCode();
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).appendSuper(super.toString()).append("printerBrand", printerBrand).append("printerConnType", printerConnType).append("ipAddress", ipAddress).append("modelName", modelName).append("isStationPrinter", isStationPrinter).toString();
    }
}
