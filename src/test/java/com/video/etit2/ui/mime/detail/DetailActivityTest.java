/*
 * Walks from the main screen's second tab to the "my videos" DetailActivity and renames a recorded
 * clip through its InputDialog. Two files are made first, so one name is already in use. Typing
 * that name must keep the dialog open and leave the clip in place. A free name must close it,
 * rename the file with .mp4 kept, and update both the database record and the list row.
 */
package com.video.etit2.ui.mime.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialogx.dialogs.InputDialog;
import com.lekan.videoqnah.R;
import com.video.etit2.dao.DatabaseManager;
import com.video.etit2.entitys.VideoHistoryEntity;
import com.video.etit2.ui.TestUi;
import com.video.etit2.ui.mime.main.MainActivity;
import com.video.etit2.utils.VTBStringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void myVideosRenameKeepsTheOldExtensionAndAFailedRenameKeepsTheDialog() throws Exception {
        File clip = TestUi.clip(app, "clip.mp4");
        TestUi.clip(app, "taken.mp4");
        // Stores a history record for the clip, which the later query by type 0 reads back.
        assertTrue(VTBStringUtils.save(app, clip.getPath()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_two).performClick();
        TestUi.tapOnPage(main, 1, R.id.iv_tab6);
        // The tab tap only starts the detail screen, which is then built from that same intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        DetailActivity screen = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals("我的视频", ((TextView) screen.findViewById(R.id.tv_title_content)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.ry);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_name).performClick();

        // The second file's name must be refused: the dialog stays open and the clip keeps its
        // name.
        InputDialog dialog = TestUi.typeAndConfirm("taken");
        assertTrue(dialog.isShow());
        assertTrue(clip.exists());

        TestUi.typeAndConfirm("holiday");
        assertFalse(dialog.isShow());
        File renamed = new File(clip.getParent(), "holiday.mp4");
        assertTrue(renamed.exists() && !clip.exists());
        VideoHistoryEntity record = DatabaseManager.getInstance(app).getRecordDao().queryByType(0).get(0);
        assertEquals("holiday.mp4", record.getVideo_name());
        assertEquals(renamed.getPath(), record.getPath());
        assertEquals("holiday.mp4", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_name)).getText().toString());
    }
}
