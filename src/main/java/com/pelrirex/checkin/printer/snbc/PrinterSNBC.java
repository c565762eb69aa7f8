/*
 * Drives an SNBC receipt printer through the POSSDK library over USB or the network, while
 * Bluetooth is only refused with a message. open() stores the connection type, address and model,
 * then on a background thread opens and closes a connection once as a check. Each printReport call
 * opens its own connection through openPrinter, prints a heading and the footer for each copy,
 * feeds and cuts, and closes in a finally block. The SDK and interface fields are shared state
 * that openPrinter fills and close() clears, and error_code keeps the result of the latest SDK
 * call. Connection and print failures are reported as toasts rather than thrown.
 */
package com.pelrirex.checkin.printer.snbc;

import POSAPI.POSInterfaceAPI;
import POSAPI.POSNetAPI;
import POSAPI.POSUSBAPI;

import POSSDK.POSSDK_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.pelrirex.checkin.R;
import com.pelrirex.checkin.model.PrinterConnType;
import com.pelrirex.checkin.printer.IPrinterOperation;
import com.pelrirex.checkin.printer.PrinterWrapper;
import com.pelrirex.checkin.util.ToastService;

public class PrinterSNBC implements IPrinterOperation {
    /**
     * Network ports: POSPORT carries print data, and STATEPORT is a second connection held in
     * interface_state and pos_state, opened only for WIFI.
     */
    public final static int STATEPORT = 4000;
    public final static int POSPORT = 9100;
    /**
     * OpenDevice results are compared to POS_SUCCESS, and any other value counts as failure.
     */
    public final static int POS_SUCCESS = 1000;
    public final static int ERR_PROCESSING = 1001;

    public final static int FONT_TYPE_STANDARD = 0;
    public final static int FONT_TYPE_COMPRESS = 1;
    public final static int FONT_TYPE_USER_DEFINE = 2;
    public final static int FONT_TYPE_CHINESE = 3;

    public final static int FONT_STYLE_REGULAR = 0;
    public final static int FONT_STYLE_BOLD = 8;
    public final static int FONT_STYLE_UNDERLINE = 128;
    public final static int FONT_STYLE_REVERSE = 1024;

    public final static int ALIGNMENT_LEFT = 0;
    public final static int ALIGNMENT_CENTER = 1;
    public final static int ALIGNMENT_RIGHT = 2;

    public final static int PRINT_MODE_STANDARD = 0;
    /**
     * Printer set as page mode.
     */
    public final static int PRINT_MODE_PAGE = 1;

    /**
     * Holds the print channel's SDK object for both USB and WIFI, despite the name. close() closes
     * interface_connection only when this is non-null, and printReport sends every print call
     * through it.
     */
    public POSSDK_2 pos_usb = null;
    /**
     * Second-channel SDK object, set only on a WIFI connection once both ports have opened.
     */
    public POSSDK_2 pos_state = null;

    public POSInterfaceAPI interface_connection = null;
    public POSInterfaceAPI interface_state = null;

    public SNBCUtil testprint;
    public Context context;
    public PrinterConnType printerConnType;
    public String ipAddress;
    public String modelName;

    /**
     * Result of the latest OpenDevice or TestPrintText call; each call overwrites it.
     */
    public int error_code = 0x00;

    public PrinterSNBC(Context context)
    {
        this.context = context;
    }

