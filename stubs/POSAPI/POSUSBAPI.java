// Stand-in for SNBC's POSUSBAPI (SDK not served): opens when the snbc settings name "usb" (printerstub.DeviceRecord).
package POSAPI;

import android.content.Context;

import printerstub.DeviceRecord;

public class POSUSBAPI extends POSInterfaceAPI {
    public POSUSBAPI(Context context) {
    }

    @Override
    public synchronized int OpenDevice() {
        if (address != null || !DeviceRecord.isNamed("snbc", "usb")) return ERR_OPEN;
        address = "usb";
        return POS_SUCCESS;
    }
}
