/*
 * Checks the video player screen end to end under Robolectric. A generated clip is saved as a
 * history record, and the player is opened on it. The full-screen button must set the window's
 * FLAG_FULLSCREEN and then clear it again. The toolbar's right image must rename both the file on
 * disk and the stored record's path.
 */
package com.video.etit2.ui.mime.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.WindowManager;

import com.lekan.videoqnah.R;
import com.video.etit2.dao.DatabaseManager;
import com.video.etit2.entitys.VideoHistoryEntity;
import com.video.etit2.ui.TestUi;
import com.video.etit2.utils.VTBStringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void playerTogglesFullScreenAndRenamesTheRecordFromItsToolbar() throws Exception {
        File clip = TestUi.clip(app, "clip.mp4");
        assertTrue(VTBStringUtils.save(app, clip.getPath()));
        // The save call without a type files the record under type 0, so the first row of that
        // type is the clip saved above.
        VideoHistoryEntity record = DatabaseManager.getInstance(app).getRecordDao().queryByType(0).get(0);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        VideoPlayActivity.startActivity(from, record.getPath(), record.getId());
        // startActivity only fires an intent from the plain host activity; the player is then
        // built from that captured intent so it receives the path and id extras.
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();

        player.findViewById(R.id.exo_fullscreen_button).performClick();
        assertTrue((player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        player.findViewById(R.id.exo_fullscreen_button).performClick();
        assertEquals(0, player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

        player.findViewById(R.id.iv_title_right).performClick();
        TestUi.typeAndConfirm("trip.mp4");
        File renamed = new File(clip.getParent(), "trip.mp4");
        assertTrue(renamed.isFile());
        // The record is read again by id, so the rename must have changed the stored path as well
        // as the file.
        assertEquals(renamed.getPath(), DatabaseManager.getInstance(app).getRecordDao().getById(record.getId()).getPath());
    }
}
