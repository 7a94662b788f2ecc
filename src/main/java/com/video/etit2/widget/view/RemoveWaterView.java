/*
 * Keeps a box inside a bounds area, which is the whole view until setBounds supplies another.
 * Changing the bounds, the ratio or the first size recentres the box at 80% of the bounds. A down
 * near the lower right corner starts a resize, a down inside the box starts a move, and any other
 * down is declined. Every move stays clamped to the bounds.
 */
package com.video.etit2.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A box laid over the video: drag inside it to move it, drag its lower right corner to resize
 * it. The area outside the box is dimmed.
 */
public class RemoveWaterView extends View {
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * handleRadius sizes the drawn corner dot and, tripled, the grab distance; minSize is the
     * smallest width or height a resize leaves.
     */
    private final float handleRadius;
    private final float minSize;

    private final RectF bounds = new RectF();
    private final RectF box = new RectF();
    /**
     * After setBounds, later size changes no longer reset the bounds to the full view.
     */
    private boolean boundsSet;
    private float ratio;
    private boolean resizing;
    private float lastX, lastY;

    public RemoveWaterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 8 * density;
        minSize = 40 * density;
        dimPaint.setColor(0x99000000);
        borderPaint.setColor(0xFFF5C72A);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        handlePaint.setColor(0xFFFFFFFF);
    }

    /**
     * The box in this view's pixels.
     */
    public RectF getRect() {
        return new RectF(box);
    }

    /**
     * Keeps the box inside the area and puts it back in the middle.
     */
    public void setBounds(RectF area) {
        bounds.set(area);
        boundsSet = true;
        resetBox();
    }

    /**
     * Width:height the box keeps while resized; 0 for free.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        resetBox();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!boundsSet) {
            bounds.set(0, 0, w, h);
            resetBox();
        }
    }

    private void resetBox() {
        float w = bounds.width() * 0.8f;
        float h = bounds.height() * 0.8f;
        if (ratio > 0) {
            // E.g. bounds 1000x500 with ratio 16/9: a width of 800 would need a height of 450,
            // which exceeds 400, so the box becomes about 711x400.
            if (w / ratio <= h) {
                h = w / ratio;
            } else {
                w = h * ratio;
            }
        }
        box.set(bounds.centerX() - w / 2, bounds.centerY() - h / 2, bounds.centerX() + w / 2, bounds.centerY() + h / 2);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                resizing = Math.hypot(x - box.right, y - box.bottom) <= handleRadius * 3;
                if (!resizing && !box.contains(x, y)) {
                    // Declining the down means this view gets no further events from that gesture.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (resizing) {
                    resizeTo(x, y);
                } else {
                    // The step is clamped to the room left on either side, e.g. a box 10px from
                    // the left edge dragged by -25 moves only -10.
                    float dx = Math.max(bounds.left - box.left, Math.min(x - lastX, bounds.right - box.right));
                    float dy = Math.max(bounds.top - box.top, Math.min(y - lastY, bounds.bottom - box.bottom));
                    box.offset(dx, dy);
                }
                invalidate();
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    private void resizeTo(float x, float y) {
        // The top left corner stays fixed; the size is clamped to the bounds' right and bottom
        // edges and to minSize.
        float w = Math.max(minSize, Math.min(x, bounds.right) - box.left);
        float h = Math.max(minSize, Math.min(y, bounds.bottom) - box.top);
        if (ratio > 0) {
            // With a ratio the width leads and the height follows; if the height would pass the
            // bottom, it is capped there and the width is recomputed from it.
            h = w / ratio;
            if (box.top + h > bounds.bottom) {
                h = bounds.bottom - box.top;
                w = h * ratio;
            }
        }
        box.right = box.left + w;
        box.bottom = box.top + h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path outside = new Path();
        // Even-odd filling turns the inner rectangle into a hole, so only the area between the
        // bounds and the box is dimmed.
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(bounds, Path.Direction.CW);
        outside.addRect(box, Path.Direction.CW);
        canvas.drawPath(outside, dimPaint);
        canvas.drawRect(box, borderPaint);
        canvas.drawCircle(box.right, box.bottom, handleRadius, handlePaint);
    }
}
