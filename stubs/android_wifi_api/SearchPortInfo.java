// Stand-in for SNBC's SearchPortInfo (SDK not served): one printer a network search found.
package android_wifi_api;

public class SearchPortInfo {
    private String ipAddress = "";
    private String prtName = "";
    private int port;

    /** Filled by the (stand-in) POSNetAPI.NetSearchPort. */
    public void SetInfo(String ipAddress, int port, String prtName) {
        this.ipAddress = ipAddress;
        this.port = port;
        this.prtName = prtName;
    }

    public String GetIPAddress() {
        return ipAddress;
    }

    public String GetPrtName() {
        return prtName;
    }

    public String GetAllinfo() {
        return prtName + " " + ipAddress + ":" + port;
    }
}
