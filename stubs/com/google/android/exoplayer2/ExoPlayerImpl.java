/*
 * Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves:
 * a player that decodes and draws nothing but keeps position, duration (read with Debian's
 * ffprobe) and play state over the clock, and reports state changes on the main looper.
 */
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.TextureView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listener callbacks always run on the main looper here, whereas ExoPlayer runs them on the
 * application looper, the looper of the thread that built the player.
 */
final class ExoPlayerImpl implements ExoPlayer {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable reachEnd = this::reachEnd;

    private MediaItem mediaItem;
    private int state = STATE_IDLE;
    private int reportedState = STATE_IDLE;
    private boolean playWhenReady;
    private boolean reportedPlaying;
    private long durationMs = C.TIME_UNSET;
    /** Position at anchorMs (elapsed real time); while playing it advances from there at speed. */
    private long positionMs;
    private long anchorMs;
    private float speed = 1f;

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public synchronized void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
        positionMs = 0;
        anchorMs = SystemClock.elapsedRealtime();
        durationMs = C.TIME_UNSET;
        mainHandler.removeCallbacks(reachEnd);
        if (state != STATE_IDLE) {
            state = STATE_IDLE;
            prepare();
        }
    }

    @Override
    public synchronized void prepare() {
        if (state != STATE_IDLE || mediaItem == null) return;
        state = STATE_BUFFERING;
        report();
        final MediaItem item = mediaItem;
        mainHandler.post(() -> load(item));
    }

    private synchronized void load(MediaItem item) {
        if (item != mediaItem || state != STATE_BUFFERING) return;
        // ffprobe runs on the main looper and blocks it until it exits, whereas ExoPlayer loads
        // media on its own playback thread.
        long duration = probeDurationMs(item.path);
        if (duration < 0) {
            // An unreadable file only returns the player to idle; ExoPlayer also reports the
            // failure through onPlayerError.
            state = STATE_IDLE;
        } else {
            durationMs = duration;
            positionMs = Math.min(positionMs, durationMs);
            anchorMs = SystemClock.elapsedRealtime();
            state = STATE_READY;
        }
        scheduleEnd();
        report();
    }

    @Override
    public synchronized void setPlayWhenReady(boolean playWhenReady) {
        freezePosition();
        this.playWhenReady = playWhenReady;
        scheduleEnd();
        report();
    }

    @Override
    public synchronized boolean isPlaying() {
        return playWhenReady && state == STATE_READY;
    }

    /** Seeking an ended player makes it ready again. */
    @Override
    public synchronized void seekTo(long positionMs) {
        long position = Math.max(0, positionMs);
        this.positionMs = durationMs == C.TIME_UNSET ? position : Math.min(position, durationMs);
        anchorMs = SystemClock.elapsedRealtime();
        if (state == STATE_ENDED) state = STATE_READY;
        scheduleEnd();
        report();
    }

    @Override
    public synchronized long getCurrentPosition() {
        if (!isPlaying()) return positionMs;
        long position = positionMs + (long) ((SystemClock.elapsedRealtime() - anchorMs) * speed);
        return Math.min(position, durationMs);
    }

    @Override
    public synchronized long getDuration() {
        return durationMs;
    }

    @Override
    public synchronized void setPlaybackParameters(PlaybackParameters playbackParameters) {
        freezePosition();
        // No onPlaybackParametersChanged callback is sent, unlike ExoPlayer.
        speed = playbackParameters.speed;
        scheduleEnd();
    }

    /** Nothing is drawn into the view: the stand-in decodes no frames. */
    @Override
    public void setVideoTextureView(TextureView textureView) {
    }

    @Override
    public synchronized void release() {
        freezePosition();
        mainHandler.removeCallbacksAndMessages(null);
        listeners.clear();
        state = STATE_IDLE;
        reportedState = STATE_IDLE;
        playWhenReady = false;
        reportedPlaying = false;
    }

    private void freezePosition() {
        positionMs = getCurrentPosition();
        anchorMs = SystemClock.elapsedRealtime();
    }

    private void scheduleEnd() {
        mainHandler.removeCallbacks(reachEnd);
        if (isPlaying()) {
            mainHandler.postDelayed(reachEnd, Math.max(0, (long) ((durationMs - positionMs) / speed)));
        }
    }

    private synchronized void reachEnd() {
        if (!isPlaying()) return;
        positionMs = durationMs;
        anchorMs = SystemClock.elapsedRealtime();
        state = STATE_ENDED;
        report();
    }

    /** Tells the listeners, on the main looper, of a changed state or play state. */
    private void report() {
        final int newState = state;
        final boolean playing = isPlaying();
        if (newState != reportedState) {
            reportedState = newState;
            mainHandler.post(() -> {
                for (Listener listener : listeners) listener.onPlaybackStateChanged(newState);
            });
        }
        if (playing != reportedPlaying) {
            reportedPlaying = playing;
            mainHandler.post(() -> {
                for (Listener listener : listeners) listener.onIsPlayingChanged(playing);
            });
        }
    }

    /** The media's duration in ms, or -1 when ffprobe cannot read it. */
    private static long probeDurationMs(String path) {
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "default=noprint_wrappers=1:nokey=1", path).start();
            process.getOutputStream().close();
            String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
            if (process.waitFor() != 0 || line == null) return -1;
            return Math.round(Double.parseDouble(line.trim()) * 1000);
        } catch (Exception e) {
            return -1;
        }
    }
}
