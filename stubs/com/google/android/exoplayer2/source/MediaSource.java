// Stand-in for ExoPlayer 2.x's MediaSource (library not served): the ordered files a source plays.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import java.util.List;

public interface MediaSource {
    List<Uri> getUris();
}
