/*
 * Stand-in for the FFmpeg Android library's handler (com.frank.ffmpeg), a native library that no
 * registry here serves: runs Debian's ffmpeg binary instead.
 */
package com.frank.ffmpeg.handler;

import android.os.Handler;

import com.frank.ffmpeg.listener.OnHandleListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegHandler {

    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+:\\d+:\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+:\\d+:\\d+(?:\\.\\d+)?)");

    /** The handler may be null: executeSync reports on the calling thread. */
    public FFmpegHandler(Handler handler) {
    }

    /**
     * Runs argv (argv[0] is the program, e.g. "ffmpeg") without a shell on the calling thread and
     * returns when it ends. Progress is the output time ffmpeg logs against the input duration, or
     * against the "-t" limit when argv sets one.
     */
    public void executeSync(String[] argv, OnHandleListener listener) {
        listener.onBegin();
        int code;
        String last = "";
        try {
            Process process = new ProcessBuilder(Arrays.asList(argv)).redirectErrorStream(true).start();
            process.getOutputStream().close();
            double total = seconds(option(argv, "-t"));
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty()) continue;
                last = line;
                Matcher duration = DURATION.matcher(line);
                if (total <= 0 && duration.find()) {
                    total = seconds(duration.group(1));
                }
                Matcher time = TIME.matcher(line);
                if (time.find() && total > 0) {
                    listener.onProgress((int) Math.min(100, seconds(time.group(1)) * 100 / total), 100);
                } else {
                    listener.onMsg(line);
                }
            }
            code = process.waitFor();
        } catch (Exception e) {
            code = -1;
            last = String.valueOf(e.getMessage());
        }
        listener.onEnd(code, last);
    }

    private static String option(String[] argv, String name) {
        for (int i = 0; i + 1 < argv.length; i++) {
            if (name.equals(argv[i])) return argv[i + 1];
        }
        return null;
    }

    /** "HH:MM:SS.ss" or plain seconds; 0 when absent or unreadable. */
    private static double seconds(String text) {
        if (text == null) return 0;
        try {
            double value = 0;
            for (String part : text.split(":")) {
                value = value * 60 + Double.parseDouble(part);
            }
            return value;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
