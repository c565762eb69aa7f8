package com.pelrirex.checkin.model.dto;

/**
 * A network printer found by a printer search: its name and IP address.
 */
public class PrinterWifiDto {
    public String ipAddress;
    public String name;

    public String getIpAddress() {
        return ipAddress;
    }

    public String getName() {
        return name;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setName(String name) {
        this.name = name;
    }
}
