// Stand-in for the EasyPhotos album library (com.huantansheng.easyphotos), which no registry here
// serves: a request for the picker screen (ui.EasyPhotosActivity), set up by the calls its callers
// chain and sent by start.
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class EasyPhotos {
    private final Activity activity;
    private final ImageEngine engine;
    private boolean onlyVideo;
    private boolean withVideo;
    private int count = 1;
    private int videoMinSecond;
    private int videoMaxSecond;

    private EasyPhotos(Activity activity, ImageEngine engine) {
        this.activity = activity;
        this.engine = engine;
    }

    /**
     * Starts a request. The picker offers no camera entry and reads no picture dimensions, so
     * {@code isShowCamera} (false at every caller) and {@code useWidth} change nothing.
     */
    public static EasyPhotos createAlbum(Activity activity, boolean isShowCamera, boolean useWidth, ImageEngine engine) {
        return new EasyPhotos(activity, engine);
    }

    /** Lists videos only (without it the picker lists pictures). */
    public EasyPhotos onlyVideo() {
        onlyVideo = true;
        return this;
    }

    /** Lists videos beside the pictures. */
    public EasyPhotos setVideo(boolean withVideo) {
        this.withVideo = withVideo;
        return this;
    }

    /** The most items the user may tick. */
    public EasyPhotos setCount(int count) {
        this.count = count;
        return this;
    }

    /** Leaves out videos shorter than this many seconds. */
    public EasyPhotos setVideoMinSecond(int videoMinSecond) {
        this.videoMinSecond = videoMinSecond;
        return this;
    }

    /** Leaves out videos longer than this many seconds. */
    public EasyPhotos setVideoMaxSecond(int videoMaxSecond) {
        this.videoMaxSecond = videoMaxSecond;
        return this;
    }

    /** Opens the picker; the callback gets the ticked items, or onCancel on back. */
    public void start(SelectCallback callback) {
        EasyPhotosActivity.open(activity, engine, callback, onlyVideo || withVideo, !onlyVideo,
                count, videoMinSecond, videoMaxSecond);
    }
}
