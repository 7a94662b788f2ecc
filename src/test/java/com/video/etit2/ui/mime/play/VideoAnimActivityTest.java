/*
 * Tests the AI page (TwoMainFragment) and the VideoAnimActivity effects screen against
 * LocalCloudServer. Each test puts a media file in a public folder, opens a tile's screen and
 * picks that file through the EasyPhotos picker. It then drives the main looper and a
 * TestScheduler in place of RxJava's computation timers until the expected result appears. Success
 * is shown by a started player intent, a type-1 record and an output video checked with ffprobe.
 * Failures are shown by a toast and no started activity. Clips are generated by running the ffmpeg
 * command-line tool.
 */
package com.video.etit2.ui.mime.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.lekan.videoqnah.R;
import com.video.etit2.dao.DatabaseManager;
import com.video.etit2.entitys.VideoHistoryEntity;
import com.video.etit2.ui.mime.main.fra.TwoMainFragment;
import com.video.etit2.utils.VTBStringUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import localcloud.LocalCloudServer;

/**
 * The AI page and its effects screen against the local cloud stand-in: upload, submit, poll,
 * download, overlay, record; the page's list of AI results.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoAnimActivityTest {
    /**
     * Application object used for the permission grants and the record database.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /** Stands in for the 5-second poll timers, so that a test advances them instead of waiting. */
    private final TestScheduler timers = new TestScheduler();
    /**
     * Set by page() and later read through shadowOf(page) in pick and in the AI list test, so
     * page() must run before either.
     */
    private AppCompatActivity page;

    @Before
    public void setUp() throws Exception {
        // The server is started before the activity exists, so the first upload already has
        // somewhere to go.
        LocalCloudServer.start();
        // Every later request for RxJava's computation scheduler returns this TestScheduler, so
        // interval and delay timers fire only when the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timers);
        // Read-media permissions are granted up front so that the picker opens its list without
        // asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
    }

    @After
    public void tearDown() {
        // Resetting the hooks returns RxJava to its real schedulers, so this test's scheduler does
        // not reach other test classes in the same JVM.
        RxJavaPlugins.reset();
    }

    @Test
    public void cutOutEndsAsTypeOneRecordInThePlayer() throws Exception {
        File video = media(Environment.DIRECTORY_MOVIES, "clip.mp4");
        // ffmpeg's lavfi testsrc source writes a 2-second, 160 by 120 test pattern, which stands
        // in for a camera clip.
        ffmpeg("-f", "lavfi", "-i", "testsrc=s=160x120:d=2", "-pix_fmt", "yuv420p", video.getPath());
        VideoAnimActivity screen = pick(R.id.video_koutu);

        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        runUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        String out = play.getStringExtra("videoPath");
        // csv=p=0 prints the two values comma-separated and without a label, so "160,120" means
        // the output kept the input's size.
        assertEquals("160,120", ffprobe(out, "stream=width,height"));
        List<VideoHistoryEntity> results = DatabaseManager.getInstance(app).getRecordDao().queryByType(1);
        // The newest type-1 record, first in the query, must point at the same file the player was
        // given.
        assertEquals(out, results.get(0).getPath());
    }

    @Test
    public void refusedAndFailedTasksEndWithTheirToasts() throws Exception {
        // Each call uses a tile, a folder and the file contents that should fail: an empty file,
        // text in a video file, and text in a picture file.
        expectToast("视频上传失败", R.id.video_dongman, Environment.DIRECTORY_MOVIES, "empty.mp4", "");
        expectToast("处理失败，请更换视频", R.id.video_koutu, Environment.DIRECTORY_MOVIES, "bad.mp4", "no video");
        expectToast("没有检测到人脸", R.id.picture_bianhuo, Environment.DIRECTORY_PICTURES, "bad.png", "no picture");
    }

    @Test
    public void aiPageListsTheTypeOneRecordsOnly() throws Exception {
        File tool = media(Environment.DIRECTORY_MOVIES, "tool.mp4");
        File ai = media(Environment.DIRECTORY_MOVIES, "ai.mp4");
        ffmpeg("-f", "lavfi", "-i", "testsrc=s=160x120:d=1", "-pix_fmt", "yuv420p", tool.getPath());
        // The two records point at files with identical content, so only the saved type can decide
        // which one the AI list shows.
        Files.copy(tool.toPath(), ai.toPath());
        assertTrue(VTBStringUtils.save(app, tool.getPath(), 0) && VTBStringUtils.save(app, ai.getPath(), 1));

        RecyclerView list = page().findViewById(R.id.ry);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("ai.mp4", ((TextView) row.findViewById(R.id.item_name)).getText().toString());
        // The empty-state view is hidden because the list has one row.
        assertEquals(View.GONE, page.findViewById(R.id.tv_error).getVisibility());
    }

    private void expectToast(String toast, int tile, String folder, String name, String content) throws Exception {
        File file = media(folder, name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        VideoAnimActivity screen = pick(tile);
        // runUntil can also stop after its last round without the toast, in which case the next
        // assertEquals fails with the toast actually seen.
        runUntil(() -> toast.equals(latestToast()));
        assertEquals(toast, latestToast());
        // The file is removed so that the folder is empty again when the next call adds its own
        // file, which keeps it the only one listed and picked.
        assertTrue(file.delete());
        // A failed task must not start the player or any other activity.
        assertNull(shadowOf(screen).peekNextStartedActivity());
    }

    /** The AI page (TwoMainFragment) on a screen of its own. */
    private AppCompatActivity page() {
        // A bare AppCompatActivity hosts the fragment, so the AI page can be tested without
        // MainActivity and its pager.
        page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        page.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, TwoMainFragment.newInstance()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** Taps a tile of the AI page, taps 上传 on the screen it opens and picks the only file listed. */
    private VideoAnimActivity pick(int tile) {
        page().findViewById(tile).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        VideoAnimActivity screen = Robolectric.buildActivity(VideoAnimActivity.class, intent).setup().get();
        screen.findViewById(R.id.up_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EasyPhotosActivity picker = Robolectric.buildActivity(EasyPhotosActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // The test relies on the picker's layout: the first view under android.R.id.content holds
        // a list at child 1 and a bar at child 0, whose child 2 is clicked to confirm the choice.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) root.getChildAt(1);
        // performItemClick is given the row view built by the adapter, as a real tap on the first
        // row would pass it.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        return screen;
    }

    /** Runs the main thread and the poll timers until the condition holds (at most a minute). */
    private void runUntil(BooleanSupplier done) throws InterruptedException {
        // Each round runs posted main-thread work, advances the timers by one 5-second poll period
        // and sleeps 100 ms so that background uploads and downloads can make progress. 600 rounds
        // of at least 100 ms each make about a minute.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            timers.advanceTimeBy(5, TimeUnit.SECONDS);
            Thread.sleep(100);
        }
    }

    /**
     * Returns the text of the most recent toast, or null when none has been shown. Text set
     * through makeText is read directly, and otherwise the message TextView of a custom toast view
     * is read.
     */
    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        View text = toast.getView().findViewById(android.R.id.message);
        return text instanceof TextView ? ((TextView) text).getText().toString() : null;
    }

    private static File media(String folder, String name) {
        File dir = Environment.getExternalStoragePublicDirectory(folder);
        dir.mkdirs();
        return new File(dir, name);
    }

    private static void ffmpeg(String... args) throws Exception {
        // Three leading arguments are added: the program name and "-v error", which limits the
        // tool's output to errors.
        String[] argv = new String[args.length + 3];
        argv[0] = "ffmpeg";
        argv[1] = "-v";
        argv[2] = "error";
        System.arraycopy(args, 0, argv, 3, args.length);
        // inheritIO sends ffmpeg's output to the test's console, and any exit code other than 0
        // fails the test.
        assertEquals(0, new ProcessBuilder(argv).inheritIO().start().waitFor());
    }

    private static String ffprobe(String path, String entries) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0",
                "-show_entries", entries, "-of", "csv=p=0", path).start();
        // Standard output is read to the end before waitFor, so a full pipe cannot leave the
        // process blocked while the test waits for it.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        p.waitFor();
        return out;
    }
}
