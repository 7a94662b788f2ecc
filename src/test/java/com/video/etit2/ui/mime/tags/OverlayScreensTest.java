/*
 * Checks that the text, doodle and emoji screens burn their overlays into the saved video at the
 * right place, using Robolectric with native graphics. Before each test, ffmpeg makes a flat clip
 * in a temporary folder, and the shadow media player is given its duration and frame size. A test
 * opens a screen with open, which creates the GL preview surface by hand, and then acts on the
 * screen's views. saveAndDiff clicks save and waits for the screen to hand off to
 * VideoSaveActivity. It then decodes the first frame of the input and the output with ffmpeg and
 * marks the pixels that differ. any checks rectangles given as fractions of the frame.
 */
package com.video.etit2.ui.mime.tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.videoedit.videoeffect.GlVideoView;
import com.lekan.videoqnah.R;
import com.video.etit2.ui.mime.detail.VideoSaveActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OverlayScreensTest {
    private static final int W = 160;
    private static final int H = 120;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private String clip;

    /**
     * Stdout is read to the end before waitFor, so a large frame dump cannot fill the pipe and
     * stall ffmpeg; stderr goes to the test's own output, and a non-zero exit fails the test.
     */
    private static byte[] run(String... argv) throws Exception {
        Process process = new ProcessBuilder(argv).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        byte[] out = process.getInputStream().readAllBytes();
        assertEquals(0, process.waitFor());
        return out;
    }

    @Before
    public void makeClip() throws Exception {
        clip = new File(tmp.getRoot(), "in.mp4").getPath();
        // One second of a single flat colour at W by H, so any pixel difference found later comes
        // from the overlay.
        run("ffmpeg", "-nostdin", "-v", "error", "-f", "lavfi", "-i", "color=c=0xC0C0C0:s=" + W + "x" + H + ":d=1",
                "-pix_fmt", "yuv420p", clip);
        // Robolectric's player plays nothing and knows no frame size: give it the clip's.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Runs for each player the screen creates; the frame size is written into the shadow's
        // private fields by reflection under these exact names.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            ReflectionHelpers.setField(shadow, "videoWidth", W);
            ReflectionHelpers.setField(shadow, "videoHeight", H);
        });
    }

    /** Opens the screen on the clip; Robolectric has no GL thread, so the preview surface is made here. */
    private <A extends Activity> A open(Class<A> screen) {
        A activity = Robolectric.buildActivity(screen, new Intent().putExtra("videoPath", clip)).setup().get();
        ((GlVideoView) activity.findViewById(R.id.glsurfaceview)).onSurfaceCreated(null, null);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Saves, waits for the result screen, and returns for each pixel whether the output differs from the input. */
    private boolean[][] saveAndDiff(Activity activity) throws Exception {
        activity.findViewById(R.id.save).performClick();
        // Up to 600 rounds of 50 ms, about 30 seconds; each round runs main-thread callbacks
        // posted by the save and gives background work time, and the loop ends once the screen
        // finishes.
        for (int i = 0; i < 600 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoSaveActivity.class.getName(), next.getComponent().getClassName());
        byte[] in = frame(clip);
        byte[] out = frame(next.getStringExtra("videoPath"));
        boolean[][] changed = new boolean[H][W];
        // rgb24 holds three bytes per pixel in row order, so p / 3 is the pixel, / W its row and %
        // W its column: p = 485 is pixel 161, row 1, column 1. A pixel counts as changed when any
        // channel moves by more than 40, and the 0xFF mask reads the signed bytes as 0 to 255.
        for (int p = 0; p < W * H * 3; p++) {
            changed[p / 3 / W][p / 3 % W] |= Math.abs((in[p] & 0xFF) - (out[p] & 0xFF)) > 40;
        }
        return changed;
    }

    private static byte[] frame(String video) throws Exception {
        byte[] rgb = run("ffmpeg", "-nostdin", "-v", "error", "-i", video, "-frames:v", "1", "-pix_fmt", "rgb24",
                "-f", "rawvideo", "-");
        // The decoded frame must be exactly W by H, which the indexing in saveAndDiff assumes.
        assertEquals(W * H * 3, rgb.length);
        return rgb;
    }

    /** Whether any pixel in rows y0..y1 and columns x0..x1 (fractions of the frame) changed. */
    private static boolean any(boolean[][] changed, double x0, double y0, double x1, double y1) {
        // Bounds scale by the frame size, lower ones truncated and upper ones exclusive: x0 = 0.2
        // and x1 = 0.4 with W = 160 scan columns 32 to 63.
        for (int y = (int) (y0 * H); y < y1 * H; y++) {
            for (int x = (int) (x0 * W); x < x1 * W; x++) {
                if (changed[y][x]) return true;
            }
        }
        return false;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Coordinates are fractions of the view's current size, so the view must already be laid
        // out.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x * view.getWidth(), y * view.getHeight(), 0));
    }

    @Test
    public void addedTextTakesTheTypedTextAndIsBurnedInWhereItWasPlaced() throws Exception {
        SubtitleActivity activity = open(SubtitleActivity.class);
        activity.findViewById(R.id.iv_add).performClick();
        // The text goes to the sticker just added (no tap on it first).
        ((EditText) activity.findViewById(R.id.et_text)).setText("A");

        boolean[][] changed = saveAndDiff(activity);
        // At the top, where the placeholder text began; the placeholder would reach on to the right.
        assertTrue(any(changed, 0.2, 0, 0.4, 0.25));
        // Nothing from column 72 rightward or from row 36 downward may change.
        assertTrue(!any(changed, 0.45, 0, 1, 1) && !any(changed, 0, 0.3, 1, 1));
    }

    @Test
    public void aSaveBeforeThePreviewIsReadyEndsWithAMessage() throws Exception {
        // no preview surface yet, so no scale from the preview to the video
        SubtitleActivity activity = Robolectric.buildActivity(SubtitleActivity.class, new Intent().putExtra("videoPath", clip)).setup().get();
        activity.findViewById(R.id.save).performClick();
        // Polls up to 100 rounds of 50 ms for the first toast rather than waiting for the screen
        // to finish.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("添加文字失败,请重试", ShadowToast.getTextOfLatestToast());
        // The most recently shown dialog must no longer be showing once the failure is reported.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aDoodleStrokeIsBurnedInAndAnUndoneStrokeIsNot() throws Exception {
        DoodleActivity activity = open(DoodleActivity.class);
        View doodle = activity.findViewById(R.id.doodle_view);
        // The first stroke runs along 20% of the height from 10% to 40% of the width, the second
        // along 80% of the height almost edge to edge; the undo must drop only the second.
        touch(doodle, MotionEvent.ACTION_DOWN, 0.1f, 0.2f);
        touch(doodle, MotionEvent.ACTION_MOVE, 0.4f, 0.2f);
        touch(doodle, MotionEvent.ACTION_UP, 0.4f, 0.2f);
        touch(doodle, MotionEvent.ACTION_DOWN, 0.1f, 0.8f);
        touch(doodle, MotionEvent.ACTION_MOVE, 0.9f, 0.8f);
        touch(doodle, MotionEvent.ACTION_UP, 0.9f, 0.8f);
        activity.findViewById(R.id.tv_undo).performClick();

        boolean[][] changed = saveAndDiff(activity);
        // Rows 18 to 29 and columns 32 to 47 lie on the first stroke; nothing may change below 40%
        // of the height or in the right half, which rules out the undone stroke.
        assertTrue(any(changed, 0.2, 0.15, 0.3, 0.25));
        assertTrue(!any(changed, 0, 0.4, 1, 1) && !any(changed, 0.5, 0, 1, 1));
    }

    @Test
    public void aPickedEmojiIsBurnedInTheMiddle() throws Exception {
        EmojiActivity activity = open(EmojiActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_emoji);
        list.getChildAt(0).performClick();

        boolean[][] changed = saveAndDiff(activity);
        assertTrue(any(changed, 0.4, 0.4, 0.6, 0.6));
        // The middle must change while the top, bottom and left strips of 20% stay as they were.
        assertTrue(!any(changed, 0, 0, 1, 0.2) && !any(changed, 0, 0.8, 1, 1) && !any(changed, 0, 0, 0.2, 1));
    }
}
