/*
 * Holds the state gathered for one customer check-in: ids, loyalty point balances, a station
 * number, a waiting-list record and a shared customer record. All of these sit in public fields
 * with matching accessors. Nothing has a default, so object references start null and numbers
 * start at 0.
 */
package com.pelrirex.checkin.model.dto;

import com.pelrirex.checkin.model.SharedCustomerBaseModel;
import com.pelrirex.checkin.model.WaitingListBaseModel;

public class CheckInDto {

    public String corpCustomerId;

    /**
     * Local and franchise points are kept as two separate int counts. Nothing here adds them
     * together or stops negative values.
     */
    public int franchisePoints;

    public boolean isNewCustomer;

    public boolean isUnpaidTicket;

    public int localPoints;

    public String loyaltyProgramId;

    public int stationNum;

    /**
     * Both record references are stored as given, without copying, so changes made through another
     * holder of the same object show up here.
     */
    public WaitingListBaseModel waitingListRec;

    public SharedCustomerBaseModel customerBaseModel;

    public String getCorpCustomerId() {
        return corpCustomerId;
    }

    public SharedCustomerBaseModel getCustomerBaseModel() {
        return customerBaseModel;
    }

    public int getFranchisePoints() {
        return franchisePoints;
    }

    /**
     * The boolean getters use the getIs prefix to pair with the setIs setters below.
     */
    public boolean getIsNewCustomer() {
        return isNewCustomer;
    }

    public boolean getIsUnpaidTicket() {
        return isUnpaidTicket;
    }

    public int getLocalPoints() {
        return localPoints;
    }

    public String getLoyaltyProgramId() {
        return loyaltyProgramId;
    }

    public int getStationNum() {
        return stationNum;
    }

    public WaitingListBaseModel getWaitingListRec() {
        return waitingListRec;
    }

    public void setCorpCustomerId(String corpCustomerId) {
        this.corpCustomerId = corpCustomerId;
    }

    public void setCustomerBaseModel(SharedCustomerBaseModel customerBaseModel) {
        this.customerBaseModel = customerBaseModel;
    }

    public void setFranchisePoints(int franchisePoints) {
        this.franchisePoints = franchisePoints;
    }

    public void setIsNewCustomer(boolean newCustomer) {
        isNewCustomer = newCustomer;
    }

    public void setIsUnpaidTicket(boolean unpaidTicket) {
        isUnpaidTicket = unpaidTicket;
    }

    public void setLocalPoints(int localPoints) {
        this.localPoints = localPoints;
    }

    public void setLoyaltyProgramId(String loyaltyProgramId) {
        this.loyaltyProgramId = loyaltyProgramId;
    }

    public void setStationNum(int stationNum) {
        this.stationNum = stationNum;
    }

    public void setWaitingListRec(WaitingListBaseModel waitingListRec) {
        this.waitingListRec = waitingListRec;
    }
}
