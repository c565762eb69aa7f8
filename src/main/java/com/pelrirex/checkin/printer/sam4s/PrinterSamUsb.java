/*
 * Finds a USB-attached SAM4S printer, opens a USBConnection to it and reports the outcome to the
 * owner's Handler as message 101 or 102. open probes USB drivers on an AsyncTask background thread
 * and keeps the ports whose device matches a fixed vendor and product id. It then opens the first
 * such port on the UI thread, replacing any earlier connection. getPrinter returns that
 * connection, or null after a failed open.
 */
package com.pelrirex.checkin.printer.sam4s;

import POSSDK.POSSDK_2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.usb.UsbManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.pelrirex.checkin.printer.IPrinterConnectionType;
import com.pelrirex.checkin.printer.sam4s.connection.PrinterConnetion;
import com.pelrirex.checkin.printer.sam4s.connection.USBConnection;
import com.pelrirex.checkin.util.ToastService;
import com.sam4s.printer.Sam4sFinder;
import com.sam4s.usb.driver.UsbPrinterDriver;
import com.sam4s.usb.driver.UsbPrinterPort;
import com.sam4s.usb.driver.UsbPrinterProber;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PrinterSamUsb implements IPrinterConnectionType {
    public Handler mHandler;

    public Context context;
    public Sam4sFinder finder = new Sam4sFinder();

    /**
     * Set only in onPostExecute: the opened connection on success, and null on failure or when no
     * port is found.
     */
    public PrinterConnetion mPrinterConnection;

    public PrinterSamUsb(Context mContext, Handler mHandler) {
        this.context = mContext;
        this.mHandler = mHandler;
    }

    @Override
    public void close() {
        try {
            if (mPrinterConnection != null) {
                mPrinterConnection.ClosePrinter();
            }
        } catch (Exception ex) {
            ToastService.postToastMessage(ex.getMessage());
        }
    }

    @Override
    public Object getPrinter() {
        return mPrinterConnection;
    }

    @Override
    public POSSDK_2 getPosSdk() {
        // This transport exposes no POSSDK_2 object, so callers always get null.
        return null;
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void open() {
        try {
            // Any exception from stopSearch is printed and ignored, so probing still runs.
            finder.stopSearch();
        } catch (Exception e) {
            e.printStackTrace();
        }

        @SuppressLint("StaticFieldLeak") AsyncTask task = new AsyncTask() {
            @Override
            public Object doInBackground(Object[] objects) {
                // Pauses 100 ms on the background thread before probing, so the UI thread is not
                // held.
                SystemClock.sleep(100);
                // Objects.requireNonNull throws if the USB service is unavailable. The task then
                // fails with an exception instead of returning an empty list.
                UsbManager mUsbManager = (UsbManager) Objects.requireNonNull(context.getSystemService(Context.USB_SERVICE));
                List<UsbPrinterDriver> drivers = UsbPrinterProber.getDefaultProber().findAllDrivers(mUsbManager);
                List<UsbPrinterPort> ports = new ArrayList<>();
                // keep only the ports of the SAM4S USB printer
                for (UsbPrinterDriver driver : drivers) {
                    if(driver.getDevice().getVendorId() == 7306 && driver.getDevice().getProductId() == 14903){
                        ports.addAll(driver.getPorts());
                    }
                }
                return ports;
            }

            @Override
            public void onPostExecute(Object o) {
                // Runs on the UI thread with the list returned by doInBackground.
                List<UsbPrinterPort> ports = (List<UsbPrinterPort>) o;
                if (ports.size() > 0) {
                    // Only the first matching port is used; with two matching ports, ports.get(0)
                    // is opened and the other is ignored.
                    UsbPrinterPort port = ports.get(0);
                    // The earlier connection is closed first, so it is not left open once it is
                    // replaced.
                    if (mPrinterConnection != null) {
                        mPrinterConnection.ClosePrinter();
                    }
                    PrinterConnetion conn = new USBConnection(context);
                    ((USBConnection) conn).setUsbPort(port);
                    if (conn.OpenPrinter()) {
                        mPrinterConnection = conn;
                        sendMessage(101);
                    } else {
                        mPrinterConnection = null;
                        sendMessage(102);
                    }
                } else {
                    // With no matching port, any earlier connection is closed and dropped, so
                    // getPrinter returns null; then failure is reported.
                    if (mPrinterConnection != null) {
                        mPrinterConnection.ClosePrinter();
                    }
                    mPrinterConnection = null;
                    sendMessage(102);
                }
            }
        };
        task.execute((Object) null);

    }

    @Override
    public void sendMessage(int code) {
        Message msg = new Message();
        msg.what = code;
        mHandler.sendMessage(msg);
    }
}
