// Stand-in for Epson ePOS2's Printer (SDK not served): builds ESC/POS commands; connect succeeds only for a target the
// settings name (printerstub.DeviceRecord); sendData appends the buffer to that printer's record file and reports
// the result to the ReceiveListener on the main looper. No network I/O.
package com.epson.epos2.printer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.epson.epos2.Epos2Exception;

import java.nio.charset.StandardCharsets;

import printerstub.DeviceRecord;

public class Printer {
    public static final int FALSE = 0;
    public static final int TRUE = 1;
    public static final int PARAM_UNSPECIFIED = -1;
    public static final int PARAM_DEFAULT = -2;
    public static final int MODEL_ANK = 0;
    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_RIGHT = 2;
    public static final int CUT_FEED = 1;
    public static final int DRAWER_2PIN = 0;
    public static final int CODE_SUCCESS = 0;

    private final DeviceRecord.Commands buffer = new DeviceRecord.Commands();
    private ReceiveListener listener;
    private String target;
    private int jobs;

    public Printer(int series, int lang, Context context) throws Epos2Exception {
        if (context == null || series < 0 || lang < 0) throw new Epos2Exception(Epos2Exception.ERR_PARAM);
    }

    public void setReceiveEventListener(ReceiveListener listener) {
        this.listener = listener;
    }

    /**
     * The timeout is ignored because nothing is contacted; the SDK waits up to it for the device.
     */
    public synchronized void connect(String target, int timeout) throws Epos2Exception {
        if (this.target != null) throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        if (target == null || !DeviceRecord.isNamed("epson", target)) throw new Epos2Exception(Epos2Exception.ERR_CONNECT);
        this.target = DeviceRecord.normalize(target);
    }

    public synchronized void disconnect() throws Epos2Exception {
        if (target == null) throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        target = null;
    }

    public synchronized void clearCommandBuffer() {
        buffer.clear();
    }

    public synchronized void addTextAlign(int align) throws Epos2Exception {
        if (align < ALIGN_LEFT || align > ALIGN_RIGHT) throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        buffer.cmd(0x1B, 'a', align);
    }

    public synchronized void addTextSize(int width, int height) throws Epos2Exception {
        if (width < 1 || width > 8 || height < 1 || height > 8) throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        buffer.cmd(0x1D, '!', (width - 1) << 4 | (height - 1));
    }

    /**
     * The color argument is ignored here, while the ePOS2 SDK prints in the color it names.
     */
    public synchronized void addTextStyle(int reverse, int ul, int em, int color) {
        if (reverse != PARAM_UNSPECIFIED) buffer.cmd(0x1D, 'B', reverse == TRUE ? 1 : 0);
        if (ul != PARAM_UNSPECIFIED) buffer.cmd(0x1B, '-', ul == TRUE ? 1 : 0);
        if (em != PARAM_UNSPECIFIED) buffer.cmd(0x1B, 'E', em == TRUE ? 1 : 0);
    }

    public synchronized void addText(String data) throws Epos2Exception {
        if (data == null) throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        buffer.text(data, StandardCharsets.UTF_8);
    }

    public synchronized void addFeedLine(int line) throws Epos2Exception {
        if (line < 0 || line > 255) throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        buffer.cmd(0x1B, 'd', line);
    }

    /**
     * The type argument is ignored and every cut is written as feed-and-cut, while the SDK also
     * offers other cut types.
     */
    public synchronized void addCut(int type) {
        buffer.cmd(0x1D, 'V', 66, 0);
    }

    /**
     * The time argument is ignored and a fixed pulse timing is written, while the SDK sets the
     * pulse length from it.
     */
    public synchronized void addPulse(int drawer, int time) {
        buffer.cmd(0x1B, 'p', drawer == DRAWER_2PIN ? 0 : 1, 50, 250);
    }

    /** Sends the command buffer (which stays until clearCommandBuffer, as on the SDK). */
    public void sendData(int timeout) throws Epos2Exception {
        String job;
        synchronized (this) {
            if (target == null) throw new Epos2Exception(Epos2Exception.ERR_CONNECT);
            boolean tcp = target.regionMatches(true, 0, "TCP:", 0, 4);
            DeviceRecord.record("epson", tcp ? DeviceRecord.host(target) : target, buffer.toBytes());
            job = "job" + (++jobs);
        }
        ReceiveListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onPtrReceive(this, CODE_SUCCESS, new PrinterStatusInfo(), job));
        }
    }
}
