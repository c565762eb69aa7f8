package com.pelrirex.checkin.ui.advertise;

/**
 * A bunch of configuration constants being used by the
 * ExoPlayer & its customizations.
 */
public class VideoPlayerConfig {
  /**
   * Default video URL
   */
  public static final String DEFAULT_VIDEO_URL = "https://androidwave.com/media/androidwave-video-3.mp4";

  /**
   * The minimum duration of media that the player will attempt to ensure is buffered at all times, in milliseconds.
   */
  public static final int MIN_BUFFER_DURATION = 3_000;
  /**
   * The maximum duration of media that the player will attempt to ensure is buffered at all times, in milliseconds.
   */
  public static final int MAX_BUFFER_DURATION = 5_000;
  /**
   * The duration of media that must be buffered for playback to start or resume following a user action such as
   * a seek, in milliseconds.
   */
  public static final int MIN_PLAYBACK_START_BUFFER = 1_500;
  /**
   * The duration of media that must be buffered for playback to resume after a rebuffer, in milliseconds. A
   * rebuffer is defined to be caused by buffer depletion rather than a user action.
   */
  public static final int MIN_PLAYBACK_RESUME_BUFFER = 5_000;
}
