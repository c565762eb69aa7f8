/*
 * Contract for building loyalty log entries and customer visit log entries from ticket data.
 */
package com.pelrirex.checkin.bl.foh;

import com.pelrirex.checkin.model.LoyaltyLogModel;
import com.pelrirex.checkin.model.LoyaltyLogType;
import com.pelrirex.checkin.model.VisitLogModel;

import java.util.Date;
import java.util.concurrent.ExecutionException;

public interface ILogBl {
    LoyaltyLogModel addLoyaltyLog(String eCorpCustomerId, String cellPhone, String ticketId, int ticketNum, Date ticketTime, int points, LoyaltyLogType loyaltyLogType);
    /**
     * In LogBl this returns null when a visit log already exists for the customer and ticket, so
     * callers must check for null.
     */
    VisitLogModel addCustomerVisitLog(String customerId,String ticketId, int ticketNum, Date ticketTime, boolean isFirstTempCheckIn) throws IllegalAccessException, InstantiationException, InterruptedException, ExecutionException;
}
