/*
 * Describes a printer reached over Bluetooth by wrapping a BluetoothDevice. The title is the
 * device's address ("unknown" without a device), the subtitle is its name (empty without one), and
 * the constructor sets the inherited type to 1.
 */
package com.pelrirex.checkin.printer.sam4s.printerinfo;

import android.bluetooth.BluetoothDevice;

public class BluetoothPrinterInfo  extends PrinterInfo {

    public BluetoothDevice mBluetoothDevice;

    public BluetoothPrinterInfo(BluetoothDevice device)
    {
        mBluetoothDevice = device;
        type = 1;
    }

    public BluetoothDevice getDevice() {
        return mBluetoothDevice;
    }

    @Override
    public String getSubTitle() {
        if(null != mBluetoothDevice)
            return mBluetoothDevice.getName();

        return "";
    }

    @Override
    public String getTitle() {
        if(null != mBluetoothDevice)
            return mBluetoothDevice.getAddress();

        return "unknown";
    }

    /**
     * True when the inherited printer name, compared case-insensitively, contains "150" or
     * "gcube-102"; a null name gives false.
     */
    @Override
    public boolean is203dpi() {
        boolean res = false;
        if(null != mPrintername) {
            res = (mPrintername.toLowerCase().contains("150"));

            if(mPrintername.toLowerCase().contains("gcube-102")){
                res = true;
            }
        }

        return res;
    }

}
