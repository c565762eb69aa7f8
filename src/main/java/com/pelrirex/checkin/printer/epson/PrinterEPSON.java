/*
 * Prints text reports and opens the cash drawer on an Epson printer through the ePOS2 SDK. open
 * records the connection type and target. For USB it starts device discovery, and onDiscovery
 * stores the USB target and creates the Printer; other types create the Printer at once. Each
 * later print or drawer call goes through openPrinter, which drops any old connection and
 * reconnects to target, and onPtrReceive disconnects on a new thread once the printer reports
 * back. open must run first, because openPrinter depends on printerConnType and target, and most
 * failures end as toasts, not exceptions.
 */
package com.pelrirex.checkin.printer.epson;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.discovery.DeviceInfo;
import com.epson.epos2.discovery.Discovery;
import com.epson.epos2.discovery.DiscoveryListener;
import com.epson.epos2.discovery.FilterOption;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.pelrirex.checkin.R;
import com.pelrirex.checkin.model.PrinterConnType;
import com.pelrirex.checkin.printer.IPrinterOperation;
import com.pelrirex.checkin.printer.PrinterWrapper;
import com.pelrirex.checkin.util.ToastService;

public class PrinterEPSON implements IPrinterOperation, DiscoveryListener, ReceiveListener {
    /**
     * Milliseconds that close sleeps between disconnect attempts while the printer is still
     * processing.
     */
    public static final int DISCONNECT_INTERVAL = 500;
    public String ipAddress;
    /**
     * Created once by initializePrinter and reused afterwards; openPrinter and close act on
     * whatever instance this holds.
     */
    public Printer mPrinter = null;
    public PrinterConnType printerConnType;
    /**
     * Holds the macAddress passed to open, or for USB the target string reported by discovery;
     * openPrinter connects to it.
     */
    public String target;
    public Context context;

    public PrinterEPSON(Context context) {
        this.context = context;
    }

    /**
     * Returns false without connecting when no Printer exists, for example after the constructor
     * in initializePrinter threw.
     */
    private boolean connectPrinter(String target) {
        Printer printer = mPrinter;

        if (printer == null) {
            return false; // Exit if printer instance is not set
        }

        try  {
            printer.connect(target, Printer.PARAM_DEFAULT); // Attempt to connect to the printer
            return true; // Connection established successfully
        } catch (Exception e) {
            ToastService.postToastMessage(String.format("connectPrinter: %s", e.getMessage())); // Notify user of connection failure
            return false; // Connection failed
        }
    }

    /**
     * Does nothing when a Printer already exists, so the first call fixes the type and language
     * for every later connection.
     */
    private void initializePrinter(int printerType, int language) {
        try {
            if (mPrinter == null) {
                mPrinter = new Printer(printerType, language, this.context); // Initialize the printer with specific settings
                mPrinter.setReceiveEventListener(this); // Set listener for printer events
            }
        } catch (Exception e) {
            ToastService.postToastMessage(String.format("initializePrinter: %s", e.getMessage())); // Notify user of initialization failure
        }
    }

    /**
     * Closes any existing connection first so each print job starts from a fresh connect to
     * target. A null printerConnType makes the switch throw, which the catch turns into a toast
     * and a false result.
     */
    private boolean openPrinter() {
        try {
            close();
            if(!TextUtils.isEmpty(target)) {
                switch (printerConnType) {
                    case USB: {
                        initializePrinter(6, Printer.MODEL_ANK);
                        return connectPrinter(target);
                    }
                    case WIFI: {
                        initializePrinter(1, Printer.MODEL_ANK);
                        return connectPrinter(target);
                    }
                    // Bluetooth is not supported here: it only shows a message and falls through
                    // to return false, as any other connection type does.
                    case BLUETOOTH:
                        ToastService.postToastMessage(this.context.getString(R.string.t376));
                }//switch
            }else
                ToastService.postToastMessage(String.format("%s (USB EPSON printer)", this.context.getString(R.string.t368)));
        }catch (Exception e) {
            ToastService.postToastMessage(e.toString());
        }
        return false;
    }

    /**
     * Retries Discovery.stop while the SDK reports it is still processing, with no pause between
     * tries; any other error ends the loop.
     */
    private void restartDiscovery() {
        for (; ; ) {
            try {
                Discovery.stop(); // Attempt to stop any previous discovery process
                break; // Exit the loop if the discovery stops successfully
            } catch (Epos2Exception e) {
                if (e.getErrorStatus() != Epos2Exception.ERR_PROCESSING) {
                    break; // Exit the loop if an error other than processing occurs
                }
            }
        }
    }
    /**
     * Reached from openPrinter before each connect and from onPtrReceive after each job, so it
     * must tolerate a printer that is already disconnected.
     */
    @Override
    public void close() {
        if (mPrinter == null) {
            return;
        }

        while (true) {
            try {
                mPrinter.disconnect();
                break;
            } catch (Epos2Exception e) {
                // Any error except ERR_PROCESSING, including a printer that was never connected,
                // ends the loop without retrying.
                if (e.getErrorStatus() != Epos2Exception.ERR_PROCESSING) {
                    // Ignore the error.
                    break;
                }
                // Printer is still busy: wait and retry
                try {
                    Thread.sleep(DISCONNECT_INTERVAL);
                } catch (Exception ex) {
                    e.printStackTrace();
                }
            }
            catch ( Exception e) {
                break;
            }
        }
        // Runs after every exit from the loop, so queued commands from the finished job are
        // discarded before the next one builds its own.
        mPrinter.clearCommandBuffer();
    }


