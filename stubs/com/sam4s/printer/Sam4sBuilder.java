// Stand-in for Sam4s' Sam4sBuilder (SDK not served): builds ESC/POS commands; getCommands() gives the bytes to send.
package com.sam4s.printer;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.StandardCharsets;

import printerstub.DeviceRecord;

/**
 * Appends ESC/POS bytes to one buffer that starts with ESC @, and getCommands returns the buffered
 * bytes. Ignored here, unlike the SDK: the constructor's model and lang, addTextStyle's color and
 * addCut's type, every cut being GS V 66 0.
 */
public class Sam4sBuilder {
    private final DeviceRecord.Commands buffer = new DeviceRecord.Commands();
    public Sam4sBuilder(String model, int lang) {
        buffer.cmd(0x1B, '@');
    }

    public void addTextFont(int font) {
        buffer.cmd(0x1B, 'M', font);
    }

    /** Absolute print position in dots. */
    public void addTextPosition(int x) {
        buffer.cmd(0x1B, '$', x & 0xFF, (x >> 8) & 0xFF);
    }

    public void addTextLineSpace(int dots) {
        buffer.cmd(0x1B, '3', dots);
    }

    /** International character set. */
    public void addTextLang(int lang) {
        buffer.cmd(0x1B, 'R', lang);
    }

    public void addTextAlign(int align) {
        buffer.cmd(0x1B, 'a', align);
    }

    /** Width and height multiples, 1 to 8. */
    public void addTextSize(int width, int height) {
        buffer.cmd(0x1D, '!', (Math.max(1, Math.min(8, width)) - 1) << 4 | (Math.max(1, Math.min(8, height)) - 1));
    }

    public void addTextStyle(boolean reverse, boolean underline, boolean bold, int color) {
        buffer.cmd(0x1D, 'B', reverse ? 1 : 0).cmd(0x1B, '-', underline ? 1 : 0).cmd(0x1B, 'E', bold ? 1 : 0);
    }

    public void addText(String text) {
        if (text != null) buffer.text(text, StandardCharsets.UTF_8);
    }

    public void addFeedLine(int lines) {
        buffer.cmd(0x1B, 'd', lines);
    }

    public void addCut(int type) {
        buffer.cmd(0x1D, 'V', 66, 0);
    }

    /** Drawer kick: pin and pulse on-time in 2 ms units. */
    public void addOpenCashDrawer(int pin, int time) {
        buffer.cmd(0x1B, 'p', pin, time, time);
    }

    /** The bitmap as a 1-bit raster image (dark pixels print). */
    public void addImageDeflate(Bitmap bitmap, int width, int height) {
        int wb = (width + 7) / 8;
        buffer.cmd(0x1D, 'v', '0', 0, wb & 0xFF, wb >> 8, height & 0xFF, height >> 8);
        for (int y = 0; y < height; y++) {
            for (int xb = 0; xb < wb; xb++) {
                int b = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int x = xb * 8 + bit;
                    if (x < width && x < bitmap.getWidth() && y < bitmap.getHeight()) {
                        int c = bitmap.getPixel(x, y);
                        if (Color.alpha(c) > 127 && Color.red(c) + Color.green(c) + Color.blue(c) < 384) b |= 0x80 >> bit;
                    }
                }
                buffer.cmd(b);
            }
        }
    }

    public void clearCommandBuffer() {
        buffer.clear();
    }

    public byte[] getCommands() {
        return buffer.toBytes();
    }
}
