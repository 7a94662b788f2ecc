package com.example.videoedit.utils;

import wseemann.media.FFmpegMediaMetadataRetriever;

/**
 * Reads the duration of a media file. The file is probed on the first getDuration call, which
 * blocks, and the value is kept for later calls.
 */
public class MediaDurationReader {
    private final String path;
    private String duration;

    public MediaDurationReader(String path) {
        this.path = path;
    }

    /**
     * The duration in ms, as text; null when the file has none.
     */
    public synchronized String getDuration() {
        if (duration == null) {
            FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
            retriever.setDataSource(path);
            duration = retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_DURATION);
        }
        return duration;
    }

    /**
     * Nothing stays open between calls: the probe ends before getDuration returns.
     */
    public void release() {
    }
}
