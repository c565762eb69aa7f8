/*
 * Text helpers for fixed-width receipts: formatRow pads between a label and a value to fill a
 * line, and separatorLine draws an underscore rule.
 */
package com.pelrirex.checkin.bl.foh;

import org.apache.commons.lang.StringUtils;

public class ThermalBase {
    public int pageWidth;

    public String formatRow(int pageWidth, String keyName, String keyValue, int tabSpace) {
        // Example: pageWidth 32 with CUSTOMER (8 chars) and N/A (3) gives 21 pad spaces. The two
        // spaces in the format bring the row to 34 characters, the same width as separatorLine.
        int spaceLength = pageWidth - (keyName.length() + keyValue.length()) - (tabSpace);

        return String.format("%s %s %s", keyName, StringUtils.rightPad("", spaceLength, " "), keyValue);
    }

    public String separatorLine(int pageWidth) {
        return StringUtils.rightPad("", pageWidth + 2, "_");
    }
}
