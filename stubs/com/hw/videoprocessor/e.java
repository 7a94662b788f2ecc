/*
 * Stand-in for the VideoProcessor library (com.hw.videoprocessor), which no registry here serves,
 * under the obfuscated names its caller uses: re-encodes a video through the FFmpeg stand-in.
 */
package com.hw.videoprocessor;

import android.content.Context;

import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;

public class e {

    /** Starts a re-encode job. */
    public static Builder b(Context context) {
        return new Builder();
    }

    public static class Builder {

        private String input;
        private String output;
        private int bitrate;
        private int width;
        private int height;
        private int frameRate;

        /** Input file. */
        public Builder q(String input) {
            this.input = input;
            return this;
        }

        /** Output file. */
        public Builder t(String output) {
            this.output = output;
            return this;
        }

        /** Video bitrate in bits per second. */
        public Builder p(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        /** Output width. */
        public Builder s(int width) {
            this.width = width;
            return this;
        }

        /** Output height. */
        public Builder r(int height) {
            this.height = height;
            return this;
        }

        /** Output frame rate; 0 keeps the input's. */
        public Builder frameRate(int frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        /** Re-encodes on the calling thread; throws when ffmpeg fails. */
        public void u() throws Exception {
            final int[] result = new int[1];
            final String[] message = new String[1];
            String[] argv = {"ffmpeg", "-y", "-i", input, "-c:v", "libx264", "-b:v", String.valueOf(bitrate),
                    "-vf", "scale=" + width + ":" + height + (frameRate > 0 ? ",fps=" + frameRate : ""), "-c:a", "aac", output};
            new FFmpegHandler(null).executeSync(argv, new OnHandleListener() {
                @Override
                public void onBegin() {
                }

                @Override
                public void onProgress(int progress, int max) {
                }

                @Override
                public void onMsg(String msg) {
                }

                @Override
                public void onEnd(int resultCode, String msg) {
                    result[0] = resultCode;
                    message[0] = msg;
                }
            });
            if (result[0] != 0) throw new Exception("ffmpeg exit " + result[0] + ": " + message[0]);
        }
    }
}
