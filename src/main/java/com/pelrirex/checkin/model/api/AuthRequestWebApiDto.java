/*
 * Request body carrying a username and password under lowercase Gson keys.
 */
package com.pelrirex.checkin.model.api;

import com.google.gson.annotations.SerializedName;

public class AuthRequestWebApiDto {

    @SerializedName("username")
    public String username;

    @SerializedName("password")
    public String password;

}
