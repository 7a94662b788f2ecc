/*
 * Pads the ends of a horizontal thumbnail strip. The first item gets mSpace on its left, and the
 * last item gets mSpace on its right only when there are at least 10 thumbnails.
 */
package com.example.videoedit.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VideoThumbSpacingItemDecoration extends RecyclerView.ItemDecoration {

    //---需要间隔的空间
    private int mSpace;
    //----缩略图个数
    private int mThumbnailsCount;

    public VideoThumbSpacingItemDecoration(int space, int thumbnailsCount) {
        mSpace = space;
        mThumbnailsCount = thumbnailsCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // This check comes first, so a lone item at position 0 gets left padding only. With 8
        // thumbnails, position 7 gets no right padding.
        if (pos == 0) {
            outRect.left = mSpace;
            outRect.right = 0;
        } else if (mThumbnailsCount >= 10 && pos == mThumbnailsCount - 1) {
            outRect.left = 0;
            outRect.right = mSpace;
        } else {
            outRect.left = 0;
            outRect.right = 0;
        }
    }
}
