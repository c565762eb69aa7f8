/*
 * Customer record read or written by Gson, with capitalized JSON keys such as FirstName and
 * CellPhone.
 */
package com.pelrirex.checkin.model.api;

import com.google.gson.annotations.SerializedName;

public class CustomerAccountWebApiDto {
    @SerializedName("Id")
    public String id;

    @SerializedName("FirstName")
    public String firstname;

    @SerializedName("LastName")
    public String lastname;

    @SerializedName("CellPhone")
    public String cellPhone;

    /**
     * Birth month and day are plain ints. A missing key leaves 0, and no range is checked.
     */
    @SerializedName("DobMonth")
    public int dobMonth;

    @SerializedName("DobDay")
    public int dobDay;

    @SerializedName("Email")
    public String email;


}
