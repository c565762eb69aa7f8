// Stand-in for the Sam4s SDK's network port (SDK not served): opens only for a host:port the settings name
// (printerstub.DeviceRecord, port 9100 when the entry has none); writes go to that printer's record file. No network I/O.
package com.sam4s.io.ethernet;

import java.io.IOException;

import printerstub.DeviceRecord;

public class EthernetPort {
    public static final int DEFAULT_PORT = 9100;
    private final String address;
    private final int port;
    private boolean open;

    public EthernetPort(String address, int port) {
        this.address = DeviceRecord.normalize(address);
        this.port = port;
    }

    public synchronized boolean open() {
        for (String e : DeviceRecord.named("sam4s")) {
            if (DeviceRecord.host(e).equals(address) && DeviceRecord.port(e, DEFAULT_PORT) == port) open = true;
        }
        return open;
    }

    public synchronized int write(byte[] data) throws IOException {
        if (!open) throw new IOException("port not open: " + address + ":" + port);
        DeviceRecord.record("sam4s", address, data);
        return data.length;
    }

    public synchronized void close() {
        open = false;
    }
}
