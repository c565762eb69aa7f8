/*
 * Operations that a brand-specific printer driver offers to PrinterWrapper: open a connection by
 * type, address and model, close it, open the cash drawer, print a headed report, and recycle
 * bitmaps.
 */
package com.pelrirex.checkin.printer;

import android.graphics.Bitmap;

import com.epson.epos2.Epos2Exception;
import com.pelrirex.checkin.model.PrinterConnType;

public interface IPrinterOperation {
    void open(PrinterConnType connType, String ipAddress, String modelName);

    void close();

    void openDrawer(boolean isPeriodicalCheckConnection) throws Epos2Exception;

    /**
     * nLineAfterReport gets 1 from PrinterWrapper.printReport and the slip count from
     * PrinterWrapper.printWaitSlip.
     */
    void printReport(PrinterWrapper.ReportType rpType, String strHeader, String reportDetails, int nLineAfterReport);

    void disposeBitmap(Bitmap bitmap);
}
