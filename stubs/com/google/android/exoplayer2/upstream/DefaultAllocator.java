// Stand-in for ExoPlayer 2.x's DefaultAllocator (library not served): buffer allocator, not needed by the stand-in player.
package com.google.android.exoplayer2.upstream;

public final class DefaultAllocator {
    public DefaultAllocator(boolean trimOnReset, int individualAllocationSize) {
    }
}
