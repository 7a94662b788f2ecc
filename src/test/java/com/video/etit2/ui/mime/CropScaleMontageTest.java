/*
 * Exercises the crop, cut, side-by-side or stacked layout, and join screens on solid-colour clips
 * from ffmpeg. Outputs are measured with ffprobe and, for the join, with raw pixel bytes. Each
 * test opens its screen through open, which also drains the main looper, then triggers the save.
 * It waits until the screen starts VideoSaveActivity or finishes. The result path comes from that
 * intent's videoPath extra or from the single history record.
 */
package com.video.etit2.ui.mime;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.jaygoo.widget.RangeSeekBar;
import com.lekan.videoqnah.R;
import com.video.etit2.dao.DatabaseManager;
import com.video.etit2.ui.mime.crop.CropDurationActivity;
import com.video.etit2.ui.mime.crop.CropSizeActivity;
import com.video.etit2.ui.mime.detail.VideoSaveActivity;
import com.video.etit2.ui.mime.filter.VideoMontageActivity;
import com.video.etit2.ui.mime.scale.ScaleActivity;
import com.video.etit2.widget.view.cropview.window.CropVideoView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** Crop area, cut to a range, two videos side by side or stacked, and join two videos. */
@RunWith(RobolectricTestRunner.class)
public class CropScaleMontageTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Stderr goes to the test console, while stdout comes back as raw bytes so that ffmpeg's
     * rawvideo output survives intact; a non-zero exit fails the test.
     */
    static byte[] run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        byte[] out = p.getInputStream().readAllBytes();
        assertEquals(0, p.waitFor());
        return out;
    }

    static String text(String... cmd) throws Exception {
        return new String(run(cmd)).trim();
    }

    /** A clip of one colour with a tone (no rotate tag), seconds long. */
    String clip(String name, String colour, String size, int seconds) throws Exception {
        String path = new File(tmp.getRoot(), name).getPath();
        // Two lavfi inputs, a colour source at 25 fps and a sine tone, are encoded as H.264 and
        // AAC; -shortest keeps the two streams the same length.
        run("ffmpeg", "-nostdin", "-v", "error", "-f", "lavfi", "-i", "color=c=" + colour + ":s=" + size + ":r=25:d=" + seconds,
                "-f", "lavfi", "-i", "sine=d=" + seconds, "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest", path);
        return path;
    }

    static String probe(String entries, String path) throws Exception {
        // Only video streams are selected, so the output is one line such as 160,240.
        return text("ffprobe", "-v", "error", "-select_streams", "v", "-show_entries", entries, "-of", "csv=p=0", path);
    }

    static double duration(String path) throws Exception {
        return Double.parseDouble(text("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path));
    }

    /** Idles the main looper until done holds (the save runs on io threads). */
    static void waitUntil(BooleanSupplier done) throws Exception {
        // The deadline is wall-clock time, 90 s from now, and the loop fails with "timed out" once
        // it passes.
        long end = System.currentTimeMillis() + 90_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** The path VideoSaveActivity is opened with once the screen has saved. */
    static String savedPath(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        // The lambda writes into a one-element array because locals captured by a lambda must be
        // effectively final.
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(VideoSaveActivity.class.getName(), next[0].getComponent().getClassName());
        // By the time the save screen has been started, this screen must already be finishing.
        assertTrue(activity.isFinishing());
        return next[0].getStringExtra("videoPath");
    }

    static String onlyRecord() {
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getRecordDao().queryByType(0).get(0).getPath();
    }

    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void cropAreaWritesTheSquareBoxOfAVideoWithoutRotateTag() throws Exception {
        String in = clip("in.mp4", "red", "320x240", 1);
        CropSizeActivity activity = open(CropSizeActivity.class, intent(CropSizeActivity.class).putExtra("path", in));
        activity.findViewById(R.id.r2).performClick();
        // The output is compared to box.right on both axes within 2 px, so the test expects a
        // square box that starts at the left edge.
        Rect box = ((CropVideoView) activity.findViewById(R.id.mCropVideoView)).getCropRect();
        assertTrue(box.right > 100);

        activity.findViewById(R.id.save).performClick();

        String[] size = probe("stream=width,height", savedPath(activity)).split(",");
        assertEquals(box.right, Integer.parseInt(size[0]), 2);
        assertEquals(box.right, Integer.parseInt(size[1]), 2);
    }

    @Test
    public void cutWritesOnlyTheChosenRange() throws Exception {
        String in = clip("in.mp4", "blue", "160x120", 4);
        CropDurationActivity activity = open(CropDurationActivity.class, intent(CropDurationActivity.class).putExtra("videoPath", in));
        RangeSeekBar range = (RangeSeekBar) ((ViewGroup) activity.findViewById(R.id.ll_seekBar)).getChildAt(0);
        // On a 4 s clip, the range 25 to 75 keeps 1 s to 3 s, so the output should last 2.0 s
        // within 0.15.
        range.setProgressRight(75);
        range.setProgressLeft(25);

        activity.findViewById(R.id.save).performClick();

        assertEquals(2.0, duration(savedPath(activity)), 0.15);
    }

    @Test
    public void stackedLayoutHoldsBothVideosAtTheFirstOnesSize() throws Exception {
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(clip("a.mp4", "red", "160x120", 1), clip("b.mp4", "blue", "80x60", 1)));
        ScaleActivity activity = open(ScaleActivity.class, intent(ScaleActivity.class).putStringArrayListExtra("paths", paths));
        // rb_ver stacks the clips: the first clip's 160x120 doubled in height gives 160,240.
        activity.findViewById(R.id.rb_ver).performClick();

        activity.findViewById(R.id.save).performClick();

        waitUntil(activity::isFinishing);
        assertEquals("160,240", probe("stream=width,height", onlyRecord()));
    }

    @Test
    public void joinWritesBothClipsInTheSwappedOrder() throws Exception {
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(clip("a.mp4", "red", "160x120", 1), clip("b.mp4", "blue", "160x120", 2)));
        VideoMontageActivity activity = open(VideoMontageActivity.class,
                intent(VideoMontageActivity.class).putStringArrayListExtra("paths", paths).putExtra("key", "montage"));
        // iv_exchange swaps the two clips, and iv_title_right opens a dialog whose positive button
        // starts the join.
        activity.findViewById(R.id.iv_exchange).performClick();
        activity.findViewById(R.id.iv_title_right).performClick();
        shadowOf(getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        String out = savedPath(activity);
        // 1 s of red plus 2 s of blue gives 3.0 s within 0.2.
        assertEquals(3.0, duration(out), 0.2);
        assertEquals(out, onlyRecord());
        // Blue (the second pick) comes first: its first frame has more blue than red.
        byte[] rgb = run("ffmpeg", "-nostdin", "-v", "error", "-i", out, "-frames:v", "1", "-vf", "crop=2:2,format=rgb24",
                "-f", "rawvideo", "-");
        // crop=2:2 takes a 2x2 block from the frame's centre as rgb24, so rgb[0] and rgb[2] are
        // the first pixel's red and blue; blue must exceed red by over 100.
        assertTrue((rgb[2] & 0xFF) > (rgb[0] & 0xFF) + 100);
    }

    @Test
    public void aFailedJoinShowsItsToast() throws Exception {
        File notVideo = tmp.newFile("a.mp4");
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(notVideo.getPath(), notVideo.getPath()));
        VideoMontageActivity activity = open(VideoMontageActivity.class,
                intent(VideoMontageActivity.class).putStringArrayListExtra("paths", paths).putExtra("key", "montage"));

        // mergeVideo is called directly on two empty files, skipping the exchange and dialog
        // steps.
        activity.mergeVideo();

        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("视频拼接失败"));
    }
}
