/*
 * Defers a phone-number check-in: execute passes the stored phone, as it stands at that moment, to
 * CheckInCustomer.checkInByPhone.
 */
package com.pelrirex.checkin.ui.checkin.checkincommands;

import com.pelrirex.checkin.ui.ICommand;

public class CheckInCustomerCmd implements ICommand{
    public String phone;
    public final CheckInCustomer checkInCustomer;

    public CheckInCustomerCmd(CheckInCustomer checkInCustomer, String phone){
        this.checkInCustomer = checkInCustomer;
        this.phone = phone;

    }

    @Override
    public void execute() {
        this.checkInCustomer.checkInByPhone(this.phone);
    }
}
