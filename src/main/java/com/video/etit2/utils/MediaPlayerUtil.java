/*
 * Wraps one MediaPlayer for an audio file. startMusic builds a fresh player and prepares it
 * asynchronously, and the caller's prepared listener is expected to start it. The other controls
 * act on that current player until release drops it. Only isPlaying and release check for null
 * first.
 */
package com.video.etit2.utils;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one audio file with the platform MediaPlayer.
 */
public class MediaPlayerUtil {
    private MediaPlayer mediaPlayer;

    public MediaPlayerUtil(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public boolean isMediaPlayerNull() {
        return mediaPlayer == null;
    }

    /**
     * Prepares the file in the background; the prepared listener starts it.
     */
    public void startMusic(String path, MediaPlayer.OnPreparedListener onPreparedListener,
                           MediaPlayer.OnCompletionListener onCompletionListener) {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(onPreparedListener);
        mediaPlayer.setOnCompletionListener(onCompletionListener);
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // If the path cannot be set, the player is released and nulled, so isMediaPlayerNull
            // then reports true and neither listener fires.
            release();
        }
    }

    public void rePlayMusic() {
        mediaPlayer.start();
    }

    public void pauseMusic() {
        mediaPlayer.pause();
    }

    public void seekTo(int ms) {
        mediaPlayer.seekTo(ms);
    }

    public int getDuration() {
        return mediaPlayer.getDuration();
    }

    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    public boolean isPlaying() {
        // The null check lets callers poll this before startMusic or after release.
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
