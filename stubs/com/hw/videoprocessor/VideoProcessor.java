/*
 * Stand-in for the VideoProcessor library (com.hw.videoprocessor), which no registry here serves:
 * re-encodes a video through the FFmpeg stand-in.
 */
package com.hw.videoprocessor;

import android.content.Context;

import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;

public class VideoProcessor {

    /** Starts a re-encode job. */
    public static Processor processor(Context context) {
        return new Processor();
    }

    public static class Processor {

        private String input;
        private String output;
        private int bitrate;
        private int width;
        private int height;
        private int frameRate;

        /** Input file. */
        public Processor input(String input) {
            this.input = input;
            return this;
        }

        /** Output file. */
        public Processor output(String output) {
            this.output = output;
            return this;
        }

        /** Video bitrate in bits per second. */
        public Processor bitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        /** Output width. */
        public Processor outWidth(int width) {
            this.width = width;
            return this;
        }

        /** Output height. */
        public Processor outHeight(int height) {
            this.height = height;
            return this;
        }

        /** Output frame rate; 0 keeps the input's. */
        public Processor frameRate(int frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        /** Re-encodes on the calling thread; throws when ffmpeg fails. */
        public void process() throws Exception {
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
