/*
 * Finds a USB printer through StarIOPort.searchPrinter and builds PrinterSettings from the first
 * port found. It reports to the caller's Handler with message 101 when a port was found, or 102
 * when none was found or the search threw StarIOPortException.
 */
package com.pelrirex.checkin.printer.starmicronic;

import POSSDK.POSSDK_2;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.pelrirex.checkin.printer.IPrinterConnectionType;
import com.starmicronics.stario.PortInfo;
import com.starmicronics.stario.StarIOPort;
import com.starmicronics.stario.StarIOPortException;

import java.util.List;

public class PrinterSTARUsb implements IPrinterConnectionType {

    public static final int HEADER_TEXT_SIZE_WAIT_NUM = 120;
    public static final int HEADER_TEXT_SIZE_REGULAR = 40;
    public Context context;
    public Handler mHandler;
    public PrinterSettings printerSettings;
    public List<PortInfo> mPortList;
    public int mLanguage;

    public PrinterSTARUsb(Context context, Handler handler) {
        this.context = context;
        this.mHandler = handler;
    }

    @Override
    public Object getPrinter() {
        return printerSettings;
    }

    @Override
    public void open() {
        try {
            mPortList = StarIOPort.searchPrinter("USB:", context);
            // With several USB printers attached, only the first one in the search result is used.
            if (mPortList.size() > 0) {
                PortInfo info = mPortList.get(0);

                int modelIndex = ModelCapability.getModel(info.getModelName());
                // The model index comes from the reported model name. Port settings are an empty
                // string, and the MAC address is the one the port reports.
                printerSettings = new PrinterSettings(modelIndex, info.getPortName(), "", info.getMacAddress(), info.getModelName(), true, 576);
                sendMessage(101);
            } else {
                printerSettings = null;
                sendMessage(102);

            }
        } catch (StarIOPortException e) {
            printerSettings = null;
            sendMessage(102);
        }
    }

    @Override
    public void sendMessage(int messageId) {
        // Delivery is asynchronous: the handler calls getPrinter only when it processes the
        // message on its own thread.
        Message message = new Message();
        message.what = messageId;
        mHandler.sendMessage(message);
    }

    @Override
    public void close() {
    }

    @Override
    public POSSDK_2 getPosSdk() {
        return null;
    }
}
