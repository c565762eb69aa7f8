/*
 * Defers a check-in for a customer record already in hand. execute passes the record and its two
 * flags, in the same order, to CheckInCustomer.checkInOrRegisterCustomer.
 */
package com.pelrirex.checkin.ui.checkin.checkincommands;

import com.pelrirex.checkin.model.SharedCustomerBaseModel;
import com.pelrirex.checkin.ui.ICommand;

public class CheckInExistingCustomerCmd implements ICommand{
    public SharedCustomerBaseModel customerRec;

    /**
     * The two flags are forwarded as separate arguments, unchanged. Swapping them at construction
     * changes what the callee receives.
     */
    public boolean isNewCustomer;
    public boolean isNewToStore;
    public final CheckInCustomer checkInCustomer;

    public CheckInExistingCustomerCmd(CheckInCustomer checkInCustomer, SharedCustomerBaseModel customerRec, boolean isNewCustomer, boolean isNewToStore){
        this.checkInCustomer = checkInCustomer;
        this.customerRec = customerRec;
        this.isNewCustomer = isNewCustomer;
        this.isNewToStore = isNewToStore;
    }

    @Override
    public void execute() {
        this.checkInCustomer.checkInOrRegisterCustomer(this.customerRec, this.isNewCustomer, this.isNewToStore);

    }
}
