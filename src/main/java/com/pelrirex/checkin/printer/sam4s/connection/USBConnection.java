/*
 * Opens a SAM4S printer's USB port, given through setUsbPort, using the system UsbManager. A flag
 * records whether the open succeeded, so that sendData and ClosePrinter act only on an open port.
 */
package com.pelrirex.checkin.printer.sam4s.connection;

import android.content.Context;
import android.hardware.usb.UsbManager;

import com.sam4s.usb.driver.UsbPrinterPort;

import java.io.IOException;

/**
 * SAM4S printer on a USB port found by the SAM4S USB prober.
 */
public class USBConnection extends PrinterConnetion {
    public Context context;
    private UsbPrinterPort usbPort;
    private boolean open;

    public USBConnection(Context context) {
        this.context = context;
    }

    public void setUsbPort(UsbPrinterPort usbPort) {
        this.usbPort = usbPort;
    }

    @Override
    public boolean OpenPrinter() {
        ClosePrinter();
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        // False when no port was set, the USB service is missing, or the port fails to open.
        // Short-circuit order keeps open from being called on a null port.
        open = usbPort != null && usbManager != null && usbPort.open(usbManager);
        return open;
    }

    @Override
    public void ClosePrinter() {
        if (open) {
            // The flag guard means close is only called after a successful open.
            usbPort.close();
            open = false;
        }
    }

    @Override
    protected boolean isOpen() {
        return open;
    }

    @Override
    protected int write(byte[] data) throws IOException {
        // Reached through sendData only while the flag is true.
        return usbPort.write(data);
    }
}
