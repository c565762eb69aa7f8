// Stand-in for the ZOTA print SDK's PrinterInstance (SDK not served): connects while the USB device is attached and
// permitted (reporting 101 connected / 102 failed / 103 closed to the handler); what is printed goes to the record
// file printer-zota-usb-<device name>.txt (printerstub.DeviceRecord).
package com.android.print.sdk;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;

import java.nio.charset.StandardCharsets;

import printerstub.DeviceRecord;

public class PrinterInstance {
    private final Context context;
    private final UsbDevice device;
    private final Handler handler;
    private boolean connected;

    public PrinterInstance(Context context, UsbDevice device, Handler handler) {
        this.context = context;
        this.device = device;
        this.handler = handler;
    }

    public boolean openConnection() {
        UsbManager usb = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        connected = usb != null && usb.getDeviceList().containsValue(device) && usb.hasPermission(device);
        handler.sendEmptyMessage(connected ? 101 : 102);
        return connected;
    }

    public boolean isConnected() {
        return connected;
    }

    public void closeConnection() {
        connected = false;
        handler.sendEmptyMessage(103);
    }

    private void send(DeviceRecord.Commands c) {
        if (connected) DeviceRecord.record("zota", "usb-" + device.getDeviceName(), c.toBytes());
    }

    /** ESC @ */
    public void init() {
        send(new DeviceRecord.Commands().cmd(0x1B, '@'));
    }

    /** Extra width and height, 0 (normal) to 7. */
    public void setCharacterMultiple(int width, int height) {
        send(new DeviceRecord.Commands().cmd(0x1D, '!', (width & 7) << 4 | (height & 7)));
    }

    /** A numbered printer setting; the stand-in records it as a note. */
    public void setPrinter(int command, int value) {
        send(new DeviceRecord.Commands().text("[setPrinter " + command + " " + value + "]", StandardCharsets.UTF_8));
    }

    public void printText(String text) {
        send(new DeviceRecord.Commands().text(text, StandardCharsets.UTF_8));
    }

    public void cutPaper() {
        send(new DeviceRecord.Commands().cmd(0x1D, 'V', 66, 0));
    }
}
