package com.video.etit2.ui.mime.crop;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;

/**
 * The screens' video player: loads one file into an ExoPlayer, plays and pauses it, and tells
 * the listener the position once the file is ready and every 100 ms while it plays.
 */
public class VideoPlayer {
    private static final long PROGRESS_INTERVAL_MS = 100;

    private final ExoPlayer player;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerListener listener;
    private boolean firstTimeReported;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                long duration = player.getDuration();
                listener.onProgressUpdate(player.getCurrentPosition(), duration, duration);
            }
            if (player.isPlaying()) {
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public VideoPlayer(Context context) {
        player = new ExoPlayer.Builder(context).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (playbackState == Player.STATE_READY && !firstTimeReported) {
                    firstTimeReported = true;
                    if (listener != null) {
                        listener.onFirstTimeUpdate(player.getCurrentPosition(), player.getDuration());
                    }
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                handler.removeCallbacks(progressTask);
                if (isPlaying) {
                    handler.post(progressTask);
                }
            }
        });
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    /**
     * Loads the file (paused at its start).
     */
    public void setDataSource(Context context, String path) {
        firstTimeReported = false;
        player.setMediaItem(MediaItem.fromUri(path));
        player.prepare();
    }

    public void setPlayerListener(PlayerListener listener) {
        this.listener = listener;
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void setPlaying(boolean playing) {
        player.setPlayWhenReady(playing);
    }

    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    public void setSpeed(float speed) {
        player.setPlaybackParameters(new PlaybackParameters(speed));
    }

    public void release() {
        handler.removeCallbacks(progressTask);
        player.release();
    }

    public interface PlayerListener {
        /**
         * Once the file is ready: position and duration in ms.
         */
        void onFirstTimeUpdate(long currentPosition, long duration);

        /**
         * While playing: position, duration and buffered position in ms (a local file is
         * buffered to its end).
         */
        void onProgressUpdate(long currentPosition, long duration, long bufferedPosition);
    }
}