    /**
     * Opens a fresh connection for the stored printerConnType and returns true only when it is
     * ready to print. close() runs first so earlier channels are released before the fields are
     * reassigned. Every failure posts a toast and yields false. Any exception is caught the same
     * way, including the one the switch throws on a null printerConnType when open() was never
     * called.
     */
    private boolean openPrinter(){
        boolean res = false;
        try
        {
            close();
            switch (printerConnType)
            {
                case USB:
                {
                    // USB needs no address, so ipAddress is ignored here, and pos_usb is created
                    // only when OpenDevice returns POS_SUCCESS.
                    interface_connection = new POSUSBAPI(context); // for USB, Context parameter is needed
                    error_code = interface_connection.OpenDevice();		//Open USB POS Port
                    if (error_code == POS_SUCCESS)
                    {
                        pos_usb = new POSSDK_2(interface_connection);	//Create an POS SDK instance
                        res = true;
                    }
                    else{
                        ToastService.postToastMessage(String.format("%s (SNBC printer). Please try again", context.getString(R.string.t368)));
                    }

                    break;
                }
                case WIFI:
                {
                    // A null or empty address stops the WIFI path before any device is opened,
                    // leaving res false.
                    if(!TextUtils.isEmpty(this.ipAddress))
                    {
                        // for net , Context parameter is not necessary.
                        interface_connection = new POSNetAPI();
                        error_code = interface_connection.OpenDevice(this.ipAddress, POSPORT); //Open NET POS Port
                        if (error_code != POS_SUCCESS)
                        {
                            ToastService.postToastMessage(String.format("%s (SNBC printer). Please try again", context.getString(R.string.t368)));
                        }
                        else
                        {
                            pos_usb = new POSSDK_2(interface_connection);		//Create an POS SDK instance
                            interface_state = new POSNetAPI();
                            error_code = interface_state.OpenDevice(this.ipAddress, STATEPORT); 	//Open NET ASB Port
                            // A status-port failure closes the print channel, so the connection
                            // counts as failed even though the print port opened.
                            if (error_code != POS_SUCCESS)
                            {
                                close();
                                ToastService.postToastMessage(String.format("%s (SNBC printer). Please try again", context.getString(R.string.t368)));
                            }
                            else
                            {
                                pos_state = new POSSDK_2(interface_state);	//Create an POS SDK instance
                                res = true;
                            }
                        }
                    }
                    else
                    {
                        ToastService.postToastMessage(context.getString(R.string.t375));
                    }
                    break;
                }
                // Bluetooth is not handled by this class: it only shows a message and returns
                // false.
                case BLUETOOTH:
                {
                    ToastService.postToastMessage(context.getString(R.string.t376));
                    break;
                }

            }
        }
        catch (Exception e)
        {
            ToastService.postToastMessage(e.toString());
            res = false;
        }

        return res;
    }

    /**
     * Shows one generic error toast for any code other than POS_SUCCESS; the specific code is not
     * shown.
     */
    private void showError(int error_code) {
        if(error_code != POS_SUCCESS) {
            ToastService.postToastMessage(context.getString(R.string.t373));
        }
    }

    @Override
    public void close() {
        try {
            if (pos_usb != null) {
                interface_connection.CloseDevice();			// Close device.
                // release related resources
                interface_connection = null;
                pos_usb = null;
            }

            if (pos_state != null) {
                interface_state.CloseDevice();
                // release related resources
                interface_state = null;
                pos_state = null;
            }
        }
        catch (Exception ex){
            ToastService.postToastMessage(ex.getMessage());
        }
    }

