/*
 * Connects to a SAM4S printer over TCP through EthernetPort. The address must be set before
 * OpenPrinter is called, and the port stays at EthernetPort.DEFAULT_PORT unless setPort changes
 * it. Both setters return this so they can be chained.
 */
package com.pelrirex.checkin.printer.sam4s.connection;

import android.content.Context;

import com.sam4s.io.ethernet.EthernetPort;

import java.io.IOException;

/**
 * SAM4S printer on the network at an address and port (9100 by default).
 */
public class EthernetConnection extends PrinterConnetion {
    public Context context;
    private String address;
    private int port = EthernetPort.DEFAULT_PORT;
    private EthernetPort ethernetPort;

    public EthernetConnection(Context context) {
        this.context = context;
    }

    public EthernetConnection setAdress(String address) {
        this.address = address;
        return this;
    }

    public EthernetConnection setPort(int port) {
        this.port = port;
        return this;
    }

    @Override
    public boolean OpenPrinter() {
        // Closes any open port first, so reopening never leaves the old socket open.
        ClosePrinter();
        if (address == null || address.isEmpty()) {
            return false;
        }
        EthernetPort p = new EthernetPort(address, port);
        if (p.open()) {
            // The port is stored only after open succeeds, so isOpen is true only for a port that
            // actually opened.
            ethernetPort = p;
            return true;
        }
        return false;
    }

    @Override
    public void ClosePrinter() {
        if (ethernetPort != null) {
            ethernetPort.close();
            ethernetPort = null;
        }
    }

    @Override
    protected boolean isOpen() {
        return ethernetPort != null;
    }

    @Override
    protected int write(byte[] data) throws IOException {
        // sendData calls this only after isOpen returns true, so ethernetPort is non-null on that
        // path.
        return ethernetPort.write(data);
    }
}
