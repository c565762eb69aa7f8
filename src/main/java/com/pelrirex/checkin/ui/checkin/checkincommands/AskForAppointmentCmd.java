/*
 * A command that either opens the appointment screen with an empty request built around the
 * current check-in, or hands the check-in to the category step. The tablet setting is read from
 * the application-wide profile when execute runs, not at construction, so a profile change between
 * the two takes effect.
 */
package com.pelrirex.checkin.ui.checkin.checkincommands;

import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.model.CheckApptMethod;
import com.pelrirex.checkin.model.dto.AppointmentParm;
import com.pelrirex.checkin.model.dto.CheckInDto;
import com.pelrirex.checkin.ui.ICommand;

import java.util.ArrayList;

// Ask if the customer has an appointment.
// Unless the tablet always asks for appointments, go on to the category step instead
public class AskForAppointmentCmd implements ICommand{
        public CheckInDto checkInDto;
        public final CheckInCustomer checkInCustomer;


        public AskForAppointmentCmd(CheckInCustomer checkInCustomer, CheckInDto checkInDto){
            this.checkInDto = checkInDto;

            this.checkInCustomer = checkInCustomer;

        }

        @Override
        public void execute() {
            // Every getter in this chain must return non-null. A null check method throws
            // NullPointerException rather than falling through to the else branch.
            if (POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getCheckApptMethod().equals(CheckApptMethod.ALWAYS)) {
                AppointmentParm appointmentParm = new AppointmentParm();
                // An empty list, not null, so the appointment screen starts with zero appointment
                // services.
                appointmentParm.setAppointmentServiceModels(new ArrayList<>());
                appointmentParm.setCheckInDto(this.checkInDto);
                this.checkInCustomer.view.loadCheckInApptFragment(appointmentParm, this.checkInDto.getCustomerBaseModel());
            } else {
                this.checkInCustomer.showCategoryOrCheckIn(this.checkInDto);
            }
        }
}
