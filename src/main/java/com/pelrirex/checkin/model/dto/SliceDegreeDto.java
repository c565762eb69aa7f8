/*
 * One numbered slice, bounded by a start angle and an end angle in degrees.
 */
package com.pelrirex.checkin.model.dto;

public class SliceDegreeDto {
    /**
     * Nothing checks that fromDegree is below toDegree or that either lies within 0 to 360, so
     * callers must keep those rules.
     */
    public double fromDegree;
    public int sliceNumber;
    public double toDegree;

    public double getFromDegree() {
        return fromDegree;
    }

    public int getSliceNumber() {
        return sliceNumber;
    }

    public double getToDegree() {
        return toDegree;
    }

    public void setFromDegree(double fromDegree) {
        this.fromDegree = fromDegree;
    }

    public void setSliceNumber(int sliceNumber) {
        this.sliceNumber = sliceNumber;
    }

    public void setToDegree(double toDegree) {
        this.toDegree = toDegree;
    }
}
