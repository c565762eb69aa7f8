/*
 * Builds Star printer command bytes for receipt text by rendering the text as a bitmap and
 * wrapping that bitmap in one StarIoExt builder document for the given emulation. The three public
 * entry points differ only in text size, alignment and whether a cut follows. Each one goes
 * through draw and then build, and the ILocalizeReceipts supplies the typeface, the paper width
 * and the body size.
 */
package com.pelrirex.checkin.printer.starmicronic.functions;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.pelrirex.checkin.printer.starmicronic.localizereceipts.ILocalizeReceipts;
import com.starmicronics.starioextension.ICommandBuilder;
import com.starmicronics.starioextension.StarIoExt;

/**
 * Star print jobs as raster images: the text is drawn into a bitmap as wide as the paper and turned into
 * commands for the printer's emulation.
 */
public final class PrinterFunctions {
    public static final int HEADER_LEFT_TEXT_SIZE = 40;

    private PrinterFunctions() {
    }

    public static byte[] createRasterReceiptDataHeaderCenter(String text, int textSize, StarIoExt.Emulation emulation, ILocalizeReceipts localizeReceipts) {
        return build(emulation, draw(text, textSize, Paint.Align.CENTER, localizeReceipts), false);
    }

    public static byte[] createRasterReceiptDataHeaderLeft(String text, StarIoExt.Emulation emulation, ILocalizeReceipts localizeReceipts) {
        return build(emulation, draw(text, HEADER_LEFT_TEXT_SIZE, Paint.Align.LEFT, localizeReceipts), false);
    }

    /** The body at the body text size, then a partial cut after feeding when cutPaper is set. */
    public static byte[] createRasterReceiptData(String text, StarIoExt.Emulation emulation, ILocalizeReceipts localizeReceipts, boolean cutPaper) {
        return build(emulation, draw(text, localizeReceipts.getBodyTextSize(), Paint.Align.LEFT, localizeReceipts), cutPaper);
    }

    /**
     * The bitmap is recycled once its commands are taken, so the caller never gets it back and it
     * must not be reused. beginDocument and endDocument bracket the bitmap and the optional cut.
     */
    private static byte[] build(StarIoExt.Emulation emulation, Bitmap image, boolean cutPaper) {
        ICommandBuilder builder = StarIoExt.createCommandBuilder(emulation);
        builder.beginDocument();
        builder.appendBitmap(image, false);
        if (cutPaper) {
            builder.appendCutPaper(ICommandBuilder.CutPaperAction.PartialCutWithFeed);
        }
        builder.endDocument();
        byte[] commands = builder.getCommands();
        image.recycle();
        return commands;
    }

    /** Black text on white, one row per line of the text. */
    private static Bitmap draw(String text, int textSize, Paint.Align align, ILocalizeReceipts localizeReceipts) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTypeface(localizeReceipts.getTypeface());
        paint.setTextSize(textSize);
        paint.setTextAlign(align);
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Row height is descent minus ascent, or 5/4 of the text size when the metrics give
        // nothing. For example, ascent -37 and descent 10 give 47, and the first baseline sits 37
        // dots down so ascenders are not clipped.
        int lineHeight = metrics.descent - metrics.ascent > 0 ? metrics.descent - metrics.ascent : textSize * 5 / 4;
        int baseline = metrics.ascent < 0 ? -metrics.ascent : textSize;

        // Null prints as one blank row, and split drops trailing empty strings, so "A\n\n" yields
        // a single row.
        String[] lines = (text == null ? "" : text).split("\n");
        int width = localizeReceipts.getPaperSize();
        Bitmap image = Bitmap.createBitmap(width, Math.max(1, lines.length * lineHeight), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawColor(Color.WHITE);
        float x = align == Paint.Align.CENTER ? width / 2f : 0;
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], x, i * lineHeight + baseline, paint);
        }
        return image;
    }
}
