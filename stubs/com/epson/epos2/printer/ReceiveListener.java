// Stand-in for Epson ePOS2's ReceiveListener (SDK not served).
package com.epson.epos2.printer;

public interface ReceiveListener {
    void onPtrReceive(Printer printer, int code, PrinterStatusInfo status, String printJobId);
}
