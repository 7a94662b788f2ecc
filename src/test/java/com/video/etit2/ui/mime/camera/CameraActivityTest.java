/*
 * Drives CameraActivity's photo and video flows: the tests click its controls and check what they
 * set on the CameraView, hand a picture or clip to the screen through EngineResults, then check
 * the toast, the saved file and its copy in the media store. open swaps RxJava's computation and
 * io schedulers for one TestScheduler, so timed work such as the shot countdown moves only when
 * the test advances that clock, and resetRx undoes the swap after every test. Media are made with
 * ffmpeg and read back with ffprobe.
 */
package com.video.etit2.ui.mime.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lekan.videoqnah.R;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.EngineResults;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.Preview;
import com.xw.repo.BubbleSeekBar;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

/**
 * Under Robolectric there is no camera device: CameraView reports REASON_NO_CAMERA and a capture
 * returns nothing, so each result is handed to the screen's listener the way the engine does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Virtual clock for all RxJava computation and io work; nothing scheduled on it runs until
     * advanceTimeBy moves it.
     */
    private final TestScheduler clock = new TestScheduler();

    @After
    public void resetRx() {
        // Removes the scheduler handlers so later tests get RxJava's real schedulers.
        RxJavaPlugins.reset();
    }

    private CameraActivity open() {
        // The handlers are installed before the activity is built, so work scheduled while the
        // screen is being created already runs on clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> clock);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        CameraView camera = activity.findViewById(R.id.camera);
        assertEquals(Preview.GL_SURFACE, camera.getPreview());
        return activity;
    }

    private File media(String name, String source, String frames) throws Exception {
        File out = new File(tmp.getRoot(), name);
        // Renders the lavfi source, keeping only the given number of video frames; ffmpeg picks
        // the format from the extension, so "shot.jpg" becomes a single JPEG image.
        String[] cmd = {"ffmpeg", "-v", "error", "-f", "lavfi", "-i", source, "-frames:v", frames, "-pix_fmt", "yuv420p", out.getPath()};
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
        return out;
    }

    /** The one file in a table of the device's media store. */
    private static byte[] album(CameraActivity activity, Uri table) throws Exception {
        // Only ids are queried; the table must hold exactly one row, which is then read in full
        // through its content URI.
        try (Cursor row = activity.getContentResolver().query(table, new String[]{MediaStore.MediaColumns._ID}, null, null, null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            try (InputStream in = activity.getContentResolver().openInputStream(ContentUris.withAppendedId(table, row.getLong(0)))) {
                return in.readAllBytes();
            }
        }
    }

    private static String probe(File file) throws Exception {
        // One comma-separated line of codec name, width and height per stream; the exit status is
        // not checked.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_name,width,height",
                "-of", "csv=p=0", file.getPath()).start();
        return new String(p.getInputStream().readAllBytes()).trim();
    }

    /**
     * At most 100 rounds of 50 ms, idling the main looper after each sleep; it returns quietly on
     * timeout, so callers assert afterwards.
     */
    private static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void photoControlsThenTimedShotIsSavedAsJpegAndCopiedToGallery() throws Exception {
        CameraActivity activity = open();
        CameraView camera = activity.findViewById(R.id.camera);
        activity.findViewById(R.id.iv_flash).performClick();
        assertEquals(Flash.ON, camera.getFlash());
        activity.findViewById(R.id.iv_reversal).performClick();
        assertEquals(Facing.FRONT, camera.getFacing());

        // The title bar's right image opens the settings panel, whose views are then found through
        // the activity's decor view.
        activity.getRightImageRight().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = activity.getWindow().getDecorView();
        ((RadioGroup) dialog.findViewById(R.id.rg)).check(R.id.rb4);
        assertEquals(camera.getLayoutParams().width, camera.getLayoutParams().height);
        ((BubbleSeekBar) dialog.findViewById(R.id.seekbar)).setProgress(4000000);
        assertEquals(4000000, camera.getVideoBitRate());

        // With the timer on, a shot starts a countdown at "3" and disables the shutter; 4 s on the
        // virtual clock finish it, hide the label and enable the shutter again.
        activity.findViewById(R.id.iv_time).performClick();
        activity.findViewById(R.id.take).performClick();
        TextView countdown = activity.findViewById(R.id.tv_time);
        assertEquals("3", countdown.getText().toString());
        assertFalse(activity.findViewById(R.id.take).isEnabled());
        clock.advanceTimeBy(4, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, countdown.getVisibility());
        assertTrue(activity.findViewById(R.id.take).isEnabled());

        // A one-frame red JPEG is handed over as the captured bytes; the saved photo must match it
        // byte for byte, and its gallery copy must decode as a 64x48 MJPEG image.
        File jpeg = media("shot.jpg", "color=c=red:s=64x48", "1");
        EngineResults.picture(camera, Files.readAllBytes(jpeg.toPath()));
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("已保存至相册", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(CameraActivity.PHOTO_PATHS).listFiles();
        assertEquals(1, saved.length);
        assertArrayEquals(Files.readAllBytes(jpeg.toPath()), Files.readAllBytes(saved[0].toPath()));
        File gallery = new File(tmp.getRoot(), "gallery.jpg");
        Files.write(gallery.toPath(), album(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        assertEquals("mjpeg,64,48", probe(gallery));
    }

    @Test
    public void photoThatCannotBeWrittenIsReported() throws Exception {
        CameraActivity activity = open();
        // a file where the photo folder should be
        File folder = new File(CameraActivity.PHOTO_PATHS);
        // The folder is emptied before it is deleted, since File.delete does not remove a
        // directory that still holds files.
        File[] old = folder.listFiles();
        for (int i = 0; old != null && i < old.length; i++) old[i].delete();
        folder.delete();
        assertTrue(folder.createNewFile());
        try {
            EngineResults.picture(activity.findViewById(R.id.camera), new byte[]{1, 2, 3});
            until(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restores an empty photo folder so later tests can save into it.
            folder.delete();
            folder.mkdirs();
        }
    }

    @Test
    public void videoTabRecordsAndSavedClipIsCopiedToAlbum() throws Exception {
        CameraActivity activity = open();
        CameraView camera = activity.findViewById(R.id.camera);
        TextView time = activity.findViewById(R.id.time);
        ((ViewGroup) activity.findViewById(R.id.indicator)).getChildAt(1).performClick();
        assertEquals(Mode.VIDEO, camera.getMode());
        assertEquals("00:00", time.getText().toString());
        assertEquals(View.VISIBLE, time.getVisibility());

        // Recording hides the function row and the tab indicator; 2.5 s of looper time move the
        // timer to 00:02.
        activity.findViewById(R.id.take).performClick();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ll_function).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.indicator).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("00:02", time.getText().toString());

        // A 1 s, 10-frame clip is handed over as the finished recording, and the album copy must
        // equal it byte for byte.
        File clip = media("clip.mp4", "testsrc=size=64x48:rate=10", "10");
        EngineResults.video(camera, clip);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已保存至相册", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(Files.readAllBytes(clip.toPath()), album(activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
    }
}
