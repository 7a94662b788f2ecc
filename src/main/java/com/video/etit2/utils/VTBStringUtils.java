package com.video.etit2.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.video.etit2.dao.DatabaseManager;
import com.video.etit2.entitys.VideoHistoryEntity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import wseemann.media.FFmpegMediaMetadataRetriever;

/**
 * Command building, file names and sizes, and recording finished files in the history.
 */
public class VTBStringUtils {
    private static final Pattern FORMAT_SPEC =
            Pattern.compile("%(\\d+\\$)?[-#+ 0,(<]*\\d*(\\.\\d+)?([a-zA-Z%])");

    /**
     * Fills the format and splits it into the argument vector. The format is split on spaces
     * before it is filled, so a value (a path with spaces, say) always stays one argument;
     * numbers are written in Locale.US (a dot for decimals).
     */
    public static String[] getFFmpegCmd(String format, Object... args) {
        List<String> argv = new ArrayList<>();
        int next = 0;
        for (String token : format.trim().split("\\s+")) {
            Matcher matcher = FORMAT_SPEC.matcher(token);
            int count = 0;
            while (matcher.find()) {
                String conversion = matcher.group(3);
                if (!conversion.equals("%") && !conversion.equals("n")) {
                    count++;
                }
            }
            Object[] tokenArgs = new Object[count];
            System.arraycopy(args, next, tokenArgs, 0, count);
            next += count;
            argv.add(String.format(Locale.US, token, tokenArgs));
        }
        return argv.toArray(new String[0]);
    }

    /**
     * Records a finished tool output (type 0). False when the file is missing or empty.
     */
    public static boolean save(Context context, String path) {
        return save(context, path, 0);
    }

    /**
     * Records a finished file in the history under the type (0 tool output, 1 AI result).
     * False when the file is missing or empty.
     */
    public static boolean save(Context context, String path, int type) {
        File file = new File(path);
        if (!file.isFile() || file.length() == 0) {
            return false;
        }
        VideoHistoryEntity entity = new VideoHistoryEntity();
        entity.setVideo_name(file.getName());
        entity.setPath(file.getAbsolutePath());
        entity.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
        entity.setSize(formatFileSize(file.length()));
        entity.setDuration(VTBTimeUtils.durationToString((int) getLocalVideoDuration(path)));
        entity.setType(type);
        DatabaseManager.getInstance(context).getRecordDao().insert(entity);
        return true;
    }

    /**
     * The media's duration in milliseconds, 0 when it cannot be read.
     */
    public static long getLocalVideoDuration(String path) {
        FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
        retriever.setDataSource(path);
        String duration = retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_DURATION);
        return duration == null ? 0 : Long.parseLong(duration);
    }

    /**
     * The extension with its dot (".mp4"), or "" when the name has none.
     */
    public static String getExtension(String path) {
        int dot = path.lastIndexOf('.');
        return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot);
    }

    public static String getFileNameNoEx(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }

    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024f);
        } else if (size < 1024 * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / (1024f * 1024));
        }
        return String.format(Locale.US, "%.2fGB", size / (1024f * 1024 * 1024));
    }

    /**
     * The bitmap scaled by the two ratios, height ratio first.
     */
    public static Bitmap small(Bitmap bitmap, float scaleHeight, float scaleWidth) {
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
