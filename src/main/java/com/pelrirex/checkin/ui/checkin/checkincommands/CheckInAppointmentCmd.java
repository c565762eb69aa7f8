/*
 * Wraps one call to CheckInCustomer.checkInWithAppointments, so the appointment check-in can be
 * passed around and run later as an ICommand.
 */
package com.pelrirex.checkin.ui.checkin.checkincommands;

import com.pelrirex.checkin.model.SharedCustomerBaseModel;
import com.pelrirex.checkin.model.dto.AppointmentParm;
import com.pelrirex.checkin.ui.ICommand;

// Check in the customer with an appointment

public class CheckInAppointmentCmd implements ICommand{
    /**
     * Both payload fields are public and not final, so a caller may replace them before execute.
     * The values present when execute runs are the ones used.
     */
    public AppointmentParm appointmentParm;
    public SharedCustomerBaseModel customerRec;
    public final CheckInCustomer checkInCustomer;

    public CheckInAppointmentCmd(CheckInCustomer checkInCustomer, AppointmentParm appointmentParm, SharedCustomerBaseModel customerRec){

        this.checkInCustomer = checkInCustomer;
        this.appointmentParm = appointmentParm;
        this.customerRec = customerRec;

    }

    @Override
    public void execute() {
        checkInCustomer.checkInWithAppointments(appointmentParm, customerRec);
    }
}
