/*
 * Request body of four strings keyed by @SerializedName. Gson matches keys by exact case, so
 * deviceid and activationcode must stay lowercase while timeZone is camelCase.
 */
package com.pelrirex.checkin.model.api;

import com.google.gson.annotations.SerializedName;

public class ActivationRequestWebApiDto {

        @SerializedName("deviceid")
        public String deviceid;

        @SerializedName("activationcode")
        public String activationcode;

        @SerializedName("timeZone")
        public String timeZone;

        @SerializedName("versionNumber")
        public String versionNumber;


}
