/*
 * Runs each media tool screen under Robolectric on clips that a real ffmpeg, found on the PATH,
 * writes into a temporary folder, and checks the written files with ffprobe. A test opens a screen
 * with the clip in the "videoPath" extra and clicks through its controls. It then drains the main
 * looper until the screen finishes or a toast appears, because the saves complete asynchronously.
 * Results are read back from the record DAO, type 0, and from ffprobe's CSV output. Failure paths
 * feed an empty file and check the toast, the screen staying open, or the absence of a record.
 */
package com.video.etit2.ui.mime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lekan.videoqnah.R;
import com.video.etit2.dao.DatabaseManager;
import com.video.etit2.entitys.VideoHistoryEntity;
import com.video.etit2.ui.mime.denoise.DenoiseActivity;
import com.video.etit2.ui.mime.extract.AudioExtractActivity;
import com.video.etit2.ui.mime.pass.CompressVideoActivity;
import com.video.etit2.ui.mime.transcod.TranscodActivity;
import com.video.etit2.ui.mime.transcod.VideoToGifActivity;
import com.video.etit2.ui.mime.transcod.VideoToPictureActivity;
import com.xw.repo.BubbleSeekBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Transcode, denoise, compress, GIF, pictures and audio extraction, each from its screen. */
@RunWith(RobolectricTestRunner.class)
public class ConvertToolsTest {
    /**
     * A fresh folder per test holds the generated clips and the empty files used as bad input;
     * JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Stderr is merged into stdout, so a failing command's messages become the assertion message.
     * Reading all output before waitFor stops a chatty process from stalling on a full pipe.
     */
    private String run(String... argv) throws Exception {
        Process process = new ProcessBuilder(argv).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        assertEquals(out, 0, process.waitFor());
        return out;
    }

