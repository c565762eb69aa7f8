// Stand-in for ExoPlayer 2.x's DefaultBandwidthMeter (library not served): bandwidth meter, not needed for local files.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {
}
