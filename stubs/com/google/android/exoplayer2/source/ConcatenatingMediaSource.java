// Stand-in for ExoPlayer 2.x's ConcatenatingMediaSource (library not served): the sources played one after another (a null source throws, as in the library).
package com.google.android.exoplayer2.source;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class ConcatenatingMediaSource implements MediaSource {
    private final List<Uri> uris = new ArrayList<>();

    public ConcatenatingMediaSource(boolean isAtomic, MediaSource... sources) {
        for (MediaSource source : sources) uris.addAll(source.getUris());
    }

    @Override
    public List<Uri> getUris() {
        return uris;
    }
}