    /** A 2 s 160x120 clip, with a tone when audio. */
    private String clip(boolean audio) throws Exception {
        String path = new File(tmp.getRoot(), audio ? "in.mp4" : "mute.mp4").getPath();
        // The lavfi graph names two outputs, [out0] the test pattern at 10 fps and [out1] a sine
        // tone, both 2 s long, which gives 20 video frames. -an drops the tone for the mute clip,
        // and -shortest keeps both streams for the other.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:duration=2[out0];sine=duration=2[out1]",
                audio ? "-shortest" : "-an", "-pix_fmt", "yuv420p", path);
        return path;
    }

    private String probe(String path, String entries) throws Exception {
        // -count_frames makes nb_read_frames available, and csv=p=0 prints only the values,
        // comma-separated, such as h264,160,120.
        return run("ffprobe", "-v", "error", "-count_frames", "-show_entries", entries, "-of", "csv=p=0", path);
    }

    private <T extends Activity> T open(Class<T> type, String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("videoPath", path);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The compress screen on a file that Android's retriever reads as 160x120 at 200 kbit/s. */
    private CompressVideoActivity openCompress(String in) {
        // Robolectric's retriever returns nothing for a path without registered metadata. Width,
        // height and bitrate are set here, before the screen reads them during setup.
        ShadowMediaMetadataRetriever.addMetadata(in, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "160");
        ShadowMediaMetadataRetriever.addMetadata(in, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "120");
        ShadowMediaMetadataRetriever.addMetadata(in, MediaMetadataRetriever.METADATA_KEY_BITRATE, "200000");
        return open(CompressVideoActivity.class, in);
    }

    /** Idles the main looper until done, for at most 30 s. */
    private void await(BooleanSupplier done) throws InterruptedException {
        // 600 rounds of a looper drain plus a 50 ms sleep come to about 30 s. The sleep gives
        // background work time to post its results to the main thread.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private List<VideoHistoryEntity> records() {
        // Each save under test is expected to add one history row of type 0, so callers compare
        // the size of this list.
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getRecordDao().queryByType(0);
    }

    /** Clicks save and waits for the screen to close; returns the one recorded file. */
    private String saveAndClose(Activity activity) throws InterruptedException {
        activity.findViewById(R.id.save).performClick();
        await(activity::isFinishing);
        // Exactly one row shows that the save recorded once; that row's path is what callers
        // compare or probe.
        assertEquals(1, records().size());
        return records().get(0).getPath();
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        // The instanceof test sits in the loop condition, so a leaf view ends the loop at once and
        // falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void transcodeRefusesTheSourceFormatAndRemuxesIntoTheChosenOne() throws Exception {
        TranscodActivity activity = open(TranscodActivity.class, clip(true));
        activity.findViewById(R.id.save).performClick();
        // The first save is refused while the target still equals the source format: it shows this
        // toast and records nothing.
        assertEquals("源格式不能与目标格式一致", ShadowToast.getTextOfLatestToast());
        assertTrue(records().isEmpty());

        activity.findViewById(R.id.cl_formte).performClick();
        // One second of looper time lets the format menu finish showing before its list is
        // searched in the window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ListView menu = findList(activity.getWindow().getDecorView());
        // the menu takes an item click only after a touch on it
        menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Position 3 is the .mkv entry, as the next assertion checks.
        menu.performItemClick(null, 3, 3);
        assertEquals(".mkv", text(activity, R.id.tv_formte));
        // the folder picked in the path selector takes the output
        File mine = new File(text(activity, R.id.tv_outpath), "mine");
        // Created inside the current output folder, where the selector opens, so it is the entry
        // at index 0.
        mine.mkdirs();
        activity.findViewById(R.id.cl_outpath).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The selector's view is read by child index: child 2 is the folder list, and the first
        // child of child 3 confirms the choice.
        ViewGroup selector = (ViewGroup) activity.getSupportFragmentManager().findFragmentByTag("PathSelector").requireView();
        ((ListView) selector.getChildAt(2)).performItemClick(null, 0, 0);
        ((ViewGroup) selector.getChildAt(3)).getChildAt(0).performClick();
        activity.findViewById(R.id.save).performClick();
        // ffmpeg runs off the main thread, so the screen is still there while it works
        assertFalse(activity.isFinishing());
        await(activity::isFinishing);
        // The output must lie in the chosen folder and carry .mkv, and ffprobe's format name must
        // contain matroska, so the container really changed.
        String out = records().get(0).getPath();
        assertEquals(mine.getPath(), new File(out).getParent());
        assertTrue(out.endsWith(".mkv"));
        assertTrue(probe(out, "format=format_name").contains("matroska"));
    }

    @Test
    public void denoiseRunsOnOpenAndSavesItsOutput() throws Exception {
        DenoiseActivity activity = open(DenoiseActivity.class, clip(true));
        // Denoise starts on open and shows its output path when done; the test waits for that text
        // before reading it.
        await(() -> !text(activity, R.id.tv_outpath).isEmpty());
        assertEquals(".mp4", text(activity, R.id.tv_formte));
        assertEquals(text(activity, R.id.tv_outpath), saveAndClose(activity));
        // startsWith checks only the first stream line, the h264 video at the source's 160x120;
        // the audio stream's line follows it.
        assertTrue(probe(text(activity, R.id.tv_outpath), "stream=codec_name,width,height").startsWith("h264,160,120"));
    }

    @Test
    public void failedDenoiseLeavesNoFolderAndSaveRefuses() throws Exception {
        // An empty file makes the run fail. The screen still fills in an output path, but nothing
        // exists there, and save neither closes the screen nor records a row.
        File bad = tmp.newFile("bad.mp4");
        DenoiseActivity activity = open(DenoiseActivity.class, bad.getPath());
        await(() -> !text(activity, R.id.tv_outpath).isEmpty());
        assertFalse(new File(text(activity, R.id.tv_outpath)).exists());
        activity.findViewById(R.id.save).performClick();
        assertFalse(activity.isFinishing());
        assertTrue(records().isEmpty());
    }

    @Test
    public void denoisePlayTappedBeforeThePreviewExistsDoesNothing() throws Exception {
        DenoiseActivity activity = open(DenoiseActivity.class, clip(true));
        // Play is tapped before the output path appears. The test passes as long as nothing throws
        // and the run still completes.
        activity.findViewById(R.id.iv_play).performClick();
        await(() -> !text(activity, R.id.tv_outpath).isEmpty());
    }

    @Test
    public void denoiseLeftWhileRunningMakesNoPreview() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DenoiseActivity.class).putExtra("videoPath", clip(true));
        // The screen is created and destroyed without resuming. The run started on create still
        // completes, and mVideoPlayer must stay null.
        DenoiseActivity activity = Robolectric.buildActivity(DenoiseActivity.class, intent).create().destroy().get();
        await(() -> !text(activity, R.id.tv_outpath).isEmpty());
        assertNull(ReflectionHelpers.getField(activity, "mVideoPlayer"));
    }

    @Test
    public void denoiseSavesIntoTheChosenFolder() throws Exception {
        DenoiseActivity activity = open(DenoiseActivity.class, clip(true));
        await(() -> !text(activity, R.id.tv_outpath).isEmpty());
        File out = new File(text(activity, R.id.tv_outpath));
        File mine = new File(out.getParentFile(), "mine");
        // mkdir must create the folder afresh, so the selector lists exactly this one folder.
        assertTrue(mine.mkdir());
        activity.findViewById(R.id.cl_outpath).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the selector opens in the output folder: tap its one folder, then 选择
        ViewGroup selector = (ViewGroup) activity.getSupportFragmentManager().findFragmentByTag("PathSelector").requireView();
        ((ListView) selector.getChildAt(2)).performItemClick(null, 0, 0);
        ((ViewGroup) selector.getChildAt(3)).getChildAt(0).performClick();
        // The saved file keeps its name and lands in mine.
        assertEquals(new File(mine, out.getName()).getPath(), saveAndClose(activity));
    }

    @Test
    public void compressShowsSizeAndResolutionAndReEncodes() throws Exception {
        CompressVideoActivity activity = openCompress(clip(true));
        assertEquals("视频压缩", activity.getTopicTitle().getText().toString());
        // "160 * 120" comes from the registered metadata rather than from the file itself.
        assertEquals("160 * 120", text(activity, R.id.tv_ratio));
        assertTrue(text(activity, R.id.tv_size).endsWith("KB"));
        String out = saveAndClose(activity);
        assertTrue(probe(out, "stream=codec_name,width,height").startsWith("h264,160,120"));
    }

    @Test
    public void compressTakesTheCustomResolutionAndFrameRate() throws Exception {
        CompressVideoActivity activity = openCompress(clip(true));
        // radio04, radio06 and radio10 together must yield 640x480 at 30/1, per the probe below,
        // which scales up the 160x120 source.
        activity.findViewById(R.id.radio04).performClick();
        activity.findViewById(R.id.radio06).performClick();
        activity.findViewById(R.id.radio10).performClick();
        assertTrue(probe(saveAndClose(activity), "stream=codec_name,width,height,r_frame_rate").startsWith("h264,640,480,30/1"));
    }

    @Test
    public void failedCompressionIsReported() throws Exception {
        // An empty file with registered metadata still opens the screen. Encoding then fails, and
        // the screen stays open with the failure toast.
        CompressVideoActivity activity = openCompress(tmp.newFile("bad.mp4").getPath());
        activity.findViewById(R.id.save).performClick();
        await(() -> "压缩失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void gifTakesTheChosenSizeAndLength() throws Exception {
        VideoToGifActivity activity = open(VideoToGifActivity.class, clip(true));
        BubbleSeekBar size = activity.findViewById(R.id.seekbar);
        size.setProgress(80);
        // dragged to the right end, the longer side is back at the 300 px the screen starts at
        size.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, size.getWidth(), 1, 0));
        size.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, size.getWidth(), 1, 0));
        ((BubbleSeekBar) activity.findViewById(R.id.seekbar2)).setProgress(1);
        String out = saveAndClose(activity);
        assertTrue(out.endsWith(".gif"));
        // 1 s at 5 frames a second, 160x120 scaled to 80x60 and back up to 300x225
        assertEquals("gif,300,225,6", probe(out, "stream=codec_name,width,height,nb_read_frames"));
    }

    @Test
    public void picturesCoverTheWholeVideoWhenTheRangeIsUntouched() throws Exception {
        VideoToPictureActivity activity = open(VideoToPictureActivity.class, clip(true));
        activity.findViewById(R.id.save).performClick();
        // The success toast carries the folder after a full-width colon; limit 2 keeps any later
        // colons in the path.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("图片路径"));
        String dir = ShadowToast.getTextOfLatestToast().split("：", 2)[1];
        // 2 s at 20 frames a second
        assertEquals(40, new File(dir).list().length);
        // Frames are numbered from 001.jpg and keep the source's 160x120.
        assertEquals("160,120", probe(dir + "/001.jpg", "stream=width,height"));
    }

    @Test
    public void picturesOfAVideoWithoutPicturesReportAFailure() throws Exception {
        String sound = new File(tmp.getRoot(), "sound.mp4").getPath();
        // A sine-only file has no video stream, so there is nothing to turn into pictures and the
        // screen must report failure.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=duration=2", sound);
        VideoToPictureActivity activity = open(VideoToPictureActivity.class, sound);
        activity.findViewById(R.id.save).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("处理失败，请更换视频", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void audioExtractShowsTheWavAndSavesItAfterConfirm() throws Exception {
        AudioExtractActivity activity = open(AudioExtractActivity.class, clip(true));
        // the waveform gets one tick a second once the WAV is read
        await(() -> ((ViewGroup) activity.findViewById(R.id.ll_time_counter1)).getChildCount() == 2);
        // The duration text ends in 02 for the 2 s clip.
        assertTrue(text(activity, R.id.tv_duration).endsWith("02"));
        activity.findViewById(R.id.save).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Draining the looper after OK lets the screen finish. The saved WAV is expected to be
        // 16-bit PCM, 16 kHz, mono.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        String out = records().get(0).getPath();
        assertEquals("pcm_s16le,16000,1", probe(out, "stream=codec_name,sample_rate,channels"));
    }

    @Test
    public void failedAudioExtractionAsksToRetry() throws Exception {
        // The mute clip has no audio stream, so extraction fails on open and the retry toast
        // appears.
        open(AudioExtractActivity.class, clip(false));
        await(() -> "音频提取失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
    }
}
