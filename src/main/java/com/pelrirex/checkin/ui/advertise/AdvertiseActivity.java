/*
 * Full-screen screen that plays a queue of local video files with ExoPlayer and finishes itself on
 * an exit tap, a back press or the user leaving, and, when auto-close is set, on a touch or at the
 * end of playback. providePresenter reads the auto-close flag and the file names from the
 * launching intent's extras and hands the names to AdvertisePresenter, which later calls playVideo
 * with the files and the screen size. playVideo builds the player once and then queues the files.
 * Lifecycle callbacks pause playback in onPause, resume it in onRestart and release the player in
 * onDestroy, while the Player.EventListener callbacks show the progress bar during buffering and
 * log player errors.
 */
package com.pelrirex.checkin.ui.advertise;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.pelrirex.checkin.R;
import com.pelrirex.checkin.ui.helpers.PFTiActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Class that represents the Advertise Activity.
 */
public class AdvertiseActivity
        extends PFTiActivity<AdvertisePresenter, AdvertiseView>
        implements AdvertiseView, Player.EventListener {

    /**
     * {@link PlayerView} instance field of this class.
     */
    @BindView(R.id.videoPlayer)
    public PlayerView videoPlayer;

    /**
     * Progress bar in this Activity.
     */
    @BindView(R.id.viewProgress)
    public ProgressBar viewProgress;

    /**
     * Image view that represents the Exit button.
     */
    @BindView(R.id.imgExit)
    public ImageView imgExit;

    /**
     * {@link SimpleExoPlayer} instance field of this class.
     */
    public SimpleExoPlayer player;

    /**
     * Boolean that indicates if the {@link #player} can trigger the auto close
     * and therefore finish this {@link android.app.Activity}.
     */
    public boolean isAutoClose;

    /**
     * Method that builds the media source
     *
     * @param videoList List of video files
     */
    private void buildMediaSource(List<File> videoList) {

        // create bandwidth meter
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

        // create data source
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.
                getUserAgent(this, getString(R.string.app_name)), bandwidthMeter);

        // create extractor media source

        MediaSource[] mediaSources = new MediaSource[videoList.size()];
        // Each file becomes its own extractor source at the same index, so playback order follows
        // videoList order; existence is checked again here even though the presenter already
        // filtered the list.
        for (int i = 0; i < videoList.size(); i++) {
            if (videoList.get(i).exists()) {
                mediaSources[i] = new ExtractorMediaSource.Factory(dataSourceFactory).
                        createMediaSource(Uri.fromFile(videoList.get(i)));
            }
        }

        // The sources play back to back as one timeline; passing false makes the concatenation
        // non-atomic, so each file stays its own window rather than one indivisible item.
        ConcatenatingMediaSource source = new ConcatenatingMediaSource(false, mediaSources);
        // prepare needs the player created by initializePlayer, which is why playVideo initializes
        // before building the source.
        player.prepare(source);

        player.setPlayWhenReady(true);
        // Registering this activity routes buffering, end and error events to onPlayerStateChanged
        // and onPlayerError.
        player.addListener(this);
    }

    /**
     * Method that finishes this {@link android.app.Activity}.
     */
    private void cancelClick() {
        finish();
    }

    /**
     * Initializes the Video Player.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initializePlayer(int width, int height) {
        // The null check builds the player only once; releasePlayer nulls it, so a later call
        // builds a fresh one.
        if (player == null) {
            // LoadControl that controls when the MediaSource buffers more media, and how much media is buffered.
            // LoadControl is injected when the player is created.
            DefaultLoadControl loadControl = new DefaultLoadControl(new DefaultAllocator(true, 16), VideoPlayerConfig.MIN_BUFFER_DURATION,
                    VideoPlayerConfig.MAX_BUFFER_DURATION, VideoPlayerConfig.MIN_PLAYBACK_START_BUFFER,
                    VideoPlayerConfig.MIN_PLAYBACK_RESUME_BUFFER, -1, true);

            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            // Adaptive selection uses the bandwidth meter's estimate to choose among tracks.
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
            // Video tracks larger than width by height are excluded, and the presenter passes the
            // screen size; mixed MIME adaptiveness lets adaptation switch between tracks of
            // different formats.
            trackSelector.setParameters(trackSelector.getParameters()
                    .buildUpon()
                    .setMaxVideoSize(width, height)
                    .setAllowMixedMimeAdaptiveness(true)
                    .build());
            // With the VideoPlayerConfig load control, playback starts once 1,500 ms is buffered,
            // the player keeps 3,000 to 5,000 ms ahead, and after the buffer runs dry it resumes
            // only once 5,000 ms is buffered.
            player = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(AdvertiseActivity.this), trackSelector, loadControl);
            videoPlayer.setPlayer(player);

            // isAutoClose is set in providePresenter, and playVideo is only reached through the
            // presenter created there, so the flag is already known here.
            if (isAutoClose) {
                //hide controller, touch anywhere on the player to close it
                imgExit.setVisibility(View.GONE);
                videoPlayer.setUseController(false);
                // Returning false leaves the touch unconsumed, but any touch on the player
                // finishes the activity.
                videoPlayer.setOnTouchListener((v, event) -> {
                    cancelClick();
                    return false;
                });
            } else {
                //show exit button if not auto closing
                imgExit.setVisibility(View.VISIBLE);
                // The playback controls hide after 3 seconds without interaction.
                videoPlayer.setControllerShowTimeoutMs(3_000);
            }
        }
    }

    /**
     * Pauses the Video Player.
     */
    private void pausePlayer() {
        if (player != null) {
            // Stopping play-when-ready keeps the player, its media and position, so resumePlayer
            // can continue from the same point.
            player.setPlayWhenReady(false);
            player.getPlaybackState();
        }
    }

    /**
     * Releases the Video Player.
     */
    private void releasePlayer() {
        if (player != null) {
            // Release frees the decoders, and nulling the field makes repeated calls do nothing.
            player.release();
            player = null;
        }
    }

    /**
     * Resumes the Video Player.
     */
    private void resumePlayer() {
        if (player != null) {
            player.setPlayWhenReady(true);
            player.getPlaybackState();
        }
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();

        cancelClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature must be requested before setContentView, which is why the window
        // setup comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_advertise);
        // Keeps the display awake while the videos play.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Binding has to follow setContentView, because the views are looked up in the window's
        // decor view.
        ButterKnife.bind(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is resumed in onRestart, so it only restarts after the activity was stopped and
        // brought back.
        pausePlayer();
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Errors are only logged; the player state and the activity are left as they are.
        String message = error.getMessage();
        if (message != null) {
            Timber.i(message);
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // READY hides the spinner and BUFFERING shows it; with the concatenated source, ENDED
        // arrives after the last file, not after each one, and any other state is ignored.
        switch (playbackState) {
            case Player.STATE_READY:
                viewProgress.setVisibility(View.GONE);
                break;

            case Player.STATE_BUFFERING:
                viewProgress.setVisibility(View.VISIBLE);
                break;

            case Player.STATE_ENDED:
                if (isAutoClose) {
                    cancelClick();
                }
                break;
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Picks playback up again after the activity returns from being stopped.
        resumePlayer();
    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @OnClick(R.id.imgExit)
    public void onViewClicked() {
        // Reached through the debounced click listener set up by the view binding.
        cancelClick();
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();

        // Leaving through home or a similar user action finishes the activity instead of keeping
        // it in the background.
        cancelClick();
    }

    @Override
    public void playVideo(List<File> videoList, int width, int height) {
        initializePlayer(width, height);

        buildMediaSource(videoList);
    }

    @Override
    @NonNull
    public AdvertisePresenter providePresenter() {
        Bundle bundle = getIntent().getExtras();
        // Auto-close defaults to false when the extra is absent.
        this.isAutoClose = bundle.getBoolean("isAutoClose", false);
        ArrayList<String> fileList = bundle.getStringArrayList("files");
        return new AdvertisePresenter(this, fileList);
    }
}
