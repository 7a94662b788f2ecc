package com.example.videoedit.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VideoEditUtils {

    /**
     * The stamp put into output file names, down to the millisecond so that repeated exports do
     * not overwrite each other.
     */
    public static String generateFileName() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault()).format(new Date());
    }
}
