// Stand-in for ExoPlayer 2.x's SimpleExoPlayer (library not served): a plain renderer that steps through the playlist's files on the main looper and reports STATE_ENDED after the last.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements ExoPlayer {

    /** Play time of a file whose duration can't be read (e.g. under Robolectric). */
    public static long defaultItemDurationMs = 5_000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable advance = this::next;
    private List<Uri> items = new ArrayList<>();
    private int index;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long remainingMs, startedAt;

    SimpleExoPlayer(Context context) {
        this.context = context;
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        handler.removeCallbacksAndMessages(null);
        items = new ArrayList<>(mediaSource.getUris());
        index = -1;
        handler.post(() -> {
            for (EventListener l : listeners)
                l.onTimelineChanged(new Timeline(items.size()), null, TIMELINE_CHANGE_REASON_PREPARED);
            setState(STATE_BUFFERING);
            next();
        });
    }

    /** Moves to the next file, or ends after the last. */
    private void next() {
        index++;
        if (index >= items.size()) {
            setState(STATE_ENDED);
            return;
        }
        Uri uri = items.get(index);
        remainingMs = defaultItemDurationMs;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if ("file".equals(uri.getScheme()) && !new File(uri.getPath()).canRead())
                throw new IllegalArgumentException("Cannot read " + uri);
            retriever.setDataSource(context, uri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration != null) remainingMs = Long.parseLong(duration);
        } catch (RuntimeException e) {
            ExoPlaybackException error = new ExoPlaybackException("Source error: " + uri, e);
            for (EventListener l : listeners) l.onPlayerError(error);
            setState(STATE_IDLE);
            return;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (index > 0)
            for (EventListener l : listeners) l.onPositionDiscontinuity(DISCONTINUITY_REASON_PERIOD_TRANSITION);
        setState(STATE_READY);
        schedule();
    }

    /**
     * Nothing is decoded or rendered, unlike the library: a file counts as played once its
     * duration has passed as a timer on the main looper. That duration comes from the file's
     * metadata or, failing that, from defaultItemDurationMs.
     */
    private void schedule() {
        if (playWhenReady && state == STATE_READY) {
            startedAt = SystemClock.uptimeMillis();
            handler.postDelayed(advance, remainingMs);
        }
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        for (EventListener l : listeners) l.onPlayerStateChanged(playWhenReady, state);
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void setPlayWhenReady(boolean play) {
        if (play == playWhenReady) return;
        if (!play && state == STATE_READY) {
            handler.removeCallbacks(advance);
            remainingMs = Math.max(0, remainingMs - (SystemClock.uptimeMillis() - startedAt));
        }
        playWhenReady = play;
        schedule();
        for (EventListener l : listeners) l.onPlayerStateChanged(playWhenReady, state);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /** Index of the file being played (the window index). */
    public int getCurrentWindowIndex() {
        return Math.max(index, 0);
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        items = new ArrayList<>();
        state = STATE_IDLE;
    }
}
