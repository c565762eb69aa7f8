// Stand-in for ExoPlayer 2.x's ExoPlaybackException (library not served): the error reported to onPlayerError.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
