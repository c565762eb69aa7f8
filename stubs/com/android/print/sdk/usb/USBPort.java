// Stand-in for the ZOTA print SDK's USBPort (SDK not served): a device is a printer when it has a printer-class interface.
package com.android.print.sdk.usb;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;

public class USBPort {
    public static boolean isUsbPrinter(UsbDevice device) {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) return true;
        }
        return false;
    }
}
