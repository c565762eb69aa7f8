/*
 * Contract for a printer connection: open, close, send integer message codes, and expose its
 * printer and POSSDK_2 handles.
 */
package com.pelrirex.checkin.printer;

import POSSDK.POSSDK_2;

public interface IPrinterConnectionType {
    void open();

    void close();

    void sendMessage(int msgType);

    Object getPrinter();

    POSSDK_2 getPosSdk();
}
