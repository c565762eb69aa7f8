/*
 * Running counts for ticket, trans and waitList, kept together with the business date they belong
 * to.
 */
package com.pelrirex.checkin.model.dto;

import java.util.Date;

public class LocalCounters {

    public Date businessDate;

    /**
     * The counters are plain ints with no bounds or reset logic here, so any increment, reset or
     * overflow is the caller's job.
     */
    public int ticket;

    public int trans;

    public int waitList;

    public Date getBusinessDate() {
        return businessDate;
    }

    public int getTicket() {
        return ticket;
    }

    public int getTrans() {
        return trans;
    }

    public int getWaitList() {
        return waitList;
    }

    public void setBusinessDate(Date businessDate) {
        this.businessDate = businessDate;
    }

    public void setTicket(int ticket) {
        this.ticket = ticket;
    }

    public void setTrans(int trans) {
        this.trans = trans;
    }

    public void setWaitList(int waitList) {
        this.waitList = waitList;
    }
}
