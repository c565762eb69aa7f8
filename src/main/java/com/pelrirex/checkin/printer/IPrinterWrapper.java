/*
 * The entry point the app calls to set up the configured printer, close it, open the cash drawer,
 * and print reports or wait slips.
 */
package com.pelrirex.checkin.printer;

import android.content.Context;

public interface IPrinterWrapper {
    void closeDevice();

    void getPrinterDevice(Context context);

    /**
     * PrinterWrapper passes this flag to the driver as isPeriodicalCheckConnection.
     */
    void openDrawer(boolean open);

    void printReport(PrinterWrapper.ReportType rpType, String strHeader, final String reportDetails);

    void printWaitSlip(String waitGroup, String waitSlipDetail, int count);
}
