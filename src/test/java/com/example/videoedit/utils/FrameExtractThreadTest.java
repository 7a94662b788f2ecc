/*
 * Runs FrameExtractThread on a real three-second video that ffmpeg makes, and checks the
 * thumbnails it posts to a main-looper handler. The test checks how many are posted, their times
 * in order, and the main colour of each saved image. ffmpeg must be on the PATH.
 */
package com.example.videoedit.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.example.videoedit.bean.ThumbInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameExtractThreadTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Runs ffmpeg with stdin off, errors only and overwrite on, and fails the test on any non-zero
     * exit.
     */
    static void ffmpeg(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-nostdin", "-v", "error", "-y"));
        cmd.addAll(List.of(args));
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
    }

    /**
     * decodeFile closes through a platform call that this JVM does not open to Robolectric.
     */
    static Bitmap decode(String path) throws Exception {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Test
    public void framesOfAThreeSecondVideoArePostedInTimeOrder() throws Exception {
        // One second each of red, green and blue.
        String video = new File(tmp.getRoot(), "in.mp4").getPath();
        // Three one-second solid colour clips, concatenated into one 64x48 video.
        ffmpeg("-f", "lavfi", "-i", "color=red:s=64x48:d=1[a];color=lime:s=64x48:d=1[b];color=blue:s=64x48:d=1[c];"
                + "[a][b][c]concat=n=3", "-pix_fmt", "yuv420p", video);
        // Robolectric's MediaMetadataRetriever decodes nothing: it is handed the frames ffmpeg
        // decodes, at exactly the times a 3-frame run over 3 s must ask for (the last one 800 ms
        // before the end, as the step is over a second).
        long[] times = {0, 1500, 2200};
        for (long t : times) {
            File png = new File(tmp.getRoot(), t + ".png");
            ffmpeg("-ss", String.valueOf(t / 1000.0), "-i", video, "-frames:v", "1", "-update", "1", png.getPath());
            // The shadow keys frames by path and time in microseconds, hence t * 1000 from
            // milliseconds.
            ShadowMediaMetadataRetriever.addFrame(video, t * 1000, decode(png.getPath()));
        }
        List<ThumbInfo> posted = new ArrayList<>();
        // The handler callback collects each message's ThumbInfo in the order it is delivered.
        Handler handler = new Handler(Looper.getMainLooper(), msg -> posted.add((ThumbInfo) msg.obj));

        // The thread gets a 64x48 size, the handler, the video, a fresh output folder, the range 0
        // to 3000 ms and a count of three.
        FrameExtractThread thread = new FrameExtractThread(64, 48, handler, video,
                tmp.newFolder("frames").getPath(), 0, 3000, times.length);
        thread.start();
        // The join waits at most 20 s so a stuck thread cannot hang the test. Idling the main
        // looper then delivers the messages the thread posted.
        thread.join(20000);
        shadowOf(Looper.getMainLooper()).idle();

        int[] colours = {Color.RED, Color.GREEN, Color.BLUE};
        assertEquals(times.length, posted.size());
        for (int i = 0; i < times.length; i++) {
            assertEquals(times[i], posted.get(i).time);
            Bitmap saved = decode(posted.get(i).path);
            // Samples the centre of the 64x48 image.
            int pixel = saved.getPixel(32, 24);
            int[] channels = {Color.red(pixel), Color.green(pixel), Color.blue(pixel)};
            int expected = i;
            // Index i picks the channel: 0 is red, 1 green, 2 blue. That channel must be above 200
            // and the other two below 60, which leaves room for colour drift from encoding.
            assertTrue("frame " + i + " is " + Integer.toHexString(pixel),
                    channels[expected] > 200 && channels[(expected + 1) % 3] < 60 && channels[(expected + 2) % 3] < 60);
        }
    }
}
