/*
 * Picks and drives the printer driver set in the device profile. getPrinterDevice reads the
 * printer option from POSApplication.lookupWrapper, stores a brand-specific IPrinterOperation in
 * usbPrinter, sets pageWidth to match and opens the connection. It must run before the drawer and
 * print calls, which return at once while usbPrinter is null. Those calls run on AsyncTask's
 * background executor and report any exception as a toast instead of throwing. The constructor
 * fills the injected ThermalPrintBl and WebApiBl fields.
 */
package com.pelrirex.checkin.printer;

import android.content.Context;
import android.os.AsyncTask;

import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.bl.foh.ThermalPrintBl;
import com.pelrirex.checkin.bl.foh.WebApiBl;
import com.pelrirex.checkin.model.PrintMethod;
import com.pelrirex.checkin.model.PrinterBrand;
import com.pelrirex.checkin.model.PrinterConnType;
import com.pelrirex.checkin.printer.epson.PrinterEPSON;
import com.pelrirex.checkin.printer.sam4s.PrinterSam4s;
import com.pelrirex.checkin.printer.snbc.PrinterSNBC;
import com.pelrirex.checkin.printer.starmicronic.PrinterSTAR;
import com.pelrirex.checkin.util.ToastService;

import javax.inject.Inject;

public class PrinterWrapper implements IPrinterWrapper {
    /**
     * Stays null until getPrinterDevice builds a driver, so a profile that is not a station
     * printer, or whose print method is not TO_PRINTER, never gets one.
     */
    public IPrinterOperation usbPrinter;
    @Inject
    public ThermalPrintBl thermalPrintBl;
    @Inject
    public WebApiBl webApiBl;
    /**
     * Characters per line for the current brand: 46 by default and for EPSON and SAM_4_S, 40 for
     * SNBC, 36 for STARMICRONICS; it is set even for brands that then throw.
     */
    public int pageWidth = 46;

    public PrinterWrapper() {
        // Field injection through the services component sets thermalPrintBl and webApiBl, as
        // PrinterWrapper_MembersInjector does.
        POSApplication.ServicesComponent.inject(this);
    }

    /**
     * Checks that a driver was created and the station-printer flag; getPrinterDevice also checks
     * the print method.
     */
    private boolean isGoodPrinter() {
        // The profile is read again on every call, so turning off the station-printer flag stops
        // printing even when a driver is already open.
        return usbPrinter != null
                && POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getPrinterOption().getIsStationPrinter();
    }

    @Override
    public void closeDevice() {
        // Any failure while closing is only logged, so callers never see it.
        try {
            if (usbPrinter != null)
                usbPrinter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getPageWidth() {
        return pageWidth;
    }

    @Override
    public void getPrinterDevice(Context activity) {
        try {
            // Returns quietly, with no toast and usbPrinter unchanged, unless this is a station
            // printer whose check-in tablet prints TO_PRINTER.
            if (!POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getPrinterOption().getIsStationPrinter()
                    || !POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet()
                    .getPrintMethod().equals(PrintMethod.TO_PRINTER))
                return;
            PrinterBrand type = POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getPrinterOption()
                    .getPrinterBrand();
            // For example, an SNBC profile gets a PrinterSNBC driver and 40-character lines.
            switch (type) {
                case  EPSON:
                    usbPrinter = new PrinterEPSON(activity);
                    pageWidth = 46;
                    break;
                // PAX, ZOTA and any unlisted brand reset pageWidth to 46 and throw, so the catch
                // shows the message as a toast and open is never reached.
                case  PAX:
                    pageWidth = 46;
                    throw new Exception("Printer not supported");
                case  SNBC:
                    PrinterSNBC printerSNBC = new PrinterSNBC(activity);
                    usbPrinter = printerSNBC;
                    pageWidth = 40;
                    break;
                case  STARMICRONICS:
                    usbPrinter = new PrinterSTAR(activity);
                    pageWidth = 36;
                    break;
                case SAM_4_S:
                    usbPrinter = new PrinterSam4s(activity);
                    pageWidth = 46;
                    break;
                case  ZOTA:
                    pageWidth = 46;
                    throw new Exception("ZOTA Printer not supported");
                default:
                    pageWidth = 46;
                    throw new Exception("Printer is not setup");
            }
            PrinterConnType connType = POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getPrinterOption()
                    .getPrinterConnType();
            String ipaddress = POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getPrinterOption()
                    .getIpAddress();
            String modelName = POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getPrinterOption()
                    .getModelName();
            // Connection type, IP address and model name all come from the same printer option;
            // the chosen driver decides how to use them.
            usbPrinter.open(connType, ipaddress, modelName);
        } catch (Exception e) {
            // Any exception from the profile lookup, driver construction or open ends here as a
            // toast; this method never throws.
            ToastService.postToastMessage(e.getMessage());
        }
    }

    @Override
    public void openDrawer(boolean isPeriodicalCheckConnection) {
        if (!isGoodPrinter())
            return;
        // AsyncTask.execute uses the shared serial executor, so drawer and print jobs run one at a
        // time, in the order they were sent, off the calling thread.
        AsyncTask.execute(() -> {
            try {
                usbPrinter.openDrawer(isPeriodicalCheckConnection);
            } catch (Exception e) {
                ToastService.postToastMessage(e.getMessage());
            }
        });

    }

    @Override
    public void printReport(ReportType rpType, String strHeader, final String reportDetails) {
        if (!isGoodPrinter())
            return;
        AsyncTask.execute(() -> {
            try {
                // Normal reports pass 1 as nLineAfterReport.
                usbPrinter.printReport(rpType, strHeader, reportDetails, 1);

            } catch (Exception e) {
                ToastService.postToastMessage(e.getMessage());
            }
        });
    }

    @Override
    public void printWaitSlip(String waitGroup, String waitSlipDetail, final int count) {
        if (!isGoodPrinter())
            return;
        AsyncTask.execute(() -> {
            try {
                // The wait group becomes the header and count is passed as nLineAfterReport.
                usbPrinter.printReport(ReportType.WAIT_TICKET, waitGroup, waitSlipDetail, count);
            } catch (Exception e) {
                ToastService.postToastMessage(e.getMessage());
            }
        });
    }

    /**
     * Chooses the header that a driver prints before the body; in PrinterZOTA, NONE and any type
     * it does not list print only the body.
     */
    public enum ReportType {
        NONE, BATCH_REPORT, RECEIPT, APPOINTMENTS, TOTAL_SALE, DRAWER_SALE, EMPLOYEE_SALE, EMPLOYEE_SALE_SUMMARY, EMPLOYEE_PAYROLL,
        EMPLOYEE_SERVICE_SUMMARY,
        WORK_ORDER,
        PRE_WORK_ORDER,
        GIFT_CARD,
        CC_SLIP, WAIT_TICKET,
        SERVICE_DETAIL,
        TEST_PRINT, EMPLOYEE_ATTENDANCE, EMPLOYEE_PWD
    }
}