    @Override
    public void onDiscovery(DeviceInfo deviceInfo) {
        try {
            // Only a target string containing "USB" is accepted; other devices found only produce
            // a toast.
            if(deviceInfo.getTarget().contains("USB")){
                target = deviceInfo.getTarget();
                initializePrinter(6, Printer.MODEL_ANK);
                // Stops discovery on a separate thread once a USB printer has been found.
                new Thread(this::restartDiscovery).start();
                ToastService.postToastMessage(this.context.getString(R.string.t367));
            }else
                ToastService.postToastMessage(String.format("%s (USB EPSON printer)", this.context.getString(R.string.t368)));
        }catch (Exception e){
            mPrinter = null;
            ToastService.postToastMessage(String.format("%s (EPSON printer)", this.context.getString(R.string.t368)));
        }
    }

    /**
     * Fires when the printer reports the result of a sent job; closing on a new thread keeps the
     * retry loop in close off the callback thread.
     */
    @Override
    public void onPtrReceive(Printer printer, int i, PrinterStatusInfo printerStatusInfo, String s) {
        new Thread(this::close).start();
    }

    /**
     * Records the settings that openPrinter uses later and does not connect by itself.
     */
    @Override
    public void open(PrinterConnType connType, String ipAddress, String macAddress) {
        this.printerConnType = connType;
        this.ipAddress = ipAddress;
        this.target = macAddress;
        try {
            // For USB, any discovery still running is stopped before a new one starts, and target
            // is later replaced in onDiscovery.
            if(connType.equals(PrinterConnType.USB)) {
                    restartDiscovery();
                    FilterOption filterOption = new FilterOption();
                    filterOption.setDeviceType(1);
                    filterOption.setEpsonFilter(0);

                    try {
                        Discovery.start(this.context, filterOption, this);
                    } catch (Epos2Exception e) {
                        ToastService.postToastMessage("Discovery Error - " + e.getMessage());
                    }
            }else if(!TextUtils.isEmpty(target)){
                    // Non-USB targets only create the Printer here; the actual connect waits for
                    // openPrinter.
                    initializePrinter(1,
                            Printer.MODEL_ANK);
                ToastService.postToastMessage(this.context.getString(R.string.t367));
            }else
                ToastService.postToastMessage("Printer is not setup. Please search for printer and try again");
        }catch (Exception e){
            mPrinter = null;
            ToastService.postToastMessage(String.format("%s (EPSON printer)", this.context.getString(R.string.t368)));
        }

    }

    /**
     * Does nothing when isActive is false; otherwise the drawer command is sent only after
     * openPrinter reports a successful connection.
     */
    @Override
    public void openDrawer(boolean isActive) throws Epos2Exception {
        if(isActive) {
                if (openPrinter()) {
                    EpsonUtil.openDrawer(mPrinter);
                }
        }
    }

    /**
     * A null bitmap is ignored, and errors from recycle are printed rather than passed to the
     * caller.
     */
    @Override
    public void disposeBitmap(Bitmap bitmap) {
        try {
            if (bitmap != null) {
                bitmap.recycle();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The printer is connected once before the loop, and each copy is printed as a separate call
     * on that connection. With copies zero or less, or empty text, nothing is printed.
     */
    @Override
    public void printReport(PrinterWrapper.ReportType reportType, String copyType, String text, int copies) {
        try {
            if (openPrinter() && !TextUtils.isEmpty(text)) {
                String fontType;
                boolean isBoldFont;
                int size;
                // Header, bold and size are reset at the start of each pass, so every copy gets
                // the same settings. For example, TOTAL_SALE with copies 2 prints twice with
                // header "Total Sale\n", bold, size 2.
                for (int i = 0; i < copies; i++) {
                    fontType = "";
                    isBoldFont = true;
                    size = 2;
                    switch (reportType) {
                        case BATCH_REPORT: {
                            fontType = "Batch Close\n";
                            break;
                        }
                        case DRAWER_SALE: {
                            fontType = "Drawers\n";
                            break;
                        }
                        case WORK_ORDER:
                        // Work orders use copyType as the header and are the only report types
                        // printed without bold.
                        case PRE_WORK_ORDER: {
                            isBoldFont = false;
                            fontType = String.format("%s\n", copyType);
                            break;
                        }
                        case EMPLOYEE_PAYROLL: {
                            fontType = String.format("%s\n", copyType);
                            break;
                        }
                        case EMPLOYEE_PWD: {
                            fontType = "Employee Pwd\n";
                            break;
                        }
                        case EMPLOYEE_ATTENDANCE: {
                            fontType = "Attendance\n";
                            break;
                        }
                        case EMPLOYEE_SALE: {
                            fontType = "Employee Sales\n";
                            break;
                        }
                        case EMPLOYEE_SALE_SUMMARY: {
                            fontType = "Sales Summary\n";
                            break;
                        }
                        case TOTAL_SALE: {
                            fontType = "Total Sale\n";
                            break;
                        }
                        case EMPLOYEE_SERVICE_SUMMARY: {
                            fontType = "Service Summary\n";
                            break;
                        }
                        // Wait tickets are the only report type that uses size 4 instead of 2.
                        case WAIT_TICKET: {
                            fontType = String.format("%s\n", copyType);
                            size = 4;
                            break;
                        }
                        default: {
                            isBoldFont = true;
                            fontType = "";
                            break;
                        }
                    }

                    // Fixed to true for every report type.
                    boolean is2Inches = true;

                    EpsonUtil.printText(mPrinter, fontType, text,
                            is2Inches, isBoldFont, size);
                }
            }
        } catch (Exception e) {
            ToastService.postToastMessage(e.getMessage());
        }
    }
}
