/*
 * Drives a printer through a PrinterClass created as a USBService, so callers use it only through
 * IPrinterOperation. open() creates the printer and opens it. printReport() then queues background
 * work that writes a heading chosen by report type, the body, a paper feed and a cut. close()
 * closes the printer and clears it. Formatting commands are kept as space-separated hex strings
 * and turned into bytes by hexStringToBytes just before each write. The printer lives in a static
 * field, so every instance shares one device, and open() must run before printReport() or nothing
 * prints.
 */
package com.pelrirex.checkin.printer.builtin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.pelrirex.checkin.R;
import com.pelrirex.checkin.model.PrinterConnType;
import com.pelrirex.checkin.printer.IPrinterOperation;
import com.pelrirex.checkin.printer.PrinterWrapper;
import com.pelrirex.checkin.util.ToastService;
import com.qs.helper.printer.PrinterClass;

public class PrinterZOTA2 implements IPrinterOperation {

    /**
     * Shared by all instances. close() sets it to null, and printReport() and cutPaper() then do
     * nothing until open() runs again.
     */
    public static PrinterClass mPrinter;
    /**
     * Used to resolve string resources for toasts and to construct and close the printer.
     */
    public Context context;
    /**
     * Each command is two-digit hex pairs separated by single spaces, the only format
     * hexStringToBytes accepts.
     */
    public static String CMD_FONT_SIZE_NORMAL = "1D 21 00";
    public static String CMD_FONT_SIZE_2_TIME = "1D 21 11";
    public static String CMD_FONT_SIZE_WIDTH_2_TIME = "1D 21 10";
    public static String CMD_FONT_SIZE_HEIGHT_2_TIME = "1D 21 01";
    public static String CMD_FONT_SIZE_4_TIME = "1D 21 33";
    public static String CMD_UNDERLINE = "1C 2D 01";
    public static String CMD_UNDERLINE_NONE = "1C 2D 00";
    public static String CMD_BOLD = "1B 45 01";
    public static String CMD_BOLD_NONE = "1B 45 00";
    public static String CMD_ALIGN_LEFT = "1B 61 00";
    public static String CMD_ALIGN_RIGHT = "1B 61 02";
    public static String CMD_ALIGN_CENTER = "1B 61 01";
    public static String CMD_PAGE_FEED = "0C";

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // Codes other than 101, 102 and 103 are ignored. Only 103 posts a fixed text, while
            // the others post resource strings.
            switch (msg.what)
            {
                case 101: {
                    ToastService.postToastMessage(context.getString(R.string.t367));
                    break;
                }
                case 102: {
                    ToastService.postToastMessage(String.format("%s (ZOTA printer)", context.getString(R.string.t368)));
                    break;
                }
                case 103: {
                    ToastService.postToastMessage("Printer Close");
                    break;
                }
            }
        }
    };

    public PrinterZOTA2(Context appContext) {
        context = appContext;
    }

    @Override
    public void open(PrinterConnType connType, String ip, String port) {
        // Replaces any printer already held in the shared field without closing it first.
        mPrinter = new USBService(context);
        mPrinter.open(context);
    }

    @Override
    public void openDrawer(boolean drawerMode) {

    }

    @Override
    public void printReport(final PrinterWrapper.ReportType reportType, final String heading, final String print, final int paperWidth){
        // The method returns at once and the printing runs later on AsyncTask's executor, so
        // results reach the user only as toasts.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Returns without a toast, unlike the check below, so a print after close()
                    // fails silently.
                    if (mPrinter == null) {
                        return;
                    }
                    // Prints only while getState() is STATE_CONNECTED. An empty body aborts the whole
                    // report, heading included, and shows a toast.
                    if (mPrinter.getState() != USBService.STATE_CONNECTED || TextUtils.isEmpty(print)) {
                        ToastService.postToastMessage(context.getString(R.string.t374));
                        return;
                    }
                    // Every case sets the font size and alignment before its text, because these
                    // commands persist on the printer. EMPLOYEE_PAYROLL, WAIT_TICKET, WORK_ORDER
                    // and PRE_WORK_ORDER print the caller's heading, and the other listed cases
                    // print fixed titles. Any type without a case prints no heading.
                    switch (reportType) {
                        case EMPLOYEE_ATTENDANCE:
                            mPrinter.write(hexStringToBytes(CMD_FONT_SIZE_2_TIME));
                            mPrinter.write(hexStringToBytes(CMD_ALIGN_CENTER));
                            mPrinter.printText("Attendance\n");
                            break;
                        case EMPLOYEE_SALE_SUMMARY:
                            mPrinter.write(hexStringToBytes(CMD_FONT_SIZE_2_TIME));
                            mPrinter.write(hexStringToBytes(CMD_ALIGN_CENTER));
                            mPrinter.printText("Sales Summary\n");
                            break;
                        case EMPLOYEE_SERVICE_SUMMARY:
                            mPrinter.write(hexStringToBytes(CMD_FONT_SIZE_2_TIME));
                            mPrinter.write(hexStringToBytes(CMD_ALIGN_CENTER));
                            mPrinter.printText("Service Summary\n");
                            break;
                        case TOTAL_SALE:
                            mPrinter.write(hexStringToBytes(CMD_FONT_SIZE_2_TIME));
                            mPrinter.write(hexStringToBytes(CMD_ALIGN_CENTER));
                            mPrinter.printText("Total Sale\n");
                            break;
                        case EMPLOYEE_SALE:
                            mPrinter.write(hexStringToBytes(CMD_FONT_SIZE_2_TIME));
                            mPrinter.write(hexStringToBytes(CMD_ALIGN_CENTER));
                            mPrinter.printText("Employee Sales\n");
                            break;
                        case BATCH_REPORT:
                            mPrinter.write(hexStringToBytes(CMD_FONT_SIZE_2_TIME));
                            mPrinter.write(hexStringToBytes(CMD_ALIGN_CENTER));
                            mPrinter.printText("Batch Close\n");
                            break;
                        case DRAWER_SALE:
                            mPrinter.write(hexStringToBytes(CMD_FONT_SIZE_2_TIME));
                            mPrinter.write(hexStringToBytes(CMD_ALIGN_CENTER));
                            mPrinter.printText("Drawers\n");
                            break;
                        case EMPLOYEE_PAYROLL:
                            mPrinter.write(hexStringToBytes(CMD_FONT_SIZE_2_TIME));
                            mPrinter.write(hexStringToBytes(CMD_ALIGN_CENTER));
                            mPrinter.printText(String.format("%s\n", heading));
                            break;
                        case WAIT_TICKET:
                            mPrinter.write(hexStringToBytes(CMD_FONT_SIZE_4_TIME));
                            mPrinter.write(hexStringToBytes(CMD_ALIGN_CENTER));
                            mPrinter.printText(String.format("%s\n", heading));
                            break;
                        case WORK_ORDER:
                            mPrinter.write(hexStringToBytes(CMD_FONT_SIZE_2_TIME));
                            mPrinter.write(hexStringToBytes(CMD_ALIGN_LEFT));
                            mPrinter.printText(String.format("%s\n", heading));
                            break;
                        case PRE_WORK_ORDER:
                            mPrinter.write(hexStringToBytes(CMD_FONT_SIZE_2_TIME));
                            mPrinter.write(hexStringToBytes(CMD_ALIGN_LEFT));
                            mPrinter.printText(String.format("%s\n", heading));
                            break;
                    }
                    // Resets to normal size and left alignment so the body does not inherit the
                    // heading's enlarged or centred style.
                    mPrinter.write(hexStringToBytes(CMD_FONT_SIZE_NORMAL));
                    mPrinter.write(hexStringToBytes(CMD_ALIGN_LEFT));
                    mPrinter.printText(print);
                    // Five blank lines, plus the two that cutPaper adds, move the last body line
                    // past the cutter.
                    for (int i=0; i<5; i++) {
                        mPrinter.printText(" \n");
                    }
                    cutPaper();
                }
                catch (Exception ex) {
                    // Any failure during writing ends the job after a partial print and shows only
                    // the exception message.
                    ToastService.postToastMessage(ex.getMessage());
                }
            }
        });
    }

    @Override
    public void close() {
        try {
            // Clearing the field after close lets a later open() start from a new USBService.
            if (mPrinter != null) {
                mPrinter.close(context);
                mPrinter = null;
            }
        }
        catch (Exception ex) {
            ToastService.postToastMessage(ex.toString());
        }
    }

    @Override
    public void disposeBitmap(Bitmap lastBmp) {
        if (lastBmp != null) {
            try {
                lastBmp.recycle();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Looks the character up in a lowercase table, so 'd' gives 13. An uppercase or non-hex
     * character gives indexOf's -1, which becomes byte 0xFF.
     */
    public static byte charToByte(char c) {
        return (byte) "0123456789abcdef".indexOf(c);
    }

    // Feeds two lines, then sends the paper cut command
    private void cutPaper() {
        // Checks the state again, because the connection may have dropped while the report was
        // being written.
        if (mPrinter != null && mPrinter.getState() == USBService.STATE_CONNECTED) {
            mPrinter.write(new byte[]{0x0A, 0x0A, 0x1D, 0x56, 1});
        }
    }

    // Converts space-separated two-digit hex values into bytes
    private byte[] hexStringToBytes(String hexString) {
        // Lowercasing is required because charToByte only matches lowercase letters.
        hexString = hexString.toLowerCase();
        String[] hexStringArray = hexString.split(" ");
        byte[] bytes = new byte[hexStringArray.length];
        for (int i = 0; i < hexStringArray.length; i++) {
            // Reads exactly two characters per token and ignores any extra ones. A one-character
            // token throws ArrayIndexOutOfBoundsException, which printReport turns into a toast.
            char[] hexChars = hexStringArray[i].toCharArray();
            // For example, "1D 21 11" becomes the tokens "1d", "21" and "11". The token "1d" gives
            // 1<<4 = 16, then 16 | 13 = 29, which is 0x1D. In the same way, "21" gives 0x21 and
            // "11" gives 0x11.
            byte currentByte = (byte)(charToByte(hexChars[0]) << 4);
            currentByte |= charToByte(hexChars[1]);
            bytes[i] = currentByte;
        }
        return bytes;
    }
}
