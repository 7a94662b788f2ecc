// Stand-in for the RangeSeekBar library (com.jaygoo.widget), which no registry here serves: a bar
// with a left and a right thumb over the values 0..100; the thumb nearest the finger follows it
// and cannot pass the other one.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    /**
     * The range is fixed at 0 to 100 in this stub, and the XML attributes reach only View. The
     * library lets the range be set, both in code and through its own XML attributes.
     */
    private static final float MIN = 0;
    private static final float MAX = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float left = MIN;
    private float right = MAX;
    private boolean draggingLeft;
    private boolean dragging;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** Moves the left thumb (kept between 0 and the right thumb) and reports it as set by code. */
    public void setProgressLeft(int value) {
        left = Math.max(MIN, Math.min(right, value));
        changed(false);
    }

    /** Moves the right thumb (kept between the left thumb and 100) and reports it as set by code. */
    public void setProgressRight(int value) {
        right = Math.max(left, Math.min(MAX, value));
        changed(false);
    }

    private void changed(boolean fromUser) {
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left, right, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (32 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    private float radius() {
        return 10 * density;
    }

    private float xOf(float value) {
        float start = getPaddingLeft() + radius();
        float end = getWidth() - getPaddingRight() - radius();
        return start + (value - MIN) / (MAX - MIN) * (end - start);
    }

    private float valueAt(float x) {
        float start = getPaddingLeft() + radius();
        float end = getWidth() - getPaddingRight() - radius();
        float fraction = end <= start ? 0 : Math.max(0, Math.min(1, (x - start) / (end - start)));
        return MIN + fraction * (MAX - MIN);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setStrokeWidth(4 * density);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(xOf(MIN), y, xOf(MAX), y, paint);
        paint.setColor(Color.rgb(0xF5, 0xC7, 0x2A));
        canvas.drawLine(xOf(left), y, xOf(right), y, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(xOf(left), y, radius(), paint);
        canvas.drawCircle(xOf(right), y, radius(), paint);
        paint.setColor(Color.rgb(0xF5, 0xC7, 0x2A));
        canvas.drawCircle(xOf(left), y, radius() / 2, paint);
        canvas.drawCircle(xOf(right), y, radius() / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingLeft = Math.abs(value - left) < Math.abs(value - right) || (value < left);
                dragging = true;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this, draggingLeft);
                }
                drag(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                drag(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && listener != null) {
                    listener.onStopTrackingTouch(this, draggingLeft);
                }
                dragging = false;
                return true;
        }
        return false;
    }

    private void drag(float value) {
        if (draggingLeft) {
            left = Math.min(value, right);
        } else {
            right = Math.max(value, left);
        }
        changed(true);
    }
}
