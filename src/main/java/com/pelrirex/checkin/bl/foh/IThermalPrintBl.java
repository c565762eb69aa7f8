/*
 * Contract for rendering a waiting-list entry as wait ticket text.
 */
package com.pelrirex.checkin.bl.foh;

import com.pelrirex.checkin.model.WaitingListBaseModel;

public interface IThermalPrintBl {
    String getWaitTicket(WaitingListBaseModel waitingListBaseModel);
}
