package com.example.videoedit.utils;

import android.os.Handler;

/**
 * Runs a FrameExtractor off the calling thread; each frame reaches the handler as it is saved.
 */
public class FrameExtractThread extends Thread {
    private final FrameExtractor extractor;
    private final String videoPath;
    private final String outDir;
    private final long startMs;
    private final long endMs;
    private final int count;

    public FrameExtractThread(int width, int height, Handler handler, String videoPath, String outDir,
                              long startMs, long endMs, int count) {
        this.extractor = new FrameExtractor(width, height, handler);
        this.videoPath = videoPath;
        this.outDir = outDir;
        this.startMs = startMs;
        this.endMs = endMs;
        this.count = count;
    }

    @Override
    public void run() {
        extractor.extractFrames(videoPath, outDir, startMs, endMs, count);
    }

    /**
     * Frames not yet taken are skipped; the one being saved still arrives.
     */
    public void stopExtracting() {
        extractor.stop();
    }
}
