// Stand-in for SNBC's POSNetAPI (SDK not served): opens only an address the settings name for snbc
// (printerstub.DeviceRecord; zero-padded octets accepted); the search reports those addresses. No network I/O.
package POSAPI;

import android_wifi_api.SearchPortInfo;

import printerstub.DeviceRecord;

public class POSNetAPI extends POSInterfaceAPI {
    public static final int PRINT_PORT = 9100;

    @Override
    public synchronized int OpenDevice(String ip, int port) {
        if (address != null) return ERR_OPEN;
        if (ip == null || DeviceRecord.isUsb(ip) || !DeviceRecord.isNamed("snbc", ip)) return ERR_OPEN;
        address = DeviceRecord.normalize(ip);
        return POS_SUCCESS;
    }

    @Override
    public int NetSearchPort(SearchPortInfo[] infos, int max) {
        if (infos == null) return ERR_PARAM;
        int n = 0;
        for (String e : DeviceRecord.named("snbc")) {
            if (DeviceRecord.isUsb(e) || n >= Math.min(max, infos.length)) continue;
            if (infos[n] == null) infos[n] = new SearchPortInfo();
            infos[n++].SetInfo(DeviceRecord.host(e), PRINT_PORT, "SNBC");
        }
        return n;
    }
}
