/*
 * Collects settings through chained setters; start then runs compose on a new thread. compose
 * turns the filter and flips into one ffmpeg -vf chain, builds the argument list, runs ffmpeg and
 * passes progress and the outcome to the listener. cancel only sets a volatile flag that the
 * ffmpeg callbacks check. When the run is cancelled or ffmpeg returns a non-zero result, the
 * output file is removed.
 */
package com.example.videoedit.videoeffect.composer;

import com.example.videoedit.videoeffect.FillMode;
import com.example.videoedit.videoeffect.filter.GlFilter;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes srcPath through a filter (and optional flips, without sound when muted) to destPath as
 * H.264 MP4, with ffmpeg on a thread of its own. The output keeps the input's size, so the fill
 * mode (fit) shows the whole picture as it is.
 */
public class VideoComposer {

    /**
     * Called on the composing thread.
     */
    public interface PlayerListener {
        /**
         * @param progress share written so far, 0 to 1
         */
        void onProgress(double progress);

        void onError(Exception exception);

        void onComplete();
    }

    private final String srcPath;
    private final String destPath;
    private FillMode fillMode = FillMode.PRESERVE_ASPECT_FIT;
    private GlFilter filter;
    private boolean mute;
    private boolean flipVertical;
    private boolean flipHorizontal;
    private PlayerListener listener;
    /**
     * Volatile because cancel is called from a different thread than the one running the ffmpeg
     * callbacks.
     */
    private volatile boolean cancelled;

    public VideoComposer(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    public VideoComposer fillMode(FillMode fillMode) {
        this.fillMode = fillMode;
        return this;
    }

    public VideoComposer filter(GlFilter filter) {
        this.filter = filter;
        return this;
    }

    public VideoComposer mute(boolean mute) {
        this.mute = mute;
        return this;
    }

    public VideoComposer flipVertical(boolean flipVertical) {
        this.flipVertical = flipVertical;
        return this;
    }

    public VideoComposer flipHorizontal(boolean flipHorizontal) {
        this.flipHorizontal = flipHorizontal;
        return this;
    }

    public VideoComposer listener(PlayerListener listener) {
        this.listener = listener;
        return this;
    }

    public VideoComposer start() {
        new Thread(this::compose, "VideoComposer").start();
        return this;
    }

    /**
     * The listener hears nothing more and the output is deleted once ffmpeg stops.
     */
    public void cancel() {
        cancelled = true;
    }

    private void compose() {
        // With no filter, the chain starts with ffmpeg's pass-through filter "null", so the flips
        // can always be appended after a comma. For example, HUE with a horizontal flip gives
        // "colorchannelmixer=...,hflip,format=yuv420p".
        String chain = filter == null ? "null" : filter.getFfmpegFilter();
        if (flipHorizontal) {
            chain += ",hflip";
        }
        if (flipVertical) {
            chain += ",vflip";
        }
        List<String> argv = new ArrayList<>();
        argv.add("ffmpeg");
        // -y lets ffmpeg overwrite an existing file at destPath without asking.
        argv.add("-y");
        argv.add("-i");
        argv.add(srcPath);
        argv.add("-vf");
        // format=yuv420p converts the filtered frames to 4:2:0 before libx264 encodes them.
        argv.add(chain + ",format=yuv420p");
        if (mute) {
            argv.add("-an");
        }
        argv.add("-c:v");
        argv.add("libx264");
        argv.add(destPath);
        new FFmpegHandler(null).executeSync(argv.toArray(new String[0]), new OnHandleListener() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onProgress(int progress, int max) {
                if (!cancelled && listener != null) {
                    // progress divided by max gives the share written; for example, 30 of 120
                    // reports 0.25.
                    listener.onProgress(progress / (double) max);
                }
            }

            @Override
            public void onMsg(String msg) {
            }

            @Override
            public void onEnd(int resultCode, String msg) {
                // A cancelled or failed run leaves no partial file. Cancelling also silences the
                // listener, while a failure reaches it as onError with ffmpeg's code and message.
                if (cancelled || resultCode != 0) {
                    new File(destPath).delete();
                }
                if (cancelled || listener == null) {
                    return;
                }
                if (resultCode == 0) {
                    listener.onComplete();
                } else {
                    listener.onError(new Exception("ffmpeg ended with " + resultCode + ": " + msg));
                }
            }
        });
    }
}
