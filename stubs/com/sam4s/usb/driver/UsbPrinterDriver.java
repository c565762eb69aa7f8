// Stand-in for Sam4s' UsbPrinterDriver (SDK not served): an attached USB device with one printer port.
package com.sam4s.usb.driver;

import android.hardware.usb.UsbDevice;

import java.util.Collections;
import java.util.List;

public class UsbPrinterDriver {
    private final UsbDevice device;
    private final List<UsbPrinterPort> ports;

    UsbPrinterDriver(UsbDevice device) {
        this.device = device;
        this.ports = Collections.singletonList(new UsbPrinterPort(device));
    }

    public UsbDevice getDevice() {
        return device;
    }

    public List<UsbPrinterPort> getPorts() {
        return ports;
    }
}
