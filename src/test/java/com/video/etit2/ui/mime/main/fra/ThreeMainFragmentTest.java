/*
 * Tests the montage tile on page 1 of the main pager, which opens the video picker. Choosing one
 * video must only show a toast and start nothing. Choosing two must open VideoMontageActivity. Two
 * clips are placed in the public Movies folder first, so that the picker has at least two entries.
 */
package com.video.etit2.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.lekan.videoqnah.R;
import com.video.etit2.ui.TestUi;
import com.video.etit2.ui.mime.filter.VideoMontageActivity;
import com.video.etit2.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ThreeMainFragmentTest {
    /**
     * Application object passed to TestUi to grant the permissions the tool tiles need.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void montageTileTakesExactlyTwoVideos() throws Exception {
        // Permissions are granted before the activity is built, so the tile can open the picker
        // without a permission prompt.
        TestUi.grantToolPermissions(app);
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        TestUi.clip(new File(movies, "a.mp4"), 3);
        TestUi.clip(new File(movies, "b.mp4"), 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // rb_two switches the pager to page 1, the page that holds the iv_tab3 tile.
        main.findViewById(R.id.rb_two).performClick();

        TestUi.tapOnPage(main, 1, R.id.iv_tab3);
        // One video is one too few: the test expects a toast and no started activity.
        TestUi.pick(main, 0);
        assertEquals("请选择两个视频", TestUi.toast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // The tile is tapped again because the first pick ended without opening anything.
        TestUi.tapOnPage(main, 1, R.id.iv_tab3);
        TestUi.pick(main, 0, 1);
        Intent montage = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoMontageActivity.class.getName(), montage.getComponent().getClassName());
    }
}
