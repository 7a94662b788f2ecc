/*
 * Keeps one float value and draws every tick relative to it, so the tick equal to value sits under
 * the centre mark. Drags move the value in proportion to finger travel, and every change passes
 * through setValue, which clamps to the range and redraws. Changing the minimum or maximum
 * re-clamps the current value.
 */
package com.example.videoedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

/**
 * A horizontal scale in steps of 0.1 between the min and max scale, dragged under a fixed centre
 * mark. The value under the mark is reported as text ("1.5") while dragging and, rounded to a
 * step, when the finger lifts. It starts at 1.0.
 */
public class RulerView extends View {

    public interface OnChooseResulterListener {
        void onChooseResult(String result);

        void onScrollResult(String result);
    }

    private static final float STEP = 0.1f;
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float tickSpacing;
    private float minScale = 0f;
    private float maxScale = 10f;
    private float value = 1f;
    private float lastX;
    private OnChooseResulterListener listener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        // 12dp per 0.1 step, so a whole unit spans 120dp.
        tickSpacing = 12 * dp;
        tickPaint.setColor(0xCCFFFFFF);
        tickPaint.setStrokeWidth(dp);
        markPaint.setColor(0xFFFB7C56);
        markPaint.setStrokeWidth(2 * dp);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
        // Re-clamps the current value into the new range; if the minimum exceeds the maximum,
        // Math.max makes the minimum win.
        setValue(value);
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
        setValue(value);
    }

    public void setOnChooseResulterListener(OnChooseResulterListener listener) {
        this.listener = listener;
    }

    private void setValue(float newValue) {
        value = Math.max(minScale, Math.min(maxScale, newValue));
        invalidate();
    }

    private String valueText() {
        return String.format(Locale.US, "%.1f", value);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                // Keeps an enclosing scroll container from taking over the drag. Returning true
                // asks for the following move and up events.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging left brings larger values under the mark.
                setValue(value - (event.getX() - lastX) / tickSpacing * STEP);
                // Storing the last x makes each move count only its own distance: dragging 24dp to
                // the right lowers the value by 24 / 12 * 0.1 = 0.2.
                lastX = event.getX();
                if (listener != null) {
                    listener.onScrollResult(valueText());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps to the nearest step: 1.46 / 0.1 rounds to 15, which gives 1.5.
                setValue(Math.round(value / STEP) * STEP);
                if (listener != null) {
                    listener.onChooseResult(valueText());
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centre = getWidth() / 2f;
        float height = getHeight();
        // With the defaults of 0 and 10 this is 100 steps, so 101 ticks are considered.
        int ticks = Math.round((maxScale - minScale) / STEP);
        for (int i = 0; i <= ticks; i++) {
            float tickValue = minScale + i * STEP;
            // A tick's offset from the centre is its distance in steps times the spacing: with a
            // value of 1.0, tick 1.5 lands 5 * 12dp = 60dp right of the mark. Ticks outside the
            // view are skipped.
            float x = centre + (tickValue - value) / STEP * tickSpacing;
            if (x < 0 || x > getWidth()) {
                continue;
            }
            // Rounding first avoids float error in tickValue / STEP. Every fifth tick, such as 1.5
            // (step 15), is drawn long and labelled "1.5x".
            boolean major = Math.round(tickValue / STEP) % 5 == 0;
            canvas.drawLine(x, 0, x, height * (major ? 0.45f : 0.25f), tickPaint);
            if (major) {
                canvas.drawText(String.format(Locale.US, "%.1fx", tickValue), x, height * 0.85f, textPaint);
            }
        }
        canvas.drawLine(centre, 0, centre, height * 0.6f, markPaint);
    }
}
