/*
 * Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves:
 * the player interface the app's VideoPlayer and screens use.
 */
package com.google.android.exoplayer2;

import android.view.TextureView;

public interface Player {

    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    /** Called on the main looper. */
    interface Listener {
        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onIsPlayingChanged(boolean isPlaying) {
        }
    }

    void addListener(Listener listener);

    void setMediaItem(MediaItem mediaItem);

    /** Reads the media's duration; a file that cannot be read leaves the player idle. */
    void prepare();

    void setPlayWhenReady(boolean playWhenReady);

    boolean isPlaying();

    void seekTo(long positionMs);

    long getCurrentPosition();

    /** The duration in ms, or C.TIME_UNSET before the player is ready. */
    long getDuration();

    void setPlaybackParameters(PlaybackParameters playbackParameters);

    void setVideoTextureView(TextureView textureView);

    void release();
}
