package com.pelrirex.checkin;

/**
 * App-wide constants. Timeouts are in seconds; AsyncToSyncFutureWrapper.get(timeout) returns null
 * when one runs out, so they are kept generous.
 */
public final class GlobalConst {
    // File names of the downloaded wheel-game images (written by SlideShowBl, read by the wheel).
    public static final String FILE_WHHEEL = "wheel.png";
    public static final String FILE_WHHEEL_MARKER = "wheel_marker.png";

    public static final long TRANS_TIME_OUT_SAVE_ENTITY = 30;
    public static final long TRANS_TIME_OUT_SECONDS = 60;
    public static final long QUERY_TIME_OUT_SECONDS = 30;
    // Batches larger than this wait without a time limit.
    public static final int TRANS_COUNT_TIME_OUT = 100;

    public static final String QUERY_TIME_OUT = "Query timed out";
    public static final String TRANS_FAIL = "Transaction failed";

    private GlobalConst() {
    }
}
