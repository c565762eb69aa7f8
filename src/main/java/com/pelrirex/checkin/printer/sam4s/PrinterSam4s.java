/*
 * Drives a SAM4S printer over Wi-Fi or USB through IPrinterOperation. open stores the connection
 * settings and starts a transport object, which reports back through mHandler. Only a 101 message
 * fills conn and printUtilSam, so printReport does nothing until a connection has succeeded.
 * printReport chooses a title and layout for each report type and prints the requested copies
 * through PrintUtilSam. On a -1 result, showError closes and reopens the transport with the stored
 * settings. Connection outcomes and errors are shown as toasts.
 */
package com.pelrirex.checkin.printer.sam4s;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.pelrirex.checkin.R;
import com.pelrirex.checkin.model.PrinterConnType;
import com.pelrirex.checkin.printer.IPrinterConnectionType;
import com.pelrirex.checkin.printer.IPrinterOperation;
import com.pelrirex.checkin.printer.PrinterWrapper;
import com.pelrirex.checkin.printer.sam4s.connection.PrinterConnetion;
import com.pelrirex.checkin.util.ToastService;

public class PrinterSam4s implements IPrinterOperation {
    /**
     * Send result that marks a failure from PrintUtilSam; showError and printReport compare
     * against it.
     */
    public static final int POS_FAIL = -1;
    /**
     * Current transport, either PrinterSamWifi or PrinterSamUsb. It stays null until open is
     * called with Wi-Fi and an address, or with USB.
     */
    public IPrinterConnectionType mPrinter;

    public PrintUtilSam printUtilSam;
    /**
     * Connection taken from mPrinter when message 101 arrives. It is null until then, which makes
     * printReport a no-op.
     */
    public PrinterConnetion conn;

    public Context context;

    /**
     * The last values passed to open, kept so showError can reconnect with the same settings.
     */
    public PrinterConnType printerConnType;
    public String ipAddress;
    public String modelName;

    /**
     * Built with the no-argument constructor, so messages are handled on the Looper of the thread
     * that constructs PrinterSam4s. Transports post their results here and never set conn
     * themselves.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 101: connected, 102: connection failed, 103: printer closed
            switch (msg.what) {
                case 101:
                    // Reads the connection the transport has just stored and creates a fresh
                    // PrintUtilSam; printing can start only after this runs.
                    conn = (PrinterConnetion) mPrinter.getPrinter();
                    printUtilSam = new PrintUtilSam();

                    ToastService.postToastMessage(context.getString(R.string.t367));
                    break;
                case 102:
                    ToastService.postToastMessage(String.format("%s (SAM4S printer). Please try again", context.getString(R.string.t368)));

                    break;
                case 103:
                    ToastService.postToastMessage("Printer Close");
                    break;
                default:
                    break;
            }
        }
    };

    public PrinterSam4s(Context context) {
        this.context = context;
    }

    /**
     * On a failed send, closes the printer, waits one second and reopens it with the settings
     * saved by the last open; any other result does nothing. This runs after every copy, and the
     * remaining copies are skipped after the first failed one.
     */
    private void showError(int result) {
        if (result == POS_FAIL) {
            try {
                ToastService.postToastMessage("Fail to print!!! Reconnecting...");
                this.close();
                Thread.sleep(1000);
                this.open(printerConnType, ipAddress, modelName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Closes the transport's connection and shows any exception as a toast. mPrinter is not
     * cleared, so it can still be closed again.
     */
    @Override
    public void close() {
        try {
            if (mPrinter != null) {
                mPrinter.close();
            }
        } catch (Exception e) {
            ToastService.postToastMessage(e.toString());
        }
    }

    @Override
    public void disposeBitmap(Bitmap imgBM) {
        if(imgBM != null){
            try {
                imgBM.recycle();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void open(PrinterConnType printerConnType, String ipAddress, String modelName) {
        this.printerConnType = printerConnType;
        this.ipAddress = ipAddress;
        this.modelName = modelName;
        // The settings are saved before the switch, so a later reconnect reuses them even when
        // this attempt fails.
        switch (printerConnType) {
            case WIFI:
                // An empty address shows a toast and leaves mPrinter as it was.
                if (!TextUtils.isEmpty(ipAddress)) {
                    mPrinter = new PrinterSamWifi(context, ipAddress, mHandler);
                    mPrinter.open();
                } else {
                    ToastService.postToastMessage(context.getString(R.string.t375));
                }
                break;
            case USB:
                mPrinter = new PrinterSamUsb(context, mHandler);
                mPrinter.open();
                break;
            case BLUETOOTH:
                // Bluetooth only shows a toast; no transport is created and mPrinter is unchanged.
                ToastService.postToastMessage(context.getString(R.string.t376));
                break;
        }
    }

    @Override
    public void openDrawer(boolean isOffCard) {

    }

    @Override
    public void printReport(PrinterWrapper.ReportType type, String title, String text, int numberOfCopies) {
        try {
            if (conn != null) {
                if (!TextUtils.isEmpty(text)) {
                    int result = 0;
                    for (int i = 0; i < numberOfCopies; i++) {
                        switch (type) {
                            case RECEIPT:
                            case APPOINTMENTS:
                            case WORK_ORDER:
                            case PRE_WORK_ORDER:
                            case GIFT_CARD:
                            case CC_SLIP:
                            case SERVICE_DETAIL:
                            case TEST_PRINT:
                                // These types print the caller's title at align 0, using the
                                // smaller title size.
                                result = printUtilSam.printText(conn, title, text, false, false);
                                break;
                            case WAIT_TICKET:
                                // Wait tickets center the title and pass shouldBreakPage true,
                                // which selects the 4x4 title size.
                                result = printUtilSam.printText(conn, title, text, true, true);
                                break;
                            case EMPLOYEE_PAYROLL:
                                // Payroll keeps the caller's title but centers it. The report
                                // types below replace the title with a fixed heading, also
                                // centered.
                                result = printUtilSam.printText(conn, title, text, false, true);
                                break;
                            case BATCH_REPORT:
                                result = printUtilSam.printText(conn, "Batch Close", text, false, true);
                                break;
                            case TOTAL_SALE:
                                result = printUtilSam.printText(conn, "Total Sale", text, false, true);
                                break;
                            case DRAWER_SALE:
                                result = printUtilSam.printText(conn, "Drawers", text, false, true);
                                break;
                            case EMPLOYEE_SALE:
                                result = printUtilSam.printText(conn, "Employee Sales", text, false, true);
                                break;
                            case EMPLOYEE_SALE_SUMMARY:
                                result = printUtilSam.printText(conn, "Sales Summary", text, false, true);
                                break;
                            case EMPLOYEE_SERVICE_SUMMARY:
                                result = printUtilSam.printText(conn, "Service Summary", text, false, true);
                                break;
                            case EMPLOYEE_ATTENDANCE:
                                result = printUtilSam.printText(conn, "Attendance", text, false, true);
                                break;
                            // An unlisted type prints nothing for that copy, and result keeps its
                            // previous value.
                            default:
                                break;
                        }
                        // Example: with three copies and a -1 on the second, showError reconnects
                        // after copy two and the loop stops.
                        showError(result);
                        if (result == POS_FAIL) {
                            break;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ToastService.postToastMessage(ex.getMessage());
        }
    }
}
