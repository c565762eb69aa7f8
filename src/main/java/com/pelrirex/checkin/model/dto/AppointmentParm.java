package com.pelrirex.checkin.model.dto;

import com.pelrirex.checkin.model.AppointmentServiceModel;
import com.pelrirex.checkin.model.UserInfoBaseModel;

import java.util.List;

/**
 * No field is initialized. All three stay null until set, so callers must check before iterating
 * or dereferencing.
 */
public class AppointmentParm {

    public List<AppointmentServiceModel> appointmentServiceModels;

    public UserInfoBaseModel currentUserInfo;

    public List<String> removeAppointmentServices;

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
