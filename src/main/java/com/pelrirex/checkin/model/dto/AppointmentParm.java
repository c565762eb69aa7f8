package com.pelrirex.checkin.model.dto;

import com.pelrirex.checkin.model.AppointmentServiceModel;
import com.pelrirex.checkin.model.UserInfoBaseModel;

import java.util.List;

/**
 * No field is initialized. All stay null until set, so callers must check before iterating
 * or dereferencing. checkInDto is the check-in already under way (a new customer's), if any.
 */
public class AppointmentParm {

    public List<AppointmentServiceModel> appointmentServiceModels;

    public UserInfoBaseModel currentUserInfo;

    public List<String> removeAppointmentServices;

    public CheckInDto checkInDto;

    public CheckInDto getCheckInDto() {
        return checkInDto;
    }

    public void setCheckInDto(CheckInDto checkInDto) {
        this.checkInDto = checkInDto;
    }

    public List<AppointmentServiceModel> getAppointmentServiceModels() {
        return appointmentServiceModels;
    }

    public UserInfoBaseModel getCurrentUserInfo() {
        return currentUserInfo;
    }

    public List<String> getRemoveAppointmentServices() {
        return removeAppointmentServices;
    }

    public void setAppointmentServiceModels(List<AppointmentServiceModel> appointmentServiceModels) {
        this.appointmentServiceModels = appointmentServiceModels;
    }

    public void setCurrentUserInfo(UserInfoBaseModel currentUserInfo) {
        this.currentUserInfo = currentUserInfo;
    }

    public void setRemoveAppointmentServices(List<String> removeAppointmentServices) {
        this.removeAppointmentServices = removeAppointmentServices;
    }

}
