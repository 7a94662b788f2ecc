/*
 * Stand-in for the FFmpeg Android library's listener (com.frank.ffmpeg), a native library that no
 * registry here serves: the callbacks of one ffmpeg run.
 */
package com.frank.ffmpeg.listener;

public interface OnHandleListener {

    void onBegin();

    /** progress of max: the share of the output written so far, max being 100. */
    void onProgress(int progress, int max);

    /** One line of ffmpeg's log. */
    void onMsg(String msg);

    /** resultCode is ffmpeg's exit code (0 on success); msg is the last line of its log. */
    void onEnd(int resultCode, String msg);
}
