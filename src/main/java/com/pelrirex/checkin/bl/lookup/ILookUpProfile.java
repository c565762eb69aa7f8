/*
 * Contract with one call, getMyDevice, which takes a venue id and may throw.
 */
package com.pelrirex.checkin.bl.lookup;

public interface ILookUpProfile {
    void getMyDevice(String venId) throws Exception;
}
