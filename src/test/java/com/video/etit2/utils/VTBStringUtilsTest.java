/*
 * Tests VTBStringUtils under Robolectric. save must store a video file as a history record of a
 * type and refuse missing or empty files, and getFFmpegCmd must fill a command template into an
 * argument array. Clips come from ffmpeg's testsrc at 160x120, 10 frames per second for 2 seconds,
 * which is why the stored duration reads 00:02.
 */
package com.video.etit2.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.video.etit2.dao.DatabaseManager;
import com.video.etit2.dao.RecordDao;
import com.video.etit2.entitys.VideoHistoryEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class VTBStringUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    private String run(String... argv) throws Exception {
        // Merging stderr into the output makes ffmpeg's message the assertion text when it exits
        // non-zero.
        Process process = new ProcessBuilder(argv).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        assertEquals(out, 0, process.waitFor());
        return out;
    }

    private String clip(String name) throws Exception {
        String path = new File(tmp.getRoot(), name).getPath();
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:duration=2",
                "-pix_fmt", "yuv420p", path);
        return path;
    }

    @Test
    public void savedRecordIsListedUnderItsTypeAndFollowsRenameAndDelete() throws Exception {
        assertTrue(VTBStringUtils.save(context, clip("my clip.mp4")));
        RecordDao dao = DatabaseManager.getInstance(context).getRecordDao();
        // The two-argument save files the record under type 0, and type 1 stays empty.
        List<VideoHistoryEntity> tools = dao.queryByType(0);
        assertEquals(1, tools.size());
        assertTrue(dao.queryByType(1).isEmpty());
        VideoHistoryEntity entity = tools.get(0);
        // The stored name is the bare file name, space kept, without its folder.
        assertEquals("my clip.mp4", entity.getVideo_name());
        assertEquals("00:02", entity.getDuration());

        entity.setVideo_name("renamed.mp4");
        dao.update(entity);
        assertEquals("renamed.mp4", dao.queryByType(0).get(0).getVideo_name());
        dao.delete(entity);
        assertTrue(dao.queryByType(0).isEmpty());
    }

    @Test
    public void saveRefusesMissingAndEmptyFiles() throws Exception {
        // A path that does not exist, saved as type 1, and a zero-length file, saved with the
        // default type, both give false.
        assertFalse(VTBStringUtils.save(context, new File(tmp.getRoot(), "none.mp4").getPath(), 1));
        assertFalse(VTBStringUtils.save(context, tmp.newFile("empty.mp4").getPath()));
        // Neither refusal may leave a row of either type; this relies on each test starting with
        // an empty database.
        assertTrue(DatabaseManager.getInstance(context).getRecordDao().queryByType(0).isEmpty());
        assertTrue(DatabaseManager.getInstance(context).getRecordDao().queryByType(1).isEmpty());
    }

    @Test
    public void ffmpegCmdKeepsEachPathOneArgumentAndNumbersInFixedLocale() {
        Locale before = Locale.getDefault();
        // German formatting writes 1.5 as 1,500000, so the expected 1.500000 shows that %f is
        // formatted in a fixed locale, while the paths with spaces stay single elements.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertArrayEquals(new String[]{"ffmpeg", "-i", "/a b/in.mp4", "-vf", "setpts=PTS/1.500000", "-s", "320x240", "/a b/out 1.mp4"},
                    VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -vf setpts=PTS/%f -s %dx%d %s", "/a b/in.mp4", 1.5f, 320, 240, "/a b/out 1.mp4"));
        } finally {
            // Restores the default so later tests in the same JVM do not run in German.
            Locale.setDefault(before);
        }
    }
}
