// Stand-in for ExoPlayer 2.x's TrackSelectionArray (library not served): value type, unused by the stand-in player.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
