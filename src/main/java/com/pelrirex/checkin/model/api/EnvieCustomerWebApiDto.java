/*
 * Customer profile exchanged as JSON through Gson, with each capitalized key such as CardNumber or
 * DOB mapped to a lowercase field. Every field can be null except the isactive flag.
 */
package com.pelrirex.checkin.model.api;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class EnvieCustomerWebApiDto {
    @SerializedName("Id")
    public String id;

    @SerializedName("FirstName")
    public String firstname;

    @SerializedName("LastName")
    public String lastname;

    @SerializedName("CardNumber")
    public String cardnumber;

    @SerializedName("Username")
    public String username;

    @SerializedName("Password")
    public String password;

    @SerializedName("SecurityToken")
    public String securitytoken;

    @SerializedName("Email")
    public String email;

    @SerializedName("Phone")
    public String phone;

    @SerializedName("Address1")
    public String address1;

    @SerializedName("Address2")
    public String address2;

    /**
     * DOB is a java.util.Date, so its text form in JSON depends on how the Gson instance is set up
     * for dates.
     */
    @SerializedName("DOB")
    public Date dob;

    @SerializedName("Gender")
    public String gender;

    /**
     * isactive is a primitive, so an absent IsActive key reads as false, not null.
     */
    @SerializedName("IsActive")
    public boolean isactive;

    @SerializedName("City")
    public String city;

    @SerializedName("State")
    public String state;

    @SerializedName("Zip")
    public String zip;


}
