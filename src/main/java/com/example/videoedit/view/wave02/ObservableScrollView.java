/*
 * Extends the platform horizontal scroll view so that each change of scroll position is passed on
 * to at most one registered listener, after the base class has handled it. The listener receives
 * the new and the previous horizontal offsets.
 */
package com.example.videoedit.view.wave02;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A horizontal scroll container that reports every change of its scroll position.
 */
public class ObservableScrollView extends HorizontalScrollView {

    /**
     * Receives only the horizontal offsets in pixels; the vertical values are dropped.
     */
    public interface OnScrollChangedListener {
        void onScrollChanged(ObservableScrollView view, int x, int oldX);
    }

    private OnScrollChangedListener onScrollChangedListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(this, l, oldl);
        }
    }
}
