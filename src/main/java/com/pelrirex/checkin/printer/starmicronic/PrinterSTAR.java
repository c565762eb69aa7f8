/*
 * Drives a Star printer for report printing. open picks a USB or Wi-Fi connection object and hands
 * it mHandler. That object posts message 101 or 102 to the handler, and the handler then stores or
 * clears printerSettings. printReport reads the model, paper size and port from printerSettings,
 * builds raster commands through PrinterFunctions and sends them with Communication: a header
 * first, then the body, for each copy. printerSettings is set only when the handler runs, so a
 * printReport made before message 101 is handled finds it null and returns after a toast.
 */
package com.pelrirex.checkin.printer.starmicronic;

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
import com.pelrirex.checkin.printer.starmicronic.functions.PrinterFunctions;
import com.pelrirex.checkin.printer.starmicronic.localizereceipts.ILocalizeReceipts;
import com.pelrirex.checkin.util.ToastService;
import com.starmicronics.starioextension.StarIoExt;

public class PrinterSTAR implements IPrinterOperation {

    /**
     * Text sizes passed to createRasterReceiptDataHeaderCenter. The larger one is used only for
     * WAIT_TICKET; every other centred header uses the regular size.
     */
    public static final int HEADER_TEXT_SIZE_WAIT_NUM = 120;
    public static final int HEADER_TEXT_SIZE_REGULAR = 40;
    public Context context;
    public PrinterSettings printerSettings;
    /**
     * Current connection object. Each USB or Wi-Fi open replaces it. A Bluetooth open, or a Wi-Fi
     * open with an empty address, leaves it as it is.
     */
    public IPrinterConnectionType mPrinter;
    /**
     * Passed to ILocalizeReceipts.createLocalizeReceipts on every copy. No shown code assigns it,
     * so it keeps the int default of 0 unless it is set from outside.
     */
    public int mLanguage;

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 101:
                    // Reads the settings from the connection object at the time the message is
                    // handled. The cast holds because both shown connection classes return a
                    // PrinterSettings or null from getPrinter.
                    printerSettings = (PrinterSettings) mPrinter.getPrinter();
                    ToastService.postToastMessage(context.getString(R.string.t367));
                    break;
                case 102:
                    // Clearing the settings makes later printReport calls stop at their null
                    // check.
                    printerSettings = null;
                    ToastService.postToastMessage(String.format("%s (STARMICRONICS printer). Please try again", context.getString(R.string.t368)));
                    break;
                case 103:
                    printerSettings = null;
                    ToastService.postToastMessage("Printer Close");
                    break;
            }
        }
    };

    public PrinterSTAR(Context context) {
        this.context = context;
    }


    @Override
    public void openDrawer(boolean openFromWaitScreen) {
    }

    @Override
    public void close() {
        try {
            // Before any USB or Wi-Fi open, mPrinter is null and close does nothing.
            if (mPrinter != null)
                mPrinter.close();
        } catch (Exception e) {
            // Any exception from the connection's close is shown as a toast instead of propagating
            // to the caller.
            ToastService.postToastMessage(e.toString());
        }
    }

    @Override
    public void disposeBitmap(Bitmap mBitmap) {
        if (mBitmap != null) {
            try {
                // recycle frees the bitmap's pixel memory, so the bitmap must not be drawn after
                // this call.
                mBitmap.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void open(PrinterConnType connType, String ipAddress, String modelName) {
        // A null connType makes this enum switch throw NullPointerException.
        switch (connType) {
            case USB:
                mPrinter = new PrinterSTARUsb(context, mHandler);
                // open returns nothing here. Its outcome arrives later as a handler message.
                mPrinter.open();
                break;
            case WIFI:
                if (!TextUtils.isEmpty(ipAddress)){
                    mPrinter = new PrinterSTARWifi(context, ipAddress, modelName, mHandler);
                    mPrinter.open();
                }else{
                    ToastService.postToastMessage(context.getString(R.string.t375));
                }
                break;
            case BLUETOOTH:
                ToastService.postToastMessage(context.getString(R.string.t376));
                break;
            default: break;
        }
    }

    @Override
    public void printReport(PrinterWrapper.ReportType reportType, String headerText, String body, int numOfCopies) {
        // A null or empty body prints nothing at all, not even the header.
        if (printerSettings == null || TextUtils.isEmpty(body)){
            ToastService.postToastMessage(context.getString(R.string.t374));
            return;
        }

        // A numOfCopies of 0 or less prints nothing and shows no toast. A value of 3 sends six
        // command buffers: one header and one body per copy.
        for (int i = 0; i < numOfCopies; i++) {
            // Emulation and the localized receipt settings are rebuilt on each copy from the same
            // printerSettings, so they do not change between copies.
            StarIoExt.Emulation emulation = ModelCapability.getEmulation(printerSettings.getModelIndex());

            int paperSize = printerSettings.getPaperSize();
            ILocalizeReceipts localizeReceipts = ILocalizeReceipts.createLocalizeReceipts(mLanguage, paperSize);

            // Seven case labels print a fixed title and ignore headerText. EMPLOYEE_PAYROLL,
            // WAIT_TICKET, WORK_ORDER and PRE_WORK_ORDER print headerText instead. A reportType
            // matched by no case sends no header, only the body.
            switch (reportType) {
                case EMPLOYEE_ATTENDANCE:
                    Communication.sendCommands(this, PrinterFunctions.createRasterReceiptDataHeaderCenter("Attendance",
                            HEADER_TEXT_SIZE_REGULAR,
                            emulation,
                            localizeReceipts),
                            printerSettings.getPortName(),
                            printerSettings.getPortSettings(),
                            10000,
                            30000,
                            context,
                            mCallback);
                    break;
                case BATCH_REPORT:
                    Communication.sendCommands(this, PrinterFunctions.createRasterReceiptDataHeaderCenter("Batch Close",
                            HEADER_TEXT_SIZE_REGULAR,
                                    emulation,
                            localizeReceipts),
                            printerSettings.getPortName(),
                            printerSettings.getPortSettings(),
                            10000,
                            30000,
                            context,
                            mCallback);
                    break;
                case EMPLOYEE_SERVICE_SUMMARY:
                    Communication.sendCommands(this, PrinterFunctions.createRasterReceiptDataHeaderCenter("Service Summary",
                            HEADER_TEXT_SIZE_REGULAR,
                                    emulation,
                            localizeReceipts),
                            printerSettings.getPortName(),
                            printerSettings.getPortSettings(),
                            10000,
                            30000,
                            context,
                            mCallback);
                    break;
                case EMPLOYEE_SALE:
                    Communication.sendCommands(this, PrinterFunctions.createRasterReceiptDataHeaderCenter("Employee Sales",
                            HEADER_TEXT_SIZE_REGULAR,
                                    emulation,
                            localizeReceipts),
                            printerSettings.getPortName(),
                            printerSettings.getPortSettings(),
                            10000,
                            30000,
                            context,
                            mCallback);
                    break;
                case DRAWER_SALE:
                    Communication.sendCommands(this, PrinterFunctions.createRasterReceiptDataHeaderCenter("Drawers",
                            HEADER_TEXT_SIZE_REGULAR,
                                    emulation,
                            localizeReceipts),
                            printerSettings.getPortName(),
                            printerSettings.getPortSettings(),
                            10000,
                            30000,
                            context,
                            mCallback);
                    break;
                case EMPLOYEE_SALE_SUMMARY:
                    Communication.sendCommands(this, PrinterFunctions.createRasterReceiptDataHeaderCenter("Sales Summary",
                            HEADER_TEXT_SIZE_REGULAR,
                                    emulation,
                            localizeReceipts),
                            printerSettings.getPortName(),
                            printerSettings.getPortSettings(),
                            10000,
                            30000,
                            context,
                            mCallback);
                    break;
                case EMPLOYEE_PAYROLL:
                    Communication.sendCommands(this, PrinterFunctions.createRasterReceiptDataHeaderCenter(headerText,
                            HEADER_TEXT_SIZE_REGULAR,
                                    emulation,
                            localizeReceipts),
                            printerSettings.getPortName(),
                            printerSettings.getPortSettings(),
                            10000,
                            30000,
                            context,
                            mCallback);
                    break;
                case TOTAL_SALE:
                    Communication.sendCommands(this, PrinterFunctions.createRasterReceiptDataHeaderCenter("Total Sale",
                            HEADER_TEXT_SIZE_REGULAR,
                                    emulation,
                            localizeReceipts),
                            printerSettings.getPortName(),
                            printerSettings.getPortSettings(),
                            10000,
                            30000,
                            context,
                            mCallback);
                    break;
                // Built like the regular headers except for the size, so the header text prints at
                // HEADER_TEXT_SIZE_WAIT_NUM.
                case WAIT_TICKET:
                    Communication.sendCommands(this, PrinterFunctions.createRasterReceiptDataHeaderCenter(headerText,
                            HEADER_TEXT_SIZE_WAIT_NUM,
                                    emulation,
                            localizeReceipts),
                            printerSettings.getPortName(),
                            printerSettings.getPortSettings(),
                            10000,
                            30000,
                            context,
                            mCallback);
                    break;
                // Both work-order types share one branch, which prints a left-aligned header and
                // passes no size argument.
                case WORK_ORDER:
                case PRE_WORK_ORDER:
                    Communication.sendCommands(this, PrinterFunctions.createRasterReceiptDataHeaderLeft(headerText,
                            emulation,
                            localizeReceipts),
                            printerSettings.getPortName(),
                            printerSettings.getPortSettings(),
                            10000,
                            30000,
                            context,
                            mCallback);
                    break;
            }

            // The body is sent as a separate command buffer after the header, with the same port,
            // settings and numeric arguments. The true flag is passed straight through to
            // createRasterReceiptData.
            Communication.sendCommands(this, PrinterFunctions.createRasterReceiptData(body,
                    emulation,
                    localizeReceipts,
                    true),
                    printerSettings.getPortName(),
                    printerSettings.getPortSettings(),
                    10000,
                    30000,
                    context,
                    mCallback);
        }
    }

    /**
     * Hands each send result to Communication.getCommunicationResultMessage. As an instance field
     * initializer it is assigned before the constructor body runs, so it is ready for any
     * printReport call.
     */
    public final Communication.SendCallback mCallback = Communication::getCommunicationResultMessage;
}
