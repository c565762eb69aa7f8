package com.pelrirex.checkin.printer.snbc;

import POSSDK.POSSDK_2;

import java.nio.charset.Charset;

/**
 * Print steps for PrinterSNBC. The second argument of each is the print mode: PrinterSNBC.PRINT_MODE_STANDARD
 * prints line by line; page mode is not used by the app and is refused. Results are POS_SUCCESS or an error code.
 */
public class SNBCUtil {
    public static final int ERR_UNSUPPORTED_MODE = 1005;
    public static final int FEED_LINES = 5;

    /**
     * Prints text (byteLength bytes of its GB18030 encoding). x, y and lineHeight place text in page mode only.
     */
    public int TestPrintText(POSSDK_2 sdk, int printMode, String text, int byteLength, int alignment, int fontType,
                             int fontStyle, int x, int y, int lineHeight, int widthTimes, int heightTimes) {
        if (printMode != PrinterSNBC.PRINT_MODE_STANDARD) {
            return ERR_UNSUPPORTED_MODE;
        }
        byte[] data = text.getBytes(Charset.forName("GB18030"));
        return sdk.TextPrint(data, Math.min(byteLength, data.length), alignment, fontType, fontStyle, widthTimes, heightTimes);
    }

    /** Feeds the paper past the last printed line. */
    public int TestFeedLine(POSSDK_2 sdk, int printMode) {
        if (printMode != PrinterSNBC.PRINT_MODE_STANDARD) {
            return ERR_UNSUPPORTED_MODE;
        }
        return sdk.FeedLine(FEED_LINES);
    }

    /** Cuts the paper (partial cut). */
    public int TestCutPaper(POSSDK_2 sdk, int printMode) {
        if (printMode != PrinterSNBC.PRINT_MODE_STANDARD) {
            return ERR_UNSUPPORTED_MODE;
        }
        return sdk.CutPaper(1);
    }
}
