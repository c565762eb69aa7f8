/*
 * Describes a serial-port printer: the title is always "Serial", the subtitle is mDeviceName or
 * empty when null, and is203dpi matches "150" or "gcube-102" in the inherited name, ignoring case.
 */
package com.pelrirex.checkin.printer.sam4s.printerinfo;

public class SerialPrinterInfo extends PrinterInfo{

    public String mDeviceName;

    @Override
    public String getSubTitle() {
        if(null != mDeviceName){
            return mDeviceName;
        }
        return "";
    }

    @Override
    public int getType() {
        return type;
    }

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

    @Override
    public String getTitle() {
        return "Serial";
    }

}