    @Override
    public void disposeBitmap(Bitmap bitmap) {
        if(bitmap != null) {
            try {
                bitmap.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void open(PrinterConnType connType, String devicePathOrIp, String userModel) {
        this.printerConnType = connType;
        this.ipAddress = devicePathOrIp;
        this.modelName = userModel;
        testprint = new SNBCUtil();
        AsyncTask.execute(() -> {
            if(openPrinter()) {
                ToastService.postToastMessage(context.getString(R.string.t367));
                close();
            }
        });
    }


    @Override
    public void printReport(PrinterWrapper.ReportType type, String header, String footer, int copies) {
        try
        {
            if(openPrinter())
            {
                if(!TextUtils.isEmpty(footer))
                {
                    for (int i = 0; i < copies; i++) {
                        switch (type) {
                            case BATCH_REPORT:
                            {
                                String receiptInfo = "Batch Close\n";
                                // The length passed is the GB18030 byte count, not the character
                                // count. "Batch Close\n" is 12 bytes because each ASCII character
                                // takes one byte, while most non-ASCII characters take two or
                                // four.
                                byte strInfo_buff1[] = receiptInfo.getBytes("GB18030");
                                error_code = testprint.TestPrintText(pos_usb, 0, receiptInfo, strInfo_buff1.length, ALIGNMENT_LEFT, FONT_TYPE_STANDARD, 1, 100, 20, 15, 2,2);
                                break;
                            }
                            case WORK_ORDER:
                            case PRE_WORK_ORDER:
                            {
                                byte strInfo_buff1[] = header.getBytes("GB18030");
                                error_code = testprint.TestPrintText(pos_usb, 0, header, strInfo_buff1.length, ALIGNMENT_LEFT, FONT_TYPE_STANDARD, FONT_STYLE_REGULAR, 100, 20, 15, 2,2);
                                break;
                            }
                            case EMPLOYEE_PAYROLL:
                            {
                                byte strInfo_buff1[] = header.getBytes("GB18030");
                                error_code = testprint.TestPrintText(pos_usb, 0, header, strInfo_buff1.length, ALIGNMENT_LEFT, FONT_TYPE_STANDARD, 1, 100, 20, 15, 2,2);
                                break;
                            }
                            case WAIT_TICKET:
                            {
                                // The wait number ends its own line, like the fixed headers.
                                String waitNum = String.format("%s\n", header);
                                // A header of "42" becomes "42\n", which is 3 bytes; a null header
                                // formats as "null\n" instead of throwing.
                                byte strInfo_buff1[] = waitNum.getBytes("GB18030");
                                error_code = testprint.TestPrintText(pos_usb, 0, waitNum, strInfo_buff1.length, ALIGNMENT_LEFT, FONT_TYPE_STANDARD, 1, 100, 20, 15, 4,4);
                                break;
                            }
                            case EMPLOYEE_SERVICE_SUMMARY:
                            {
                                String receiptInfo = "Service Summary\n";
                                byte strInfo_buff1[] = receiptInfo.getBytes("GB18030");
                                error_code = testprint.TestPrintText(pos_usb, 0, receiptInfo, strInfo_buff1.length, ALIGNMENT_LEFT, FONT_TYPE_STANDARD, 1, 100, 20, 15, 2,2);
                                break;
                            }
                            case TOTAL_SALE:
                            {
                                String receiptInfo = "Total Sale\n";
                                byte strInfo_buff1[] = receiptInfo.getBytes("GB18030");
                                error_code = testprint.TestPrintText(pos_usb, 0, receiptInfo, strInfo_buff1.length, ALIGNMENT_LEFT, FONT_TYPE_STANDARD, 1, 100, 20, 15, 2,2);
                                break;
                            }
                            case EMPLOYEE_SALE_SUMMARY:
                            {
                                String receiptInfo = "Sales Summary\n";
                                byte strInfo_buff1[] = receiptInfo.getBytes("GB18030");
                                error_code = testprint.TestPrintText(pos_usb, 0, receiptInfo, strInfo_buff1.length, ALIGNMENT_LEFT, FONT_TYPE_STANDARD, 1, 100, 20, 15, 2,2);
                                break;
                            }
                            case EMPLOYEE_SALE:
                            {
                                String receiptInfo = "Employee Sales\n";
                                byte strInfo_buff1[] = receiptInfo.getBytes("GB18030");
                                error_code = testprint.TestPrintText(pos_usb, 0, receiptInfo, strInfo_buff1.length, ALIGNMENT_LEFT, FONT_TYPE_STANDARD, 1, 100, 20, 15, 2,2);
                                break;
                            }
                        }

                        // The footer follows whichever heading was printed, and its result
                        // replaces error_code, so showError below reflects the footer print rather
                        // than the heading.
                        byte strInfo_buff1[] = footer.getBytes("GB18030");
                        error_code = testprint.TestPrintText(pos_usb, 0, footer, strInfo_buff1.length, ALIGNMENT_LEFT, FONT_TYPE_STANDARD, FONT_STYLE_REGULAR, 100, 20, 15, 1,1);
                        // Feed and cut run inside the copies loop, so each copy ends with its own
                        // feed and cut.
                        testprint.TestFeedLine(pos_usb, 0);
                        testprint.TestCutPaper(pos_usb, 0);
                        showError(error_code);
                    }
                }
            }
        }
        catch (Exception ex)
        {
            ToastService.postToastMessage(ex.getMessage());
        }
        finally
        {
            // Runs on every path, including a failed open or an exception mid-print, and releases
            // the channels that close() finds set.
            close();
        }

    }

    @Override
    public void openDrawer(boolean isWithDelay) {

    }
}
