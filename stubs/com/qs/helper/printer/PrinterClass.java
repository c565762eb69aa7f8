// Stand-in for the ZOTA built-in printer helper's PrinterClass interface (library not served).
package com.qs.helper.printer;

import android.content.Context;

public interface PrinterClass {
    boolean open(Context context);

    boolean close(Context context);

    /** 1 when connected. */
    int getState();

    boolean write(byte[] data);

    boolean printText(String text);
}
