/*
 * Runs the filter, watermark-removal and add-sound screens on clips rendered by ffmpeg and checks
 * the first saved frame or the audio stream of each result. AudioStore answers media-store queries
 * with the rows in audioRows: a test fills that array, registers the provider, and the audio
 * picker lists those rows. lastCursor keeps the cursor handed out so its closing can be checked.
 * savedVideo waits for the screen to start VideoSaveActivity and returns the path it passed.
 */
package com.video.etit2.ui.mime.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.videoedit.audio.AudioListBaseActivity;
import com.example.videoedit.model.FilterItem;
import com.lekan.videoqnah.R;
import com.video.etit2.ui.mime.detail.VideoSaveActivity;
import com.video.etit2.ui.mime.watermark.RemoveWatermarkActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Filter, remove a watermark and add a sound: each writes its video and opens the save screen. */
@RunWith(RobolectricTestRunner.class)
public class FilterWatermarkSoundTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The media store's audio rows: path and duration in ms. */
    static Object[][] audioRows = {};
    /**
     * The cursor returned by the latest AudioStore query, kept so a test can check it was closed.
     */
    static Cursor lastCursor;

    /**
     * Answers every query with all rows of audioRows, whatever the URI, projection, selection or
     * order; each row gets its index as _id, no artist, title "t" and size 1, and inserts, deletes
     * and updates change nothing.
     */
    public static class AudioStore extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "_data", "duration", "artist", "title", "_size"});
            for (int i = 0; i < audioRows.length; i++) c.addRow(new Object[]{i, audioRows[i][0], audioRows[i][1], null, "t", 1});
            return lastCursor = c;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Shows the command's errors in the test output, reads all of stdout before waiting so a full
     * pipe cannot stall it, and fails on a non-zero exit.
     */
    static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(0, p.waitFor());
        return out;
    }

    /**
     * The array is ffmpeg, -nostdin, -v error, then the given arguments, then the output path;
     * with four lavfi arguments it has nine slots and the path goes in slot 8.
     */
    String make(String name, String... lavfi) throws Exception {
        String path = new File(tmp.getRoot(), name).getPath();
        String[] cmd = new String[lavfi.length + 5];
        System.arraycopy(new String[]{"ffmpeg", "-nostdin", "-v", "error"}, 0, cmd, 0, 4);
        System.arraycopy(lavfi, 0, cmd, 4, lavfi.length);
        cmd[cmd.length - 1] = path;
        run(cmd);
        return path;
    }

    /** First frame's pixels in the given ffmpeg pixel format. */
    static byte[] frame(String video, String fmt) throws Exception {
        Process p = new ProcessBuilder("ffmpeg", "-nostdin", "-v", "error", "-i", video, "-frames:v", "1",
                "-vf", "format=" + fmt, "-f", "rawvideo", "-").start();
        byte[] out = p.getInputStream().readAllBytes();
        assertEquals(0, p.waitFor());
        return out;
    }

    static void runUntil(BooleanSupplier done) throws Exception {
        // Up to 600 rounds, each moving the looper clock 100 ms and sleeping 50 ms of real time,
        // so about 30 s of real waiting at most; the final assert fails the test if the condition
        // never held.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The saved file of the VideoSaveActivity the screen opened. */
    static String savedVideo(Activity screen) throws Exception {
        // Peeking leaves the intent in place while polling; the following get takes it.
        runUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoSaveActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("videoPath");
    }

    static <T extends Activity> T open(Class<T> type, String video) {
        return Robolectric.buildActivity(type, new Intent().putExtra("videoPath", video)).setup().get();
    }

    @Test
    public void grayscaleTappedTwiceStaysSelectedAndGreysTheVideo() throws Exception {
        String in = make("in.mp4", "-f", "lavfi", "-i", "color=c=0x3060A0:s=64x48:d=1", "-pix_fmt", "yuv420p");
        FilterActivity screen = open(FilterActivity.class, in);
        RecyclerView grid = screen.findViewById(R.id.rv_filter);
        // Tapping position 12 twice must leave it selected rather than toggling it off.
        View grayscale = grid.findViewHolderForAdapterPosition(12).itemView;
        grayscale.performClick();
        grayscale.performClick();
        // The selection is read from the screen's private effect list.
        assertTrue(ReflectionHelpers.<List<FilterItem>>getField(screen, "mVideoEffects").get(12).isSelected());

        screen.findViewById(R.id.save).performClick();
        byte[] rgb = frame(savedVideo(screen), "rgb24");
        // 0.299*48 + 0.587*96 + 0.114*160 = 89 in every channel.
        for (int c = 0; c < 3; c++) assertEquals(89, rgb[c] & 0xFF, 6);
    }

    @Test
    public void watermarkBoxIsFilledInAndTheRestIsKept() throws Exception {
        // A mid-grey 320x240 clip with a white 60x40 box centred at (160,120).
        String in = make("in.mp4", "-f", "lavfi", "-i", "color=gray:s=320x240:d=1", "-vf",
                "drawbox=x=130:y=100:w=60:h=40:color=white:t=fill", "-pix_fmt", "yuv420p");
        RemoveWatermarkActivity screen = open(RemoveWatermarkActivity.class, in);
        // Saved with the screen's default box, which is not moved.
        screen.findViewById(R.id.save).performClick();
        byte[] before = frame(in, "gray"), after = frame(savedVideo(screen), "gray");
        // The box starts at the middle 80% of the video: x 32..288, y 24..216.
        assertTrue(after[120 * 320 + 160] - before[120 * 320 + 160] < -60);
        // Outside x 30..290 and y 22..218, two pixels beyond the box, every pixel must stay within
        // 3 of the input.
        for (int y = 0; y < 240; y++)
            for (int x = 0; x < 320; x++)
                if (x < 30 || x > 290 || y < 22 || y > 218)
                    assertEquals(before[y * 320 + x], after[y * 320 + x], 3);
    }

    @Test
    public void pickedAudioBecomesTheSoundTrack() throws Exception {
        // The clip's own track is 440 Hz stereo at 44100 Hz, so the result can be told apart from
        // the picked sound.
        String in = make("in.mp4", "-f", "lavfi", "-i", "testsrc=s=64x48:d=2", "-f", "lavfi", "-i",
                "sine=f=440:sample_rate=44100:d=2", "-ac", "2", "-pix_fmt", "yuv420p");
        // One 3 s mono wav at 22050 Hz, listed with a 3000 ms duration.
        audioRows = new Object[][]{{make("pick.wav", "-f", "lavfi", "-i", "sine=f=1000:sample_rate=22050:d=3"), 3000}};
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new AudioStore());
        VideoAudioSynthesisActivity screen = Robolectric.buildActivity(VideoAudioSynthesisActivity.class,
                new Intent().putExtra("videoPath", in).putExtra("mode", "videoAudioSynthesis")).setup().get();
        screen.findViewById(R.id.cl_audio).performClick();
        Intent pickIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals(AudioListBaseActivity.class.getName(), pickIntent.getComponent().getClassName());
        AudioListBaseActivity list = Robolectric.buildActivity(AudioListBaseActivity.class, pickIntent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler);
        runUntil(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        rows.getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Hands the picker's result code and intent back to the screen as its activity result.
        shadowOf(screen).receiveResult(pickIntent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

        screen.findViewById(R.id.save).performClick();
        // The saved audio has the picked file's 22050 Hz mono layout, not the clip's 44100 Hz
        // stereo.
        assertEquals("audio,22050,1\n", run("ffprobe", "-v", "error", "-select_streams", "a", "-show_entries",
                "stream=codec_type,sample_rate,channels", "-of", "csv=p=0", savedVideo(screen)));
    }

    @Test
    public void audioListKeepsOnlyHandledFilesWithinTheDurationLimits() throws Exception {
        // With limits of 2000 and 60000 ms, short.mp3 is too short, long.mp3 too long and
        // text.txt, though 5000 ms long, is not an audio file name, so only kept.mp3 may be
        // listed.
        audioRows = new Object[][]{{"/a/short.mp3", 1000}, {"/a/kept.mp3", 5000}, {"/a/long.mp3", 90000}, {"/a/text.txt", 5000}};
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new AudioStore());
        AudioListBaseActivity list = Robolectric.buildActivity(AudioListBaseActivity.class,
                new Intent().putExtra("mintime", 2000).putExtra("maxtime", 60000)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler);
        runUntil(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void audioListClosesItsCursor() throws Exception {
        audioRows = new Object[][]{{"/a/kept.mp3", 5000}};
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new AudioStore());
        RecyclerView rows = Robolectric.buildActivity(AudioListBaseActivity.class).setup().get().findViewById(R.id.recycler);
        runUntil(() -> rows.getAdapter().getItemCount() > 0);
        // Once the list is filled, the picker must have closed the cursor it read.
        assertTrue(lastCursor.isClosed());
    }
}
