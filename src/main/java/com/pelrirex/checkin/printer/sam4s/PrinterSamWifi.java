/*
 * Opens a network printer connection to ipAddress on port POSPORT and reports 101 on success or
 * 102 on failure through the owner's Handler. Unlike the USB transport, open runs synchronously on
 * the calling thread.
 */
package com.pelrirex.checkin.printer.sam4s;

import POSSDK.POSSDK_2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.pelrirex.checkin.printer.IPrinterConnectionType;
import com.pelrirex.checkin.printer.sam4s.connection.EthernetConnection;
import com.pelrirex.checkin.printer.sam4s.connection.PrinterConnetion;
import com.pelrirex.checkin.util.ToastService;

public class PrinterSamWifi implements IPrinterConnectionType {
    public String ipAddress;

    public static final int POSPORT = 9100;

    public Handler mHandler;

    public Context context;

    public PrinterConnetion mPrinterConnection;

    public PrinterSamWifi(Context mContext, String ipAddress, Handler mHandler) {
        this.context = mContext;
        this.ipAddress = ipAddress;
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
        return null;
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void open() {
        try {
            // Closes any previous connection first. Failures here are printed and ignored, so the
            // new attempt still runs.
            if (mPrinterConnection != null) {
                mPrinterConnection.ClosePrinter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            PrinterConnetion conn = new EthernetConnection(context);
            ((EthernetConnection) conn).setAdress(ipAddress).setPort(POSPORT);
            // mPrinterConnection is set only when OpenPrinter returns true. Otherwise it is
            // cleared, so getPrinter returns null.
            if (conn.OpenPrinter()) {
                mPrinterConnection = conn;
                sendMessage(101);
            } else {
                mPrinterConnection = null;
                sendMessage(102);
            }
        } catch (Exception e) {
            // An exception while creating or opening the connection also counts as a failure: its
            // message is shown as a toast and 102 is sent.
            ToastService.postToastMessage(e.getMessage());
            sendMessage(102);
        }
    }

    @Override
    public void sendMessage(int code) {
        Message msg = new Message();
        msg.what = code;
        mHandler.sendMessage(msg);
    }
}
