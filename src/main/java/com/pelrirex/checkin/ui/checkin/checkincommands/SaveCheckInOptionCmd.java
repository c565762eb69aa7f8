/*
 * When executed, runs CheckInCustomer.checkForGame on the stored check-in. Nothing is saved in
 * this class itself, and the checkInDto value at execute time is the one used.
 */
package com.pelrirex.checkin.ui.checkin.checkincommands;

import com.pelrirex.checkin.model.dto.CheckInDto;
import com.pelrirex.checkin.ui.ICommand;

public class SaveCheckInOptionCmd implements ICommand{
public CheckInDto checkInDto;
public final CheckInCustomer checkInCustomer;

public SaveCheckInOptionCmd(CheckInCustomer checkInCustomer, CheckInDto checkInDto){

        this.checkInCustomer = checkInCustomer;
        this.checkInDto = checkInDto;

        }

@Override
public void execute() {
    this.checkInCustomer.checkForGame(this.checkInDto);
    }
}
