/*
 * Tests the home tab, OneMainFragment: the history grid of type-0 records and the four actions
 * offered for a record, the search box and one tool tile. Records are written with
 * VTBStringUtils.save, and the grid is refreshed by pausing and resuming the activity. A record's
 * actions are picked through TestUi.tapMenu after tapping the first cell. Results are read back
 * from started intents, toasts, the record DAO and the public Movies folder.
 */
package com.video.etit2.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lekan.videoqnah.R;
import com.video.etit2.dao.DatabaseManager;
import com.video.etit2.entitys.VideoHistoryEntity;
import com.video.etit2.ui.TestUi;
import com.video.etit2.ui.mime.detail.DetailActivity;
import com.video.etit2.ui.mime.main.MainActivity;
import com.video.etit2.ui.mime.play.VideoPlayActivity;
import com.video.etit2.ui.mime.speed.SpeedActivity;
import com.video.etit2.utils.VTBStringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.List;

/** The home tab: its history grid and what a record offers, its search box and a tool tile. */
@RunWith(RobolectricTestRunner.class)
public class OneMainFragmentTest {
    /**
     * Application object used to create the test clips and to open the database through
     * DatabaseManager.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void historyListsToolRecordsAndOffersPlayExportShareDelete() throws Exception {
        // The controller is kept so that the activity can later be paused and resumed to reload
        // the history.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View home = main.getSupportFragmentManager().findFragmentByTag("f0").requireView();
        // With no records saved yet, the empty-state view must be visible.
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_error).getVisibility());

        File first = TestUi.clip(app, "first.mp4");
        File second = TestUi.clip(app, "second.mp4");
        // Three saves produce only two cells in the grid. The third save, of first.mp4 with the
        // extra argument 1, is not counted in the type-0 list the grid shows.
        assertTrue(VTBStringUtils.save(app, first.getPath()) && VTBStringUtils.save(app, second.getPath())
                && VTBStringUtils.save(app, first.getPath(), 1));
        // Saving alone does not update the visible grid; the test expects the reload to come from
        // resume.
        controller.pause().resume();
        TestUi.idle(100);
        RecyclerView grid = home.findViewById(R.id.ry_history);
        assertEquals(View.GONE, home.findViewById(R.id.tv_error).getVisibility());
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // queryByType(0).get(0) is the record in the grid's first cell, which the play check shows
        // to be second.mp4, the last one saved.
        VideoHistoryEntity newest = DatabaseManager.getInstance(app).getRecordDao().queryByType(0).get(0);

        // Menu entries 0 to 3 are, in order, play, export, share and delete, each applied to the
        // cell at position 0.
        tapRecordThen(main, grid, 0);
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(second.getPath(), play.getStringExtra("videoPath"));
        assertEquals(newest.getId(), play.getIntExtra("entityId", -1));

        tapRecordThen(main, grid, 1);
        // Export is expected to copy the clip into the public Movies folder under its own name.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "second.mp4").isFile());
        assertEquals("已导出为系统相册", TestUi.toast());

        tapRecordThen(main, grid, 2);
        // The started intent wraps the actual send intent in EXTRA_INTENT, which is how a chooser
        // intent carries it.
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The stream's authority must be the app's FileProvider authority, so the shared file is
        // passed as a content URI.
        assertEquals("com.lekan.videoqnah.fileprovider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        // Deleting the newest record leaves only first.mp4 in the type-0 list and in the grid, but
        // the clip file itself must stay on disk.
        tapRecordThen(main, grid, 3);
        List<VideoHistoryEntity> left = DatabaseManager.getInstance(app).getRecordDao().queryByType(0);
        assertEquals(1, left.size());
        assertEquals("first.mp4", left.get(0).getVideo_name());
        assertEquals(1, grid.getAdapter().getItemCount());
        assertTrue(second.isFile());
    }

    @Test
    public void searchOpensMyVideosAndAToolTilePicksAVideoForItsScreen() throws Exception {
        TestUi.grantToolPermissions(app);
        // The clip is the only video in the public Movies folder, so it is the item at index 0
        // that the picker offers.
        File clip = TestUi.clip(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "long.mp4"), 4);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.ll_search).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The search box opens DetailActivity with type 0.
        assertEquals(0, detail.getIntExtra("type", -1));

        main.findViewById(R.id.tab14).performClick();
        // Picking the first listed video is expected to start SpeedActivity with that video's
        // absolute path.
        TestUi.pick(main, 0);
        Intent tool = shadowOf(main).getNextStartedActivity();
        assertEquals(SpeedActivity.class.getName(), tool.getComponent().getClassName());
        assertEquals(clip.getAbsolutePath(), tool.getStringExtra("videoPath"));
    }

    /**
     * The first cell is tapped every time, so after the delete step the same position would show a
     * different record.
     */
    private static void tapRecordThen(MainActivity main, RecyclerView grid, int menuEntry) {
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestUi.tapMenu(main, menuEntry);
    }
}
