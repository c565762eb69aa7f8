// Stand-in for ExoPlayer 2.x's DefaultDataSourceFactory (library not served): the stand-in player reads files itself.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory {
    public DefaultDataSourceFactory(Context context, String userAgent, DefaultBandwidthMeter listener) {
    }
}
