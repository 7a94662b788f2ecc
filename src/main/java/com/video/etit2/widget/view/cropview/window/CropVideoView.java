/*
 * Centres a TextureView showing the player's video in the view, with a RemoveWaterView on top as
 * the crop box. setVideoSize stores the upright size and requests a layout. onLayout fits the
 * picture and, when its on-screen area changes, passes that area to the box as bounds. getCropRect
 * maps the box back to video pixels through the same area.
 */
package com.video.etit2.widget.view.cropview.window;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;
import com.video.etit2.widget.view.RemoveWaterView;

/**
 * The player's picture fitted into the view, with a crop box over it that is free or keeps a
 * fixed width:height ratio.
 */
public class CropVideoView extends FrameLayout {
    private final TextureView textureView;
    private final RemoveWaterView cropBox;
    private final RectF videoArea = new RectF();
    private int videoWidth;
    private int videoHeight;
    private boolean fixedAspectRatio;
    private int aspectX = 1;
    private int aspectY = 1;

    public CropVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        textureView = new TextureView(context);
        addView(textureView);
        cropBox = new RemoveWaterView(context, null);
        addView(cropBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayer(Player player) {
        player.setVideoTextureView(textureView);
    }

    /**
     * The video's size in pixels and its rotation in degrees; the picture is shown upright.
     */
    public void setVideoSize(int width, int height, int rotation) {
        // A rotation of 90 or 270 swaps the sides, e.g. a 1920x1080 video rotated 90 is treated as
        // 1080x1920.
        boolean sideways = rotation % 180 != 0;
        videoWidth = sideways ? height : width;
        videoHeight = sideways ? width : height;
        requestLayout();
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        // The box ratio is aspectX/aspectY when fixed and 0 (free) otherwise; setRatio also
        // recentres the box.
        cropBox.setRatio(fixed ? aspectX / (float) aspectY : 0);
    }

    public void setAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        if (fixedAspectRatio) {
            cropBox.setRatio(x / (float) y);
        }
    }

    /**
     * The crop box in the (upright) video's pixels: left and top give its offset, right and
     * bottom hold its width and height, as the crop command reads them.
     */
    public Rect getCropRect() {
        RectF box = cropBox.getRect();
        // One factor serves both axes because the picture keeps the video's proportions; e.g. a
        // 1080-wide video shown 540px wide gives 2, so a box edge 100px right of the picture's
        // left maps to column 200.
        float scale = videoWidth / videoArea.width();
        int left = Math.max(0, Math.round((box.left - videoArea.left) * scale));
        int top = Math.max(0, Math.round((box.top - videoArea.top) * scale));
        int right = Math.min(videoWidth, Math.round((box.right - videoArea.left) * scale));
        // Edges are clamped to the video, so a box that touches the picture's border cannot map
        // outside its pixels.
        int bottom = Math.min(videoHeight, Math.round((box.bottom - videoArea.top) * scale));
        return new Rect(left, top, right - left, bottom - top);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        if (videoWidth == 0 || width == 0 || height == 0) {
            return;
        }
        // The smaller factor fits the whole picture; e.g. a 1080x1920 video in a 1080x1000 view
        // scales by about 0.52 to 562x1000, leaving about 259px on each side.
        float scale = Math.min(width / (float) videoWidth, height / (float) videoHeight);
        float shownWidth = videoWidth * scale;
        float shownHeight = videoHeight * scale;
        RectF area = new RectF((width - shownWidth) / 2, (height - shownHeight) / 2,
                (width + shownWidth) / 2, (height + shownHeight) / 2);
        textureView.layout(Math.round(area.left), Math.round(area.top), Math.round(area.right), Math.round(area.bottom));
        // Only a changed area resets the bounds, because setBounds recentres the box and repeated
        // layout passes would otherwise undo the user's box.
        if (!area.equals(videoArea)) {
            videoArea.set(area);
            cropBox.setBounds(area);
        }
    }
}
