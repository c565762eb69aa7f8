// Stand-in for Sam4s' UsbPrinterProber (SDK not served): one driver per USB device attached to the UsbManager.
package com.sam4s.usb.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.List;

public class UsbPrinterProber {
    private static final UsbPrinterProber DEFAULT = new UsbPrinterProber();

    public static UsbPrinterProber getDefaultProber() {
        return DEFAULT;
    }

    public List<UsbPrinterDriver> findAllDrivers(UsbManager usbManager) {
        List<UsbPrinterDriver> drivers = new ArrayList<>();
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            drivers.add(new UsbPrinterDriver(device));
        }
        return drivers;
    }
}
