// Stand-in for Sam4s' SocketInfo (SDK not served): one printer found on the network.
package com.sam4s.io.ethernet;

public class SocketInfo {
    private final String address;
    private final int port;

    public SocketInfo(String address, int port) {
        this.address = address;
        this.port = port;
    }

    public String getAddress() {
        return address;
    }

    public int getPort() {
        return port;
    }
}
