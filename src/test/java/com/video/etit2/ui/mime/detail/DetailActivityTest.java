package com.video.etit2.ui.mime.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.lekan.videoqnah.R;
import com.video.etit2.ui.TestMedia;
import com.video.etit2.dao.DatabaseManager;
import com.video.etit2.entitys.VideoHistoryEntity;
import com.video.etit2.utils.VTBStringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void renameKeepsTheOldExtensionAndAFailedRenameKeepsTheDialog() throws Exception {
        File clip = TestMedia.clip(app, "clip.mp4");
        File taken = TestMedia.clip(app, "taken.mp4");
        assertTrue(VTBStringUtils.save(app, clip.getPath()));
        DetailActivity screen = Robolectric.buildActivity(DetailActivity.class,
                new Intent(app, DetailActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.ry);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<BaseDialog> shown = BaseDialog.getRunningDialogList();
        InputDialog dialog = (InputDialog) shown.get(shown.size() - 1);

        dialog.getDialogImpl().txtInput.setText("taken");
        dialog.getDialogImpl().btnSelectPositive.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShow());
        assertTrue(clip.exists());

        dialog.getDialogImpl().txtInput.setText("holiday");
        dialog.getDialogImpl().btnSelectPositive.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        File renamed = new File(clip.getParent(), "holiday.mp4");
        assertTrue(renamed.exists() && !clip.exists());
        assertFalse(dialog.isShow());
        VideoHistoryEntity record = DatabaseManager.getInstance(app).getRecordDao().queryByType(0).get(0);
        assertEquals("holiday.mp4", record.getVideo_name());
        assertEquals(renamed.getPath(), record.getPath());
        assertEquals("holiday.mp4", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_name)).getText().toString());
    }
}
