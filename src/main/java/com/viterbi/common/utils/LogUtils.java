/*
 * Writes a message to the Android log at debug level under the tag.
 */
package com.viterbi.common.utils;

import android.util.Log;

public class LogUtils {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
