/*
 * Drives a USB receipt printer through PrinterInstance from com.android.print.sdk. open scans the
 * USB device list, connects to the first device that USBPort accepts as a printer, and posts code
 * 102 to mHandler when it finds none. mHandler is also handed to PrinterInstance, and codes 101 to
 * 103 become toasts. printReport prints only while mPrinter is connected and the body is not
 * empty: it resets the printer, prints a header styled for the ReportType, prints the body at
 * normal size, feeds blank lines and cuts. close disconnects and clears mPrinter, so later print
 * calls do nothing until open runs again.
 */
package com.pelrirex.checkin.printer.builtin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.android.print.sdk.PrinterInstance;
import com.android.print.sdk.usb.USBPort;
import com.pelrirex.checkin.R;
import com.pelrirex.checkin.model.PrinterConnType;
import com.pelrirex.checkin.printer.IPrinterOperation;
import com.pelrirex.checkin.printer.PrinterWrapper;
import com.pelrirex.checkin.util.ToastService;

import java.util.HashMap;
import java.util.Iterator;

public class PrinterZOTA implements IPrinterOperation {
    /**
     * Used to get the USB service and the string resources for toasts.
     */
    public Context context;
    public PrinterInstance mPrinter;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds it, so
     * constructing PrinterZOTA on a thread without a Looper throws; any code other than 101, 102
     * or 103 is ignored.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 101:
                    ToastService.postToastMessage(context.getString(R.string.t367));
                    break;
                case 102:
                    ToastService.postToastMessage(String.format("%s (ZOTA printer)", context.getString(R.string.t368)));
                    break;
                case 103:
                    ToastService.postToastMessage("Printer Close");
                    break;
            }
        }
    };

    public PrinterZOTA(Context context) {
        this.context = context;
    }

    @Override
    public void open(PrinterConnType connType, String ipAddress, String modelName) {
        UsbManager mUsbManager = (UsbManager) context
                .getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
        boolean isPrinterConn = false;
        // Stops at the first device USBPort.isUsbPrinter accepts; HashMap iteration order is
        // unspecified, so with several printers attached, which one is used is not fixed.
        while (deviceIterator.hasNext()) {
            UsbDevice usbDevice = deviceIterator.next();
            if (USBPort.isUsbPrinter(usbDevice)) {
                isPrinterConn = true;
                // openConnection's outcome is not checked here; printReport tests isConnected
                // before every job.
                mPrinter = new PrinterInstance(context, usbDevice, mHandler);
                mPrinter.openConnection(); // Open printer
                break;
            }
        }
        // When no printer is found, mPrinter keeps its earlier value, which is null unless a
        // previous open succeeded, and code 102 is posted so its toast shows on the handler's
        // thread.
        if (!isPrinterConn) {
            Message msg = new Message();
            msg.what = 102;
            mHandler.sendMessage(msg);
        }
    }

    @Override
    public void close() {
        // mPrinter is set to null after closing, or straight away if it is already disconnected;
        // an exception from closeConnection skips the reset and shows as a toast of its toString.
        try {
            if (mPrinter != null) {
                if (mPrinter.isConnected())
                    mPrinter.closeConnection();
                mPrinter = null;
            }
        } catch (Exception e) {
            ToastService.postToastMessage(e.toString());
        }
    }

    @Override
    public void openDrawer(boolean isPeriodicalCheckConnection) {

    }

    @Override
    public void printReport(PrinterWrapper.ReportType rpType, String strHeader, String reportDetails, int nLineAfterReport) {
        // A null mPrinter returns silently, while a disconnected printer or an empty body shows
        // the R.string.t374 toast instead.
        if (mPrinter != null) {
            if (mPrinter.isConnected() && !TextUtils.isEmpty(reportDetails)) {
                mPrinter.init();
                // Most types print a fixed title, while EMPLOYEE_PAYROLL, WORK_ORDER,
                // PRE_WORK_ORDER and WAIT_TICKET print strHeader; types that are not listed, such
                // as RECEIPT, print no header.
                switch (rpType) {
                    case EMPLOYEE_PAYROLL: {
                        mPrinter.setCharacterMultiple(1, 1);
                        mPrinter.setPrinter(13, 0x01);
                        mPrinter.printText(String.format("%s\n", strHeader));
                    }
                    break;
                    case TOTAL_SALE: {
                        mPrinter.setCharacterMultiple(1, 1);
                        mPrinter.setPrinter(13, 0x01);
                        mPrinter.printText("Total Sale\n");
                    }
                    break;
                    case DRAWER_SALE: {
                        mPrinter.setCharacterMultiple(1, 1);
                        mPrinter.setPrinter(13, 0x01);
                        mPrinter.printText("Drawers\n");
                    }
                    break;
                    case EMPLOYEE_SALE: {
                        mPrinter.setCharacterMultiple(1, 1);
                        mPrinter.setPrinter(13, 0x01);
                        mPrinter.printText("Employee Sales\n");
                    }
                    break;
                    case EMPLOYEE_SALE_SUMMARY: {
                        mPrinter.setCharacterMultiple(1, 1);
                        mPrinter.setPrinter(13, 0x01);
                        mPrinter.printText("Sales Summary\n");
                    }
                    break;
                    case EMPLOYEE_SERVICE_SUMMARY: {
                        mPrinter.setCharacterMultiple(1, 1);
                        mPrinter.setPrinter(13, 0x01);
                        mPrinter.printText("Service Summary\n");
                    }
                    break;
                    case BATCH_REPORT: {
                        mPrinter.setCharacterMultiple(1, 1);
                        mPrinter.setPrinter(13, 0x01);
                        mPrinter.printText("Batch Close\n");
                    }
                    break;
                    case EMPLOYEE_ATTENDANCE: {
                        mPrinter.setCharacterMultiple(1, 1);
                        mPrinter.setPrinter(13, 0x01);
                        mPrinter.printText("Attendance\n");
                    }
                    break;
                    // The work-order headers use the 1, 1 character multiple without the
                    // setPrinter(13, 0x01) call that the other headers get.
                    case WORK_ORDER: {
                        mPrinter.setCharacterMultiple(1, 1);
                        mPrinter.printText(String.format("%s\n", strHeader));
                    }
                    break;
                    case PRE_WORK_ORDER: {
                        mPrinter.setCharacterMultiple(1, 1);
                        mPrinter.printText(String.format("%s\n", strHeader));
                    }
                    break;
                    case WAIT_TICKET: {
                        // Wait tickets use 3 by 3, the largest multiple here, for the wait group
                        // that PrinterWrapper passes as strHeader.
                        mPrinter.setCharacterMultiple(3, 3);
                        mPrinter.setPrinter(13, 0x01);
                        mPrinter.printText(String.format("%s\n", strHeader));
                    }
                    break;
                    default:
                        break;
                }
                // Size goes back to 0,0 and alignment to left before the body so only the header
                // is enlarged and centred.
                mPrinter.setCharacterMultiple(0, 0);
                mPrinter.setPrinter(13, 0x00);
                mPrinter.printText(reportDetails);
                // The feed is a fixed five lines; this method does not read nLineAfterReport.
                for (int i = 0; i < 5; i++) {
                    mPrinter.printText(" \n");
                }
                mPrinter.setPrinter(1, 2);
                mPrinter.cutPaper();
            } else {
                ToastService.postToastMessage(context.getString(R.string.t374));
            }
        }
    }

    @Override
    public void disposeBitmap(Bitmap bitmap) {
        try {
            if (bitmap != null)
                bitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
