// Stand-in for Sam4s' Sam4sFinder (SDK not served): a search finds the sam4s devices the settings name on this
// machine (printerstub.DeviceRecord, "host:port", port 9100 by default). No network search.
package com.sam4s.printer;

import android.content.Context;

import com.sam4s.io.ethernet.EthernetPort;
import com.sam4s.io.ethernet.SocketInfo;

import java.util.ArrayList;

import printerstub.DeviceRecord;

public class Sam4sFinder {
    private final ArrayList<SocketInfo> devices = new ArrayList<>();

    /** Searches the network printers (the stand-in knows only the named ones; the type is not used). */
    public synchronized void startSearch(Context context, int type) {
        devices.clear();
        for (String e : DeviceRecord.named("sam4s")) {
            if (e.equalsIgnoreCase("usb")) continue;
            String h = DeviceRecord.host(e);
            devices.add(new SocketInfo(h, DeviceRecord.port(e, EthernetPort.DEFAULT_PORT)));
        }
    }

    public synchronized void stopSearch() {
    }

    public synchronized ArrayList<SocketInfo> getDevices() {
        return new ArrayList<>(devices);
    }
}
