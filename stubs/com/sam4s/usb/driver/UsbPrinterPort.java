// Stand-in for Sam4s' UsbPrinterPort (SDK not served): opens while its device is attached and permitted; writes go to
// the record file printer-sam4s-usb-<device name>.txt (printerstub.DeviceRecord).
package com.sam4s.usb.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.io.IOException;

import printerstub.DeviceRecord;

public class UsbPrinterPort {
    private final UsbDevice device;
    private boolean open;

    UsbPrinterPort(UsbDevice device) {
        this.device = device;
    }

    public synchronized boolean open(UsbManager usbManager) {
        open = usbManager.getDeviceList().containsValue(device) && usbManager.hasPermission(device);
        return open;
    }

    public synchronized int write(byte[] data) throws IOException {
        if (!open) throw new IOException("USB port not open: " + device.getDeviceName());
        DeviceRecord.record("sam4s", "usb-" + device.getDeviceName(), data);
        return data.length;
    }

    public synchronized void close() {
        open = false;
    }
}
