// Stand-in for ExoPlayer 2.x's TrackGroupArray (library not served): value type, unused by the stand-in player.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
