/*
 * Drives the canvas style adapter under Robolectric through a full bind-and-click cycle. Two
 * materials are bound into holders made against a real RecyclerView parent: one has a local path
 * and one has none. Clicks are then fed in, and the listener's callbacks are collected as strings.
 * The assertions check that the selected row shows its mark, that only the material without a
 * local path shows a download control, and that the listener hears one select and one download.
 */
package com.huawei.hms.videoeditor.ui.mediaeditor.canvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.sdk.materials.network.response.MaterialsCutContent;
import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CanvasStyleAdapterTest {
    /**
     * The preview URL points under a folder path that does not exist. A null localPath marks the
     * material as not yet downloaded, as the download control's visibility below shows.
     */
    private static MaterialsCutContent material(String id, String localPath) {
        MaterialsCutContent material = new MaterialsCutContent();
        material.setContentId(id);
        material.setPreviewImageUrl("file:///nowhere/" + id + ".png");
        material.setLocalPath(localPath);
        return material;
    }

    @Test
    public void bindsItemsAndReportsSelectionAndDownloads() {
        Application app = RuntimeEnvironment.getApplication();
        // Kept in a variable because markDownloading later takes this same object.
        MaterialsCutContent remote = material("remote", null);
        CanvasStyleAdapter adapter = new CanvasStyleAdapter(app,
                Arrays.asList(material("local", "/data/local.png"), remote), R.layout.hms_canvas_style_item);
        List<String> events = new ArrayList<>();
        adapter.setItemActionListener(new CanvasStyleAdapter.OnItemActionListener() {
            @Override
            public void onItemSelected(int position, int stickerSource) {
                events.add("select " + position);
            }

            @Override
            public void onDownloadRequested(int position, int stickerSource) {
                events.add("download " + position);
            }
        });
        // Position 0, the local material, is marked selected before binding, so the first holder
        // is bound in its selected state.
        adapter.setSelectedPosition(0);
        RecyclerView parent = new RecyclerView(app);
        // RecyclerView needs a layout manager to generate layout params when the item layout is
        // inflated into it.
        parent.setLayoutManager(new LinearLayoutManager(app));
        RViewHolder local = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(local, 0);
        RViewHolder other = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(other, 1);

        // The two marks hide differently: an unselected row's selection view is INVISIBLE, while a
        // row with nothing to download has its download view GONE.
        assertEquals(View.VISIBLE, local.getView(R.id.item_select_view).getVisibility());
        assertEquals(View.INVISIBLE, other.getView(R.id.item_select_view).getVisibility());
        assertEquals(View.GONE, local.getView(R.id.item_download_view).getVisibility());
        assertEquals(View.VISIBLE, other.getView(R.id.item_download_view).getVisibility());
        assertNotNull(((ImageView) other.getView(R.id.item_image_view)).getDrawable()); // placeholder

        // The row click gives "select 0", and the download tap gives "download 1" and shows that
        // row's progress view.
        local.itemView.performClick();
        other.getView(R.id.item_download_view).performClick();
        assertEquals(View.VISIBLE, other.getView(R.id.item_progress).getVisibility());
        // Once the remote material is marked downloading, a click on its row adds no event, so the
        // list still holds only the two earlier entries.
        adapter.markDownloading(remote);
        other.itemView.performClick();
        assertEquals(Arrays.asList("select 0", "download 1"), events);
    }
}
