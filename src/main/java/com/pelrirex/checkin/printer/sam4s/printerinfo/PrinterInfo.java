package com.pelrirex.checkin.printer.sam4s.printerinfo;

/**
 * A printer entry of a list: its type code, name, title lines and resolution.
 */
public abstract class PrinterInfo {
    public int type;
    public String mPrintername;

    public abstract String getTitle();

    public abstract String getSubTitle();

    public abstract boolean is203dpi();

    public int getType() {
        return type;
    }
}
