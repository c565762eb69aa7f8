package com.pelrirex.checkin.printer.sam4s.connection;

import com.sam4s.printer.Sam4sBuilder;

import java.io.IOException;

/**
 * A SAM4S printer connection. sendData returns the number of bytes sent, or -1 (PrinterSam4s.POS_FAIL) when the
 * connection is not open, which makes the caller reconnect.
 */
public abstract class PrinterConnetion {
    public static final int POS_FAIL = -1;

    public abstract boolean OpenPrinter();

    public abstract void ClosePrinter();

    /** Sends the builder's commands to the open printer. */
    public int sendData(Sam4sBuilder builder) throws IOException {
        if (!isOpen()) {
            return POS_FAIL;
        }
        return write(builder.getCommands());
    }

    protected abstract boolean isOpen();

    protected abstract int write(byte[] data) throws IOException;
}
