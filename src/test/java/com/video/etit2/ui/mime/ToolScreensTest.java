/*
 * Runs the mute, mirror, rotate, reverse and speed screens under Robolectric on a clip that ffmpeg
 * renders before every test, and judges each saved file by ffprobe values or by sampled pixel
 * colours. A test puts the clip path in the "videoPath" extra and flips the screen's controls.
 * save then waits for VideoSaveActivity to be started, while assertRefused expects a toast, no
 * started screen and an empty output folder. Screen callbacks reach the test only when it idles
 * the main looper, so every wait loop idles between real sleeps.
 */
package com.video.etit2.ui.mime;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lekan.videoqnah.R;
import com.video.etit2.ui.mime.detail.VideoSaveActivity;
import com.video.etit2.ui.mime.mute.MuteActivity;
import com.video.etit2.ui.mime.rotate.MirrorActivity;
import com.video.etit2.ui.mime.rotate.RotateActivity;
import com.video.etit2.ui.mime.speed.SpeedActivity;
import com.video.etit2.ui.mime.upend.UpendActivity;
import com.viterbi.common.utils.CacheDirUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Mute, mirror, rotate, reverse and speed: each save from its screen, checked with ffprobe. */
@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private String input;

    /** 64x48, 2 s at 25 fps with a tone: quadrants red, lime, blue, white (TL, TR, BL, BR), all yellow from 1 s. */
    @Before
    public void clip() throws Exception {
        // The name contains a space, so every screen here is handed a path with a space in it.
        input = new File(tmp.getRoot(), "in put.mp4").getPath();
        // One colour source per quadrant, 32x24 at 25 fps for 2 s and ending in a stream label;
        // two side by side, with two such rows stacked, make 64x48.
        String q = "color=%s:s=32x24:r=25:d=2[%s];";
        // The yellow fill is enabled from t >= 1, its comma escaped for the filter graph, so
        // frames 0 to 24 show the four quadrants and frames 25 to 49 are all yellow; the sine
        // input adds an audio track and -shortest stops at the shorter stream.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", String.format(q + q + q + q, "red", "a", "lime", "b", "blue", "c", "white", "d")
                        + "[a][b]hstack[t];[c][d]hstack[u];[t][u]vstack,drawbox=c=yellow:t=fill:enable=gte(t\\,1)[out0]",
                "-f", "lavfi", "-i", "sine=d=2", "-pix_fmt", "yuv420p", "-shortest", input);
    }

    /**
     * Returns the command's whole standard output and drops its errors; stdout is read to the end
     * before waitFor so a large raw video dump cannot stall on a full pipe, and a non-zero exit
     * fails the test.
     */
    private static byte[] exec(String... argv) throws Exception {
        Process process = new ProcessBuilder(argv).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        byte[] out = process.getInputStream().readAllBytes();
        assertEquals(0, process.waitFor());
        return out;
    }

    private static String run(String... argv) throws Exception {
        return new String(exec(argv), StandardCharsets.UTF_8).trim();
    }

    /**
     * With csv=p=0, values come comma-separated with no section prefix and one line per stream, so
     * a file with both streams gives "video\naudio" for stream=codec_type.
     */
    private String probe(String path, String entries) throws Exception {
        return run("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0", path);
    }

    /** Colour letters (R, G, B, W, Y) at the quadrant centres TL, TR, BL, BR of frame n (negative: from the end). */
    private String quadrants(String path, int n) throws Exception {
        String[] size = run("ffprobe", "-v", "error", "-select_streams", "v", "-show_entries", "stream=width,height", "-of", "csv=p=0", path).split(",");
        int w = Integer.parseInt(size[0]), h = Integer.parseInt(size[1]);
        byte[] raw = exec("ffmpeg", "-v", "error", "-i", path, "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
        // The dump length divided by one frame's size is the frame count; for the 50-frame clip, n
        // = -1 selects frame 49.
        int frame = n < 0 ? raw.length / (w * h * 3) + n : n;
        StringBuilder letters = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            // Quadrant i is sampled at row h/4 for i = 0, 1 or 3h/4 for i = 2, 3, and at column
            // w/4 for even i or 3w/4 for odd i; for 64x48, frame 0 and i = 3 that is row 36,
            // column 48, byte (36*64 + 48)*3 = 7056.
            int o = ((frame * h + (i / 2 * 2 + 1) * h / 4) * w + (i % 2 * 2 + 1) * w / 4) * 3;
            boolean r = (raw[o] & 0xff) > 128, g = (raw[o + 1] & 0xff) > 128, b = (raw[o + 2] & 0xff) > 128;
            // White must be tested before yellow, which also has red and green set; a pixel with
            // neither red nor green, black included, reads as 'B'.
            letters.append(r && g && b ? 'W' : r && g ? 'Y' : r ? 'R' : g ? 'G' : 'B');
        }
        return letters.toString();
    }

    private <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent().putExtra("videoPath", input)).setup().get();
    }

    /** Taps save and waits (at most 60 s) for the screen to open VideoSaveActivity and close; returns the saved path. */
    private String save(Activity screen) throws Exception {
        screen.findViewById(R.id.save).performClick();
        // Up to 600 rounds of 100 ms; each idles the main looper so callbacks posted by background
        // work run, and getNextStartedActivity consumes the intent it returns.
        for (int i = 0; i < 600; i++) {
            shadowOf(getMainLooper()).idle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                assertEquals(VideoSaveActivity.class.getName(), next.getComponent().getClassName());
                assertTrue(screen.isFinishing());
                return next.getStringExtra("videoPath");
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no result within 60 s");
    }

    /**
     * After the tap and 500 ms of real time the looper is idled; then the toast must match,
     * nothing may be started, and the screen's "videoEd" cache folder, walked recursively, may
     * hold no regular file.
     */
    private void assertRefused(Activity screen, String toast) throws Exception {
        screen.findViewById(R.id.save).performClick();
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        assertEquals(0, Files.walk(new File(CacheDirUtils.getDirPath(screen, "videoEd")).toPath()).filter(Files::isRegularFile).count());
    }

    /**
     * Like a tap, setChecked fires the switch's listener, but only when the state actually
     * changes.
     */
    private void switchTo(Activity screen, int id, boolean on) {
        ((CompoundButton) screen.findViewById(id)).setChecked(on);
    }

    @Test
    public void muteWritesTheVideoWithoutItsAudio() throws Exception {
        MuteActivity screen = open(MuteActivity.class);
        switchTo(screen, R.id.st_mute, true);
        String out = save(screen);
        // Only the video stream is left, still about the input's 2 s long.
        assertEquals("video", probe(out, "stream=codec_type"));
        assertEquals(2.0, Double.parseDouble(probe(out, "format=duration")), 0.1);
        // Content root of the last dialog shown; the text of its first child is the mute progress
        // message.
        ViewGroup panel = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("正在视频静音", ((TextView) panel.getChildAt(0)).getText().toString());
    }

    @Test
    public void muteWithTheSwitchOffWritesNothing() throws Exception {
        assertRefused(open(MuteActivity.class), "请打开静音开关");
    }

    @Test
    public void thumbStripKeepsPaceWithPlayback() throws Exception {
        // 4 s over ten 32 px thumbs is 80 px/s: 1.6 px per 20 ms tick on average.
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=s=64x48:d=4", "-pix_fmt", "yuv420p", input);
        MuteActivity screen = open(MuteActivity.class);
        SeekBar bar = screen.findViewById(R.id.progress);
        RecyclerView strip = screen.findViewById(R.id.recycler);
        // Each round moves the looper clock 50 ms and sleeps 50 ms, for at most 300 rounds, until
        // five thumbnails are laid out.
        for (int i = 0; i < 300 && strip.getChildCount() < 5; i++, Thread.sleep(50)) shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        strip.scrollBy(20, 0); // the first scroll sets up the progress ticks
        assertEquals(4000, bar.getMax());
        List<Integer> steps = new ArrayList<>();
        strip.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrolled(RecyclerView r, int dx, int dy) { if (dx != 0) steps.add(dx); }
        });
        screen.findViewById(R.id.iv_play).performClick();
        // About a second of real time, idling every 20 ms; more than 20 steps must be recorded.
        for (int i = 0; i < 50; i++, Thread.sleep(20)) shadowOf(getMainLooper()).idle();
        assertTrue(steps.size() > 20);
        assertEquals(1.6, steps.stream().mapToInt(Integer::intValue).average().getAsDouble(), 0.1);
    }

    @Test
    public void mirrorWritesTheVideoFlippedLeftToRight() throws Exception {
        MirrorActivity screen = open(MirrorActivity.class);
        screen.findViewById(R.id.iv_hflip).performClick();
        // A left-right flip swaps each row's quadrants, so RGBW at frame 0, before the yellow,
        // becomes GRWB.
        assertEquals("GRWB", quadrants(save(screen), 0));
    }

    @Test
    public void mirrorOffWritesNothing() throws Exception {
        assertRefused(open(MirrorActivity.class), "请打开视频镜像");
    }

    @Test
    public void mirrorLeftDuringTheExportOpensNothing() throws Exception {
        // Built through its controller so the screen can be destroyed while its export is running.
        ActivityController<MirrorActivity> controller = Robolectric.buildActivity(MirrorActivity.class,
                new Intent().putExtra("videoPath", input)).setup();
        MirrorActivity screen = controller.get();
        screen.findViewById(R.id.iv_hflip).performClick();
        screen.findViewById(R.id.save).performClick();
        controller.pause().stop().destroy();
        // Waits up to 60 s until this JVM has no child process left, then 500 ms and an idle so
        // any late callback has run before checking that nothing was started.
        for (int i = 0; i < 600 && ProcessHandle.current().descendants().findAny().isPresent(); i++) {
            Thread.sleep(100);
        }
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void rotateSavesAQuarterTurnWithAFlipAsPreviewed() throws Exception {
        RotateActivity screen = open(RotateActivity.class);
        screen.findViewById(R.id.iv_rotate_right).performClick();
        screen.findViewById(R.id.iv_hflip).performClick();
        View view = screen.findViewById(R.id.texture_view);
        view.layout(0, 0, 64, 48);
        // where the preview shows each quadrant's centre, within the bounds of the turned view
        RectF box = new RectF(0, 0, 64, 48);
        // box becomes the bounds of the turned view, and each mapped quadrant centre is sorted
        // into one of its halves.
        view.getMatrix().mapRect(box);
        char[] expected = new char[4];
        for (int i = 0; i < 4; i++) {
            float[] p = {(i % 2 * 2 + 1) * 16, (i / 2 * 2 + 1) * 12};
            view.getMatrix().mapPoints(p);
            // Lying right of the box's middle adds 1 and lying below it adds 2, giving the output
            // corner where colour i should appear; centres are (16,12), (48,12), (16,36) and
            // (48,36).
            expected[(p[0] - box.left > box.width() / 2 ? 1 : 0) + (p[1] - box.top > box.height() / 2 ? 2 : 0)] = "RGBW".charAt(i);
        }
        String out = save(screen);
        assertEquals("48,64", probe(out, "stream=width,height"));
        assertEquals(new String(expected), quadrants(out, 0));
    }

    @Test
    public void rotateWithNoChangeWritesNothing() throws Exception {
        assertRefused(open(RotateActivity.class), "视频未做改动");
    }

    @Test
    public void reverseWritesTheFramesBackwardsWithReversedAudio() throws Exception {
        UpendActivity screen = open(UpendActivity.class);
        switchTo(screen, R.id.st_video_upend, true);
        switchTo(screen, R.id.st_audio_upend, true);
        String out = save(screen);
        // Reversed, the first frame comes from the yellow second and the last frame from the
        // clip's start.
        assertEquals("YYYY", quadrants(out, 0));
        assertEquals("RGBW", quadrants(out, -1));
        assertEquals("video\naudio", probe(out, "stream=codec_type"));
    }

    @Test
    public void reverseWithTheAudioSwitchOffDropsTheAudio() throws Exception {
        UpendActivity screen = open(UpendActivity.class);
        switchTo(screen, R.id.st_video_upend, true);
        String out = save(screen);
        assertEquals("video", probe(out, "stream=codec_type"));
        assertEquals("YYYY", quadrants(out, 0));
    }

    @Test
    public void aReverseThatFFmpegFailsIsNotSaved() throws Exception {
        // the clip zeroed after its first frames: ffmpeg writes a few of them, then exits 69
        byte[] bytes = Files.readAllBytes(Paths.get(input));
        // ffmpeg by default writes the moov metadata box after the media data, so zeroing from an
        // eighth of the way to its size field up to that field hits sample data and leaves the box
        // intact.
        int moov = new String(bytes, StandardCharsets.ISO_8859_1).indexOf("moov") - 4;
        Arrays.fill(bytes, moov / 8, moov, (byte) 0);
        Files.write(Paths.get(input), bytes);
        UpendActivity screen = open(UpendActivity.class);
        switchTo(screen, R.id.st_video_upend, true);
        screen.findViewById(R.id.save).performClick();
        // Waits up to 60 s for the latest dialog to close, idling the looper each round.
        for (int i = 0; i < 600 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void reverseWithTheVideoSwitchOffWritesNothing() throws Exception {
        UpendActivity screen = open(UpendActivity.class);
        switchTo(screen, R.id.st_video_upend, false);
        assertRefused(screen, "请打开视频倒放开关");
    }

    @Test
    public void speedTwoHalvesTheDurationKeepingTheAudio() throws Exception {
        SpeedActivity screen = open(SpeedActivity.class);
        View ruler = screen.findViewById(R.id.ruler_view);
        // One ruler tick is taken as 12 dp, converted to pixels with the display density.
        float tick = 12 * ruler.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // dragging ten ticks left moves the ruler from 1.0 to 2.0
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20 * tick, 5, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10 * tick, 5, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10 * tick, 5, 0));
        String out = save(screen);
        assertEquals("video\naudio", probe(out, "stream=codec_type"));
        // At 2x the 2 s input lasts about 1 s.
        assertEquals(1.0, Double.parseDouble(probe(out, "format=duration")), 0.1);
    }
}
