/*
 * Payload Gson fills from a login response. It holds an API key, profile and corporate ids,
 * channel names, Firestore credentials, a business date, device and station details, and an email
 * credit count.
 */
package com.pelrirex.checkin.model.api;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class LoginAuthWebApiDto {
        @SerializedName("APIKey")
        public String apiKey;

        @SerializedName("ProfileId")
        public String profileId;

        /**
         * CorpUids maps to a list that stays null when the key is absent.
         */
        @SerializedName("CorpUids")
        public List<String> corpUids;

        @SerializedName("CorpChannel")
        public String corpChannel;

        @SerializedName("StoreChannel")
        public String storeChannel;

        /**
         * The three primitives, IsFranchise, IsNewVersion and EmailCredit, fall back to false or 0
         * when their keys are missing.
         */
        @SerializedName("IsFranchise")
        public boolean isFranchise;

        @SerializedName("FirestoreUser")
        public String firestoreUser;

        @SerializedName("FirestorePassword")
        public String firestorePassword;

        @SerializedName("BusinessDate")
        public Date businessDate;

        @SerializedName("DeviceID")
        public String deviceId;

        @SerializedName("TimeZone")
        public String timeZone;

        @SerializedName("ComputerName")
        public String computerName;

        @SerializedName("IsNewVersion")
        public boolean isNewVersion;

        @SerializedName("EmailCredit")
        public int emailCredit;

}
