package com.viterbi.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.viterbi.common.base.VTBApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@Config(application = VTBApplication.class, sdk = 35)
public class CacheDirUtilsTest {

    @Test
    public void folderIsMadeUnderTheAppsStorage() {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(CacheDirUtils.getDirPath(app, "videoEd" + File.separator + "upend"));
        assertTrue(dir.isDirectory());
        assertEquals(new File(app.getExternalFilesDir(null), "videoEd/upend"), dir);
    }

    @Test
    public void aResultInTheFolderIsSharedThroughTheFileProvider() throws IOException {
        Activity activity = Robolectric.setupActivity(Activity.class);
        File video = new File(CacheDirUtils.getDirPath(activity, "videoEd/tran"), "out.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(1);
        }
        ShareUtils.shareFile(activity, "com.lekan.videoqnah.fileprovider", video.getAbsolutePath());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.lekan.videoqnah.fileprovider/external_files/videoEd/tran/out.mp4", uri.toString());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
