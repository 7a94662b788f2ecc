/*
 * Stand-in for the video-editor UI kit's canvas thumbnail listener, which no registry here
 * serves: tells the adapter when a material's preview image has loaded.
 */
package com.huawei.hms.videoeditor.ui.mediaeditor.canvas;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.huawei.hms.videoeditor.sdk.materials.network.response.MaterialsCutContent;

public class ThumbnailLoadListener implements RequestListener<Drawable> {
    private final CanvasStyleAdapter adapter;
    private final MaterialsCutContent material;

    public ThumbnailLoadListener(CanvasStyleAdapter adapter, MaterialsCutContent material) {
        this.adapter = adapter;
        this.material = material;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
        adapter.onMaterialLoaded(material);
        return false;
    }
}
