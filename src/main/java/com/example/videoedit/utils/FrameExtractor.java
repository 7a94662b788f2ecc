/*
 * Pulls evenly spaced frames from a video file and saves each as a JPEG in saveDir. Each frame's
 * path and timestamp are posted to the Handler as a ThumbInfo in a message with what 0.
 * extractFrames blocks its caller until every frame is done or stop() sets the volatile flag,
 * which is checked before each frame.
 */
package com.example.videoedit.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.example.videoedit.bean.ThumbInfo;

public class FrameExtractor {
    private Handler handler;
    private volatile  boolean stopped;
    private int width;
    private int height;

    public FrameExtractor(int width,int height, Handler handler) {
        this.handler = handler;
        this.width = width;
        this.height = height;
    }

    private String extractFrame(MediaMetadataRetriever retriever, long time, String saveDir) {
        // time is in milliseconds while getFrameAtTime takes microseconds, hence the factor 1000.
        // OPTION_CLOSEST_SYNC yields the nearest sync frame, which may lie before or after the
        // requested time.
        Bitmap bitmap = retriever.getFrameAtTime(time * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

        String fileName = null;
        if (bitmap != null) {
            // The currentTimeMillis prefix keeps names distinct across runs for the same time.
            // fileName stays null when no frame decodes, and sendFrame still posts that null path.
            fileName = FileUtils2.saveBitmap(bitmap, saveDir, System.currentTimeMillis() + "_" + time + ".jpeg");

            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

        return fileName;
    }



    private void sendFrame(String path, long timeMs) {
        ThumbInfo info = new ThumbInfo();
        info.path = path;
        info.time = timeMs;
        Message message = handler.obtainMessage(0);
        message.obj = info;
        handler.sendMessage(message);
    }

    public void extractFrames(String videoFile, String saveDir, long startMs, long endMs, int count) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoFile);
            // Example: startMs 0, endMs 10000 and count 6 give timeStep 2000, with frames at 0,
            // 2000, 4000, 6000 and 8000, then the last slot. Integer division drops any remainder.
            long timeStep = (endMs - startMs) / (count - 1);
            for (int i = 0; i < count; i++) {
                if (stopped) {
                    Log.d("ExtractFrame", "-------ok-stop-stop-->>>>>>>>>");
                    retriever.release();
                    break;
                }
                long time = startMs + i * timeStep;

                // The last slot targets endMs itself only when the step is 1000 ms or shorter.
                // Otherwise it targets endMs - 800 (9200 in the example above), and that earlier
                // time is the one reported.
                if (i == count - 1) {
                    if (timeStep > 1000) {
                        String fileName = extractFrame(retriever, endMs - 800, saveDir);
                        long timeMs = endMs - 800;
                        sendFrame(fileName, timeMs);

                    } else {
                        String fileName = extractFrame(retriever, endMs, saveDir);
                        sendFrame(fileName, endMs);
                    }

                } else {
                    String fileName = extractFrame(retriever, time, saveDir);
                    sendFrame(fileName, time);
                }
            }
            retriever.release();
        } catch (Throwable throwable) {
            // The retriever is released on failure too. Any Throwable, checked ones included,
            // propagates unchecked to the caller.
            try {
                retriever.release();
            } catch (Throwable ignored) {
            }
            throw sneakyThrow(throwable);
        }
    }

    public void stop() {
        this.stopped = true;
    }

    // Rethrows checked exceptions (e.g. from release()) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
