package com.example.videoedit.videoeffect.composer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.videoedit.videoeffect.FillMode;
import com.example.videoedit.videoeffect.filter.MagicFilterType;
import com.example.videoedit.videoeffect.filter.MagicFilterUtils;
import com.example.videoedit.videoeffect.manager.MagicFilterManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class VideoComposerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static byte[] run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        byte[] out = p.getInputStream().readAllBytes();
        assertEquals(0, p.waitFor());
        return out;
    }

    /** The centre pixel of the first frame, as r, g, b. */
    static byte[] centrePixel(String video) throws Exception {
        return run("ffmpeg", "-nostdin", "-v", "error", "-i", video, "-frames:v", "1",
                "-vf", "crop=2:2,format=rgb24", "-f", "rawvideo", "-");
    }

    @Test
    public void theChosenFilterChangesThePixelsOfTheWrittenVideo() throws Exception {
        String in = new File(tmp.getRoot(), "in.mp4").getPath();
        String out = new File(tmp.getRoot(), "out.mp4").getPath();
        run("ffmpeg", "-nostdin", "-v", "error", "-f", "lavfi", "-i", "color=c=0x3060A0:s=64x48:d=1",
                "-pix_fmt", "yuv420p", in);
        MagicFilterManager.getInstance().setFilterType(MagicFilterType.INVERT);
        CountDownLatch done = new CountDownLatch(1);
        double[] progress = {0};

        new VideoComposer(in, out).fillMode(FillMode.PRESERVE_ASPECT_FIT).filter(MagicFilterUtils.createFilter())
                .mute(false).flipVertical(false).flipHorizontal(false)
                .listener(new VideoComposer.PlayerListener() {
                    public void onProgress(double p) {
                        progress[0] = p;
                    }

                    public void onError(Exception e) {
                        throw new AssertionError(e);
                    }

                    public void onComplete() {
                        done.countDown();
                    }
                }).start();

        assertTrue(done.await(60, TimeUnit.SECONDS));
        assertEquals("64,48", new String(run("ffprobe", "-v", "error", "-select_streams", "v", "-show_entries",
                "stream=width,height", "-of", "csv=p=0", out)).trim());
        assertTrue(progress[0] > 0.5);
        byte[] before = centrePixel(in);
        byte[] after = centrePixel(out);
        // Inverted: each channel becomes 255 minus itself, give or take the YUV round trip.
        for (int c = 0; c < 3; c++) {
            int expected = 255 - (before[c] & 0xFF);
            assertTrue("channel " + c, Math.abs((after[c] & 0xFF) - expected) < 12);
        }
    }
}
