package com.pelrirex.checkin.printer.epson;

import android.text.TextUtils;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;

/**
 * Builds and sends EPSON print jobs on a connected printer. Each job starts and ends with an empty command
 * buffer, so a copy never resends the previous one.
 */
public final class EpsonUtil {
    public static final int BODY_FEED_LINES = 5;

    private EpsonUtil() {
    }

    /** Kicks the cash drawer on its 2-pin connector. */
    public static void openDrawer(Printer printer) throws Epos2Exception {
        printer.clearCommandBuffer();
        try {
            printer.addPulse(Printer.DRAWER_2PIN, Printer.PARAM_DEFAULT);
            printer.sendData(Printer.PARAM_DEFAULT);
        } finally {
            printer.clearCommandBuffer();
        }
    }

    /**
     * Prints the header centred at size x size (bold when asked), then the text left-aligned at normal size, feeds
     * and cuts. The text is already laid out by the caller for the paper (is2Inches), so it prints as given.
     */
    public static void printText(Printer printer, String header, String text, boolean is2Inches, boolean bold, int size) throws Epos2Exception {
        printer.clearCommandBuffer();
        try {
            if (!TextUtils.isEmpty(header)) {
                printer.addTextAlign(Printer.ALIGN_CENTER);
                printer.addTextSize(size, size);
                printer.addTextStyle(Printer.FALSE, Printer.FALSE, bold ? Printer.TRUE : Printer.FALSE, Printer.PARAM_UNSPECIFIED);
                printer.addText(header);
            }
            printer.addTextAlign(Printer.ALIGN_LEFT);
            printer.addTextSize(1, 1);
            printer.addTextStyle(Printer.FALSE, Printer.FALSE, Printer.FALSE, Printer.PARAM_UNSPECIFIED);
            printer.addText(text);
            printer.addFeedLine(BODY_FEED_LINES);
            printer.addCut(Printer.CUT_FEED);
            printer.sendData(Printer.PARAM_DEFAULT);
        } finally {
            printer.clearCommandBuffer();
        }
    }
}
