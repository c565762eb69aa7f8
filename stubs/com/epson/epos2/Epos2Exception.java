// Stand-in for Epson ePOS2's Epos2Exception (SDK not served): the error status of a failed call.
package com.epson.epos2;

public class Epos2Exception extends Exception {
    public static final int ERR_PARAM = 1;
    public static final int ERR_CONNECT = 2;
    public static final int ERR_ILLEGAL = 5;
    public static final int ERR_PROCESSING = 8;

    private final int status;

    public Epos2Exception(int status) {
        super(status == ERR_PARAM ? "ERR_PARAM" : status == ERR_CONNECT ? "ERR_CONNECT"
                : status == ERR_ILLEGAL ? "ERR_ILLEGAL" : status == ERR_PROCESSING ? "ERR_PROCESSING" : "ERR_" + status);
        this.status = status;
    }

    public int getErrorStatus() {
        return status;
    }
}
