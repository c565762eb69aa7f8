// Stand-in for Epson ePOS2's PrinterStatusInfo (SDK not served): the stand-in printer is always online.
package com.epson.epos2.printer;

public class PrinterStatusInfo {
    PrinterStatusInfo() {
    }
}
