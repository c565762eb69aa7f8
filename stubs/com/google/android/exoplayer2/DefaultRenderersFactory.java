// Stand-in for ExoPlayer 2.x's DefaultRenderersFactory (library not served): carries the context for the player.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {
    final Context context;

    public DefaultRenderersFactory(Context context) {
        this.context = context;
    }
}
