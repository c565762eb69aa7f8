/*
 * Defers the Referer step: execute forwards the stored check-in to
 * CheckInCustomer.showRefererOrAppointments. As in the other commands, the CheckInCustomer is
 * fixed, but checkInDto can be replaced before running.
 */
package com.pelrirex.checkin.ui.checkin.checkincommands;

import com.pelrirex.checkin.model.dto.CheckInDto;
import com.pelrirex.checkin.ui.ICommand;

public class ShowRefererCmd implements ICommand{
    public CheckInDto checkInDto;
    public final CheckInCustomer checkInCustomer;

    public ShowRefererCmd(CheckInCustomer checkInCustomer, CheckInDto checkInDto){

        this.checkInCustomer = checkInCustomer;
        this.checkInDto = checkInDto;

    }

    @Override
    public void execute() {
        this.checkInCustomer.showRefererOrAppointments(this.checkInDto);
    }
}
