package com.pelrirex.checkin.printer.starmicronic.localizereceipts;

import android.graphics.Typeface;

/**
 * How receipts are drawn for a language on a given paper width (dots): the typeface and the body text size.
 */
public abstract class ILocalizeReceipts {
    public static final int LANGUAGE_ENGLISH = 0;

    protected final int paperSize;

    protected ILocalizeReceipts(int paperSize) {
        this.paperSize = paperSize;
    }

    /** English is the only receipt language, so every language gets it. */
    public static ILocalizeReceipts createLocalizeReceipts(int language, int paperSize) {
        return new English(paperSize);
    }

    public int getPaperSize() {
        return paperSize;
    }

    public abstract Typeface getTypeface();

    public abstract int getBodyTextSize();

    /** Monospaced, so the caller's padded columns line up; about 36 columns across the paper. */
    static class English extends ILocalizeReceipts {
        English(int paperSize) {
            super(paperSize);
        }

        @Override
        public Typeface getTypeface() {
            return Typeface.MONOSPACE;
        }

        @Override
        public int getBodyTextSize() {
            return paperSize / 22;
        }
    }
}
