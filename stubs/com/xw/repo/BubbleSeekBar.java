// Stand-in for the BubbleSeekBar library (com.xw.repo), which no registry here serves: a seek bar
// over a float range (layout attributes bsb_min, bsb_max, bsb_progress; default 0..100) that shows
// the value in a bubble over the thumb while it is dragged and reports every change.
package com.xw.repo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.lekan.videoqnah.R;

public class BubbleSeekBar extends View {

    public interface OnProgressChangedListener {
        /** The value changed, by a drag or tap when {@code fromUser}, else by code. */
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        /** The finger left the bar. */
        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        /** A change has settled: after the finger left the bar, or after a change by code. */
        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    /** Sets range and value together; {@link #build()} applies them. */
    public class ConfigBuilder {
        private float max = BubbleSeekBar.this.max;
        private float min = BubbleSeekBar.this.min;
        private float progress = BubbleSeekBar.this.progress;

        /** The largest value. */
        public ConfigBuilder max(float max) {
            this.max = max;
            return this;
        }

        /** The smallest value. */
        public ConfigBuilder min(float min) {
            this.min = min;
            return this;
        }

        /** The value. */
        public ConfigBuilder progress(float progress) {
            this.progress = progress;
            return this;
        }

        /** Applies range and value, and reports the value as set by code. */
        public void build() {
            BubbleSeekBar.this.min = min;
            BubbleSeekBar.this.max = max;
            setProgress(progress);
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float min;
    private float max;
    private float progress;
    private boolean dragging;
    private OnProgressChangedListener listener;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleSeekBar);
        min = a.getFloat(R.styleable.BubbleSeekBar_bsb_min, 0);
        max = a.getFloat(R.styleable.BubbleSeekBar_bsb_max, 100);
        progress = Math.max(min, Math.min(max, a.getFloat(R.styleable.BubbleSeekBar_bsb_progress, min)));
        a.recycle();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public ConfigBuilder getConfigBuilder() {
        return new ConfigBuilder();
    }

    public float getMax() {
        return max;
    }

    /** Sets the value (kept inside the range) and reports it as set by code. */
    public void setProgress(float progress) {
        this.progress = Math.max(min, Math.min(max, progress));
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, Math.round(this.progress), this.progress, false);
            listener.getProgressOnFinally(this, Math.round(this.progress), this.progress, false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (56 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    private float thumbRadius() {
        return 8 * density;
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    private float thumbX() {
        float span = max - min;
        return trackLeft() + (span <= 0 ? 0 : (progress - min) / span) * (trackRight() - trackLeft());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() - getPaddingBottom() - 14 * density;
        float x = thumbX();
        paint.setStrokeWidth(3 * density);
        // Track and thumb colours are fixed in this stub, unlike the library, which reads them
        // from layout attributes such as bsb_track_color and bsb_second_track_color; only bsb_min,
        // bsb_max and bsb_progress are read here.
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(trackLeft(), y, trackRight(), y, paint);
        paint.setColor(Color.rgb(0xF5, 0xC7, 0x2A));
        canvas.drawLine(trackLeft(), y, x, y, paint);
        canvas.drawCircle(x, y, dragging ? thumbRadius() * 1.3f : thumbRadius(), paint);
        // The bubble is drawn on this view's own canvas, so it has to fit inside the view, and its
        // top is clamped to the top padding. The library instead shows the bubble in a separate
        // window above the bar.
        if (dragging) {
            String text = String.valueOf(Math.round(progress));
            float half = Math.max(paint.measureText(text) / 2 + 6 * density, 14 * density);
            float bottom = y - thumbRadius() * 1.6f;
            RectF bubble = new RectF(x - half, Math.max(getPaddingTop(), bottom - paint.getTextSize() - 12 * density), x + half, bottom);
            canvas.drawRoundRect(bubble, 6 * density, 6 * density, paint);
            paint.setColor(Color.BLACK);
            canvas.drawText(text, x, bubble.centerY() - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                drag(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                drag(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                invalidate();
                if (listener != null) {
                    listener.getProgressOnActionUp(this, Math.round(progress), progress);
                    listener.getProgressOnFinally(this, Math.round(progress), progress, true);
                }
                return true;
        }
        return false;
    }

    private void drag(float x) {
        float width = trackRight() - trackLeft();
        float fraction = width <= 0 ? 0 : Math.max(0, Math.min(1, (x - trackLeft()) / width));
        progress = min + fraction * (max - min);
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, Math.round(progress), progress, true);
        }
    }
}
