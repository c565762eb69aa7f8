// Stand-in for Epson ePOS2's DiscoveryListener (SDK not served).
package com.epson.epos2.discovery;

public interface DiscoveryListener {
    void onDiscovery(DeviceInfo deviceInfo);
}
