// Stand-in for SNBC's POSSDK_2 (SDK not served): standard-mode ESC/POS text, feed and cut over a POSInterfaceAPI.
package POSSDK;

import POSAPI.POSInterfaceAPI;

import java.nio.charset.Charset;

import printerstub.DeviceRecord;

public class POSSDK_2 {
    public static final Charset TEXT_CHARSET = Charset.forName("GB18030");
    public static final int FONT_STYLE_BOLD = 8;
    public static final int FONT_STYLE_UNDERLINE = 128;
    public static final int FONT_STYLE_REVERSE = 1024;

    private final POSInterfaceAPI api;

    public POSSDK_2(POSInterfaceAPI api) {
        this.api = api;
    }

    /** Prints length bytes of GB18030 text with the given alignment (0-2), font (0 standard, 1 compressed), style bits and size multiples (1-8). */
    public int TextPrint(byte[] text, int length, int alignment, int fontType, int fontStyle, int widthTimes, int heightTimes) {
        if (text == null || length < 0 || length > text.length || widthTimes < 1 || widthTimes > 8 || heightTimes < 1 || heightTimes > 8) {
            return POSInterfaceAPI.ERR_PARAM;
        }
        DeviceRecord.Commands c = new DeviceRecord.Commands()
                .cmd(0x1B, 'a', alignment, 0x1B, 'M', fontType == 1 ? 1 : 0)
                .cmd(0x1B, 'E', (fontStyle & FONT_STYLE_BOLD) != 0 ? 1 : 0, 0x1B, '-', (fontStyle & FONT_STYLE_UNDERLINE) != 0 ? 1 : 0)
                .cmd(0x1D, 'B', (fontStyle & FONT_STYLE_REVERSE) != 0 ? 1 : 0, 0x1D, '!', (widthTimes - 1) << 4 | (heightTimes - 1));
        byte[] head = c.toBytes();
        byte[] all = new byte[head.length + length];
        System.arraycopy(head, 0, all, 0, head.length);
        System.arraycopy(text, 0, all, head.length, length);
        return api.WriteData(all, TEXT_CHARSET);
    }

    public int FeedLine(int lines) {
        if (lines < 0 || lines > 255) return POSInterfaceAPI.ERR_PARAM;
        return api.WriteData(new byte[]{0x1B, 'd', (byte) lines}, TEXT_CHARSET);
    }

    /** Feeds to the cutter and cuts: 0 full cut, 1 partial. */
    public int CutPaper(int mode) {
        return api.WriteData(new byte[]{0x1D, 'V', (byte) (mode == 1 ? 66 : 65), 0}, TEXT_CHARSET);
    }
}
