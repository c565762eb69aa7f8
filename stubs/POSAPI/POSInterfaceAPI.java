// Stand-in for SNBC's POSInterfaceAPI (SDK not served): a device port; results are POS_SUCCESS (1000) or an error.
package POSAPI;

import android_wifi_api.SearchPortInfo;

import java.nio.charset.Charset;

import printerstub.DeviceRecord;

public abstract class POSInterfaceAPI {
    public static final int POS_SUCCESS = 1000;
    public static final int ERR_OPEN = 1002;
    public static final int ERR_NOT_OPEN = 1003;
    public static final int ERR_PARAM = 1004;

    /** The record address of the open device, or null when closed. */
    protected String address;

    public int OpenDevice() {
        return ERR_OPEN;
    }

    public int OpenDevice(String ip, int port) {
        return ERR_OPEN;
    }

    public synchronized int CloseDevice() {
        if (address == null) return ERR_NOT_OPEN;
        address = null;
        return POS_SUCCESS;
    }

    /** Fills infos with the printers found; returns how many. */
    public int NetSearchPort(SearchPortInfo[] infos, int max) {
        return 0;
    }

    /** Sends bytes (text in the given charset) to the open device: the stand-in appends them to its record file. */
    public synchronized int WriteData(byte[] data, Charset charset) {
        if (address == null) return ERR_NOT_OPEN;
        DeviceRecord.record("snbc", address, data, charset);
        return POS_SUCCESS;
    }
}
