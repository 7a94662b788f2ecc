/*
 * Shows canvas-style materials as a grid of square thumbnails with a selection frame, a download
 * icon or a progress spinner, and passes taps on to an OnItemActionListener. The cell size is
 * worked out once from the screen width. Each bind adds the material to pendingContents and starts
 * a Glide preview load, handing this adapter and the material to ThumbnailLoadListener.
 * onMaterialLoaded takes entries back out and posts one analytics event when the set empties.
 * Callers control the selection and the downloading set through setSelectedPosition,
 * markDownloading and unmarkDownloading.
 */
package com.huawei.hms.videoeditor.ui.mediaeditor.canvas;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.huawei.hms.videoeditor.sdk.hianalytics.imp.HianalyticsEvent10007;
import com.huawei.hms.videoeditor.sdk.materials.network.response.MaterialsCutContent;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.common.adapter.comment.BaseRecyclerAdapter;
import com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder;
import com.huawei.hms.videoeditor.ui.common.utils.DisplayUtil;
import com.huawei.hms.videoeditor.ui.common.utils.FileUtils2;
import com.huawei.hms.videoeditor.ui.listener.ViewClickListener;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CanvasStyleAdapter extends BaseRecyclerAdapter<MaterialsCutContent> {
    /**
     * -1 means no cell is selected. volatile makes a write from another thread visible to the next
     * bind.
     */
    private volatile int selectedPosition = -1;
    /**
     * Keyed by content id. While an id is present, taps on its cell do not ask for another
     * download.
     */
    private final Map<String, MaterialsCutContent> downloadingContents = new LinkedHashMap<>();
    /**
     * Materials whose preview is still loading, keyed by content id, so rebinding the same
     * material keeps one entry.
     */
    private final Map<String, MaterialsCutContent> pendingContents = new LinkedHashMap<>();
    int sourceType = 0;
    /**
     * Field initializers run after the superclass constructor, so context is already set here. For
     * example, a 1080 px screen with 72 dp equal to 216 px gives (1080 - 216) / 6 = 144 px, and
     * integer division drops any remainder.
     */
    private final int itemWidth = (DisplayUtil.getScreenWidth(context) - DisplayUtil.dp2Px(context, 72.0f)) / 6;
    private final int itemHeight = itemWidth;
    private OnItemActionListener itemListener;

    public interface OnItemActionListener {
        void onItemSelected(int position, int stickerSource);

        void onDownloadRequested(int position, int stickerSource);
    }

    public CanvasStyleAdapter(Context context, List<MaterialsCutContent> dataList,
                               int itemLayoutID) {
        super(context, dataList, itemLayoutID);
    }

    /**
     * A null material or an empty pending set only logs. Otherwise the id is removed, and the
     * event is posted with status 200 and the current time only when that removal leaves the set
     * empty. Ids that were never pending change nothing.
     */
    public void onMaterialLoaded(MaterialsCutContent materials) {
        if (materials == null || pendingContents.size() == 0) {
            SmartLog.e("CanvasStyleStyleAdapter", "input materials is null");
            return;
        }
        pendingContents.remove(materials.getContentId());
        if (pendingContents.size() == 0) {
            SmartLog.w("CanvasStyleStyleAdapter", "HianalyticsEvent10007 postEvent");
            HianalyticsEvent10007.postEvent(materials,
                    sourceType, System.currentTimeMillis(), true, 200);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setItemActionListener(OnItemActionListener listener) {
        this.itemListener = listener;
    }

    @Override
    protected void onBindViewHolder(final RViewHolder viewHolder, final MaterialsCutContent material,
                                    final int sourceType, final int position) {

        ConstraintLayout group = viewHolder.getView(R.id.item_content);
        View select = viewHolder.getView(R.id.item_select_view);
        ImageFilterView image = viewHolder.getView(R.id.item_image_view);
        ImageView download = viewHolder.getView(R.id.item_download_view);
        ProgressBar progress = viewHolder.getView(R.id.item_progress);

        // Every layer gets the same square size so the cells form an even grid.
        viewHolder.itemView.setLayoutParams(new ConstraintLayout.LayoutParams(itemWidth, itemHeight));
        group.setLayoutParams(new ConstraintLayout.LayoutParams(itemWidth, itemHeight));
        select.setLayoutParams(new ConstraintLayout.LayoutParams(itemWidth, itemHeight));
        image.setLayoutParams(new ConstraintLayout.LayoutParams(itemWidth, itemHeight));

        // Both branches set visibility, so a recycled holder never keeps another cell's selection
        // frame.
        if (selectedPosition == position) {
            select.setVisibility(View.VISIBLE);
        } else {
            select.setVisibility(View.INVISIBLE);
        }

        // Load Http Images; the material waits in pendingContents until its image has loaded
        pendingContents.put(material.getContentId(), material);
        // The placeholder shows until the preview arrives, and the image is center-cropped to fill
        // the square.
        Glide.with(context).load(material.getPreviewImageUrl())
                .placeholder(R.drawable.sticker_normal_bg)
                .apply(new RequestOptions()
                        .transform(new MultiTransformation<>(new com.bumptech.glide.load.resource.bitmap.CenterCrop())))
                .listener(new ThumbnailLoadListener(this, material)).into(image);

        // Show the download icon only for materials without a local file
        if (!FileUtils2.isEmpty(material.getLocalPath())) {
            // The progress bar is hidden in both branches, so a recycled holder does not keep a
            // spinner from an earlier download.
            download.setVisibility(View.GONE);
            progress.setVisibility(View.GONE);
        } else {
            download.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
        }
        // A tap on the cell carries this bind's position, sourceType and views.
        viewHolder.itemView.setOnClickListener(new ViewClickListener(view -> onItemClicked(material, position,
                sourceType, download, progress, view)));

        // download Listener
        download.setOnClickListener(new ViewClickListener(view -> onDownloadClicked(material, position, sourceType,
                download, progress, view)));
    }

    /**
     * Does nothing without a listener or while the id is marked as downloading. Otherwise it asks
     * for the download and swaps the icon for the spinner until the next bind resets them.
     */
    private void onDownloadClicked(MaterialsCutContent material, int position, int sourceType, ImageView download, ProgressBar progress, View view) {
        if (itemListener != null && !downloadingContents.containsKey(material.getContentId())) {
            itemListener.onDownloadRequested(position, sourceType);
            download.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A material that already has a local path is selected. One without a local path starts a
     * download in the same way as a tap on the download icon, unless it is already downloading.
     */
    private void onItemClicked(MaterialsCutContent material, int position, int sourceType, ImageView download, ProgressBar progress, View view) {
        if (itemListener != null) {
            if (!FileUtils2.isEmpty(material.getLocalPath())) {
                itemListener.onItemSelected(position, sourceType);
            } else if (!downloadingContents.containsKey(material.getContentId())) {
                itemListener.onDownloadRequested(position, sourceType);
                download.setVisibility(View.GONE);
                progress.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only stores the index. Cells show the change the next time they are bound.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /**
     * Until unmarkDownloading gets the same content id, taps on this material send no new download
     * requests.
     */
    public void markDownloading(MaterialsCutContent material) {
        downloadingContents.put(material.getContentId(), material);
    }

    public void unmarkDownloading(String contentId) {
        downloadingContents.remove(contentId);
    }
}
