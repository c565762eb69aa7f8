/*
 * Drives a USB printer through Android's USB host API. open scans the attached devices and claims
 * the first printer-class interface that has a bulk OUT endpoint, keeping its connection,
 * interface and endpoint. write sends bytes through that endpoint in chunks, printText encodes the
 * text as GBK and passes it to write, and close releases the interface. Every method that touches
 * the connection is synchronized on the instance, so open, write and close never interleave, and
 * getState reports connected exactly when a connection is held.
 */
package com.pelrirex.checkin.printer.builtin;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.qs.helper.printer.PrinterClass;

import java.nio.charset.Charset;

/**
 * The built-in printer over USB host: the first attached, permitted device with a printer-class interface and a
 * bulk OUT endpoint. getState() is 1 while connected, 0 otherwise.
 */
public class USBService implements PrinterClass {
    public static final int STATE_NONE = 0;
    public static final int STATE_CONNECTED = 1;
    /**
     * Timeout for each bulkTransfer call, in milliseconds.
     */
    public static final int TIMEOUT_MS = 5000;
    /**
     * Characters that GBK cannot encode are replaced by the charset's default replacement bytes in
     * printText.
     */
    public static final Charset TEXT_CHARSET = Charset.forName("GBK");

    private final UsbManager usbManager;
    private UsbDeviceConnection connection;
    private UsbInterface usbInterface;
    private UsbEndpoint endpointOut;

    public USBService(Context context) {
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }

    @Override
    public synchronized boolean open(Context context) {
        // Releases any earlier connection first, so calling open twice never leaves a claimed
        // interface behind.
        close(context);
        if (usbManager == null) {
            return false;
        }
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            // Devices without granted permission are skipped, and this method never requests
            // permission itself.
            if (!usbManager.hasPermission(device)) {
                continue;
            }
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                UsbInterface intf = device.getInterface(i);
                // The device is opened only for a printer-class interface that has a bulk OUT
                // endpoint; otherwise conn stays null and the next interface is tried.
                UsbEndpoint out = intf.getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER ? bulkOut(intf) : null;
                UsbDeviceConnection conn = out == null ? null : usbManager.openDevice(device);
                if (conn == null) {
                    continue;
                }
                // Passing true for force detaches any kernel driver from the interface. If the
                // claim fails, the connection is closed and the search moves on to the next
                // interface.
                if (conn.claimInterface(intf, true)) {
                    connection = conn;
                    usbInterface = intf;
                    endpointOut = out;
                    return true;
                }
                conn.close();
            }
        }
        return false;
    }

    private static UsbEndpoint bulkOut(UsbInterface intf) {
        for (int i = 0; i < intf.getEndpointCount(); i++) {
            UsbEndpoint ep = intf.getEndpoint(i);
            // The first bulk OUT endpoint found is returned; interrupt endpoints and IN endpoints
            // are skipped.
            if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                return ep;
            }
        }
        return null;
    }

    @Override
    public synchronized boolean close(Context context) {
        if (connection != null) {
            // usbInterface and endpointOut stay set after this, but they are only read while
            // connection is non-null.
            connection.releaseInterface(usbInterface);
            connection.close();
            connection = null;
        }
        return true;
    }

    @Override
    public synchronized int getState() {
        return connection != null ? STATE_CONNECTED : STATE_NONE;
    }

    @Override
    public synchronized boolean write(byte[] data) {
        // With no connection, nothing is sent and the write reports failure.
        if (connection == null) {
            return false;
        }
        int sent = 0;
        while (sent < data.length) {
            // The offset form sends data starting at data[sent], so a short transfer just loops
            // for the rest. For example, 1000 bytes may go out as 512 and then 488.
            int n = connection.bulkTransfer(endpointOut, data, sent, data.length - sent, TIMEOUT_MS);
            // A zero or negative return ends the write with false, which stops a zero-length
            // transfer from looping forever. Bytes that were already sent stay sent.
            if (n <= 0) {
                return false;
            }
            sent += n;
        }
        return true;
    }

    @Override
    public boolean printText(String text) {
        return write(text.getBytes(TEXT_CHARSET));
    }
}
