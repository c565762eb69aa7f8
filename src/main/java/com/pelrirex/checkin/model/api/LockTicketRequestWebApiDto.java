/*
 * Request body for a ticket lock: the ticket id, a station number, two booleans and four strings
 * about a re-open user, each under its capitalized Gson key.
 */
package com.pelrirex.checkin.model.api;

import com.google.gson.annotations.SerializedName;

public class LockTicketRequestWebApiDto {
        @SerializedName("TicketId")
        public String ticketId;

        @SerializedName("LockStationNum")
        public int lockStationNum;

        /**
         * Both flags are primitives that default to false, so Gson sends them as false unless they
         * are set.
         */
        @SerializedName("IsReOpen")
        public boolean isReOpen;

        @SerializedName("IsCheckStatus")
        public boolean isCheckStatus;

        @SerializedName("ReOpenUserId")
        public String reOpenUserId;

        @SerializedName("ReOpenUserFirstName")
        public String reOpenUserFirstName;

        @SerializedName("ReOpenUserLastName")
        public String reOpenUserLastName;

        @SerializedName("ReOpenUserNickName")
        public String reOpenUserNickName;

}
