package com.video.etit2.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

/** Media made at test time, in a folder the app's FileProvider covers. */
public final class TestMedia {
    private TestMedia() {
    }

    /** A one-second 160x120 clip in the app's external Movies folder. */
    public static File clip(Context context, String name) throws Exception {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), name);
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=s=160x120:d=1",
                "-pix_fmt", "yuv420p", file.getPath()).inheritIO().start().waitFor());
        forgetSharedFolders();
        return file;
    }

    /**
     * FileProvider keeps the folders it resolved in a static map, while each Robolectric test gets
     * new ones: forget them, so that this test's folders are read.
     */
    private static void forgetSharedFolders() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
