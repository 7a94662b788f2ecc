/*
 * Stand-in for the FFmpeg Android library's command builders (com.frank.ffmpeg), a native library
 * that no registry here serves: argv for Debian's ffmpeg, run through FFmpegHandler.
 */
package com.frank.ffmpeg.util;

import java.io.File;

public class FFmpegUtil {

    /**
     * Puts two videos side by side (layout 1) or one above the other (layout 2). The second video
     * is scaled to the first one's size, so both halves line up.
     */
    public static String[] multiVideo(String input1, String input2, String output, int layout) {
        String stack = layout == 1 ? "hstack" : "vstack";
        return new String[]{"ffmpeg", "-i", input1, "-i", input2, "-filter_complex",
                "[1:v][0:v]scale2ref[second][first];[first][second]" + stack, output};
    }

    /**
     * Writes durationSec seconds of the video from startSec on as numbered JPEG frames
     * (001.jpg, 002.jpg, …), frameRate a second, into the folder target.
     */
    public static String[] videoToImage(String input, int startSec, int durationSec, int frameRate, String target) {
        return new String[]{"ffmpeg", "-ss", String.valueOf(startSec), "-t", String.valueOf(durationSec), "-i", input,
                "-r", String.valueOf(frameRate), target + File.separator + "%03d.jpg"};
    }
}
