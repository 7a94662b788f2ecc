/*
 * Stand-in for the video-editor UI kit's file helper, which no registry here serves:
 * tells whether a path is missing.
 */
package com.huawei.hms.videoeditor.ui.common.utils;

public class FileUtils2 {
    public static boolean isEmpty(String path) {
        return path == null || path.length() == 0;
    }
}
