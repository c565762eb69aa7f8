// Stand-in for ExoPlayer 2.x's Timeline (library not served): a playlist of the given number of windows.
package com.google.android.exoplayer2;

public class Timeline {
    private final int windowCount;

    public Timeline(int windowCount) {
        this.windowCount = windowCount;
    }

    public int getWindowCount() {
        return windowCount;
    }
}
