// Stand-in for Epson ePOS2's DeviceInfo (SDK not served): one discovered printer.
package com.epson.epos2.discovery;

public class DeviceInfo {
    private final String target;
    private final String ipAddress;

    DeviceInfo(String target, String ipAddress) {
        this.target = target;
        this.ipAddress = ipAddress;
    }

    /** The connect target, e.g. "TCP:127.0.0.1" or "USB:...". */
    public String getTarget() {
        return target;
    }

    /** The address of a TCP target, "" for others. */
    public String getIpAddress() {
        return ipAddress;
    }
}
