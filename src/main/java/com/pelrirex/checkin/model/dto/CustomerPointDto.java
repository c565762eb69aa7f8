/*
 * Point balances for one customer, local and franchise, with a redemption value and a franchise
 * flag. All start at 0 or false.
 */
package com.pelrirex.checkin.model.dto;

public class CustomerPointDto {

    public int localPoints;

    public int franchisePoints;

    /**
     * redemptionValue is a double, so sums built from it can carry binary rounding error.
     */
    public double redemptionValue;

    public boolean isFranchise;

    public int getFranchisePoints() {
        return franchisePoints;
    }

    public boolean getIsFranchise() {
        return isFranchise;
    }

    public int getLocalPoints() {
        return localPoints;
    }

    public double getRedemptionValue() {
        return redemptionValue;
    }

    public void setFranchisePoints(int franchisePoints) {
        this.franchisePoints = franchisePoints;
    }

    public void setIsFranchise(boolean franchise) {
        isFranchise = franchise;
    }

    public void setLocalPoints(int localPoints) {
        this.localPoints = localPoints;
    }

    public void setRedemptionValue(double redemptionValue) {
        this.redemptionValue = redemptionValue;
    }
}
