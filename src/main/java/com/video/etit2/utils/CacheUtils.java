/*
 * Reports and clears the combined contents of the app's internal and external cache folders. Sizes
 * are summed recursively over each file's length and formatted by VTBStringUtils.formatFileSize.
 * Clearing empties each folder depth first but keeps the two folders themselves.
 */
package com.video.etit2.utils;

import android.content.Context;

import java.io.File;

/**
 * Size and clearing of the app's cache folders (internal and external).
 */
public class CacheUtils {

    public static String getTotalCacheSize(Context context) {
        return VTBStringUtils.formatFileSize(folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir()));
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * A null folder, such as a missing external cache, counts 0; a plain file, for which listFiles
     * gives null, counts its own length.
     */
    private static long folderSize(File file) {
        File[] children = file == null ? null : file.listFiles();
        if (children == null) {
            return file == null ? 0 : file.length();
        }
        long size = 0;
        for (File child : children) {
            size += folderSize(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first, so a directory is already empty when delete is called on
            // it.
            deleteContents(child);
            child.delete();
        }
    }
}
