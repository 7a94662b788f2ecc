/*
 * Bridges the runtime permission request and the video picker. Only a granted result opens an
 * EasyPhotos album limited to videos, skipping those under 3 seconds and capping picks at
 * maxCount. It passes itself to PickResultCallback so the action code and fragment context reach
 * the selection handler. A denied result does nothing.
 */
package com.video.etit2.ui.mime.main.fra;

import com.huantansheng.easyphotos.EasyPhotos;
import com.video.etit2.utils.GlideEngine;
import com.viterbi.common.utils.PermissionHelper;

class PermissionPickCallback implements PermissionHelper.PermissionCallback {
    final ThreeMainFragment fragment;
    /**
     * Upper bound on selectable videos; ThreeMainFragment passes 2 for VIDEO_MONTAGE and 1 for its
     * other actions.
     */
    final int maxCount;
    final int action;

    PermissionPickCallback(
            final ThreeMainFragment fragment,
            final int maxCount,
            final int action
    ) {
        this.fragment = fragment;
        this.maxCount = maxCount;
        this.action = action;
    }

    @Override
    public void onResult(boolean permission) {
        // Once permissions are granted, open the album picker
        if (permission) {
            EasyPhotos.createAlbum(fragment.mContext, false, true, new GlideEngine())
                    .onlyVideo()
                    .setVideoMinSecond(3)
                    .setCount(maxCount)
                    .start(new PickResultCallback(this));
        }
    }
}
