/*
 * Request body pairing an appointment id with a station number under capitalized Gson keys.
 */
package com.pelrirex.checkin.model.api;

import com.google.gson.annotations.SerializedName;

public class LockAppointmentRequestWebApiDto {

    @SerializedName("AppointmentId")
    public String appointmentId;

    @SerializedName("LockStationNum")
    public int lockStationNum;
}
