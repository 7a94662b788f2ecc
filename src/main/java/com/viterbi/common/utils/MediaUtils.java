package com.viterbi.common.utils;

import android.media.MediaMetadataRetriever;

import com.viterbi.common.R;
import com.viterbi.common.base.VTBApplication;

import java.util.Locale;

/**
 * Reading and showing what is known about a media file.
 */
public class MediaUtils {
    /** What MediaStore stores where a tag is missing. */
    private static final String UNKNOWN = "<unknown>";

    /**
     * Duration in milliseconds, or 0 when the file cannot be read.
     */
    public static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The text trimmed, or empty for a missing tag.
     */
    public static String formatText(String text) {
        if (text == null || UNKNOWN.equals(text)) {
            return "";
        }
        return text.trim();
    }

    /**
     * "m:ss", or "h:mm:ss" from one hour on.
     */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * The artist, or a label saying it is unknown.
     */
    public static String formatArtist(String artist) {
        String text = formatText(artist);
        return text.isEmpty() ? VTBApplication.context.getString(R.string.vtb_unknown_artist) : text;
    }
}
