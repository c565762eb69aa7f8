// Stand-in for Epson ePOS2's FilterOption (SDK not served): every device the stand-in finds is a printer.
package com.epson.epos2.discovery;

public class FilterOption {
    private int deviceType;
    private int epsonFilter;

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setEpsonFilter(int epsonFilter) {
        this.epsonFilter = epsonFilter;
    }
}
