package com.pelrirex.checkin.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Images sent as Base64 (logo, signature, coupon) for the receipt printer.
 */
public final class ImageUtil {
    // Widest raster a 80 mm receipt printer prints.
    private static final int MAX_WIDTH = 576;

    private ImageUtil() {
    }

    /** The decoded image, or null when the text is empty or not an image. */
    public static Bitmap convertToBitmap(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        try {
            // A data URI carries its Base64 after the comma.
            String data = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The bitmap scaled no wider than the printer, keeping the aspect ratio; the input is released. */
    public static Bitmap resizeSignature(Bitmap bitmap) {
        int width = Math.min(bitmap.getWidth(), MAX_WIDTH);
        int height = Math.max(1, Math.round(bitmap.getHeight() * (width / (float) bitmap.getWidth())));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }
}
