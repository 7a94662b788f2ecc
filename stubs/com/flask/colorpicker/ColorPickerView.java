// Stand-in for the colour picker library's wheel (com.flask.colorpicker), which no registry here
// serves: rings of colour dots, hue round the wheel and saturation from the white centre out to
// full colour at the rim; a touch picks the nearest dot.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's view is built from a Context and attributes and configured through setters; this
 * one takes the ring count, initial colour and listener only in its constructor.
 */
public class ColorPickerView extends View {

    /** How the dots are drawn; FLOWER: dots grow from the centre out to the rim. */
    public enum WHEEL_TYPE {
        /**
         * The library also offers CIRCLE; this stub has FLOWER alone.
         */
        FLOWER
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<float[]> dots = new ArrayList<>();
    private final int density;
    private int selected;
    private OnColorSelectedListener listener;

    /** {@code density} rings of dots; {@code initialColor} picks the dot of the nearest colour. */
    public ColorPickerView(Context context, int density, int initialColor, OnColorSelectedListener listener) {
        super(context);
        this.density = Math.max(2, density);
        this.listener = listener;
        for (int ring = 0; ring < this.density; ring++) {
            float saturation = ring / (float) (this.density - 1);
            int count = ring == 0 ? 1 : ring * 6;
            for (int i = 0; i < count; i++) {
                dots.add(new float[]{360f * i / count, saturation});
            }
        }
        float[] hsv = new float[3];
        Color.colorToHSV(initialColor, hsv);
        float best = Float.MAX_VALUE;
        for (int i = 0; i < dots.size(); i++) {
            float hue = Math.abs(dots.get(i)[0] - hsv[0]);
            hue = Math.min(hue, 360 - hue) / 180f;
            float distance = hue * hue * hsv[1] + (dots.get(i)[1] - hsv[1]) * (dots.get(i)[1] - hsv[1]);
            if (distance < best) {
                best = distance;
                selected = i;
            }
        }
    }

    public int getSelectedColor() {
        return color(dots.get(selected));
    }

    private static int color(float[] dot) {
        // Value and alpha are always full here; the library's lightness and alpha sliders can
        // lower them.
        return Color.HSVToColor(new float[]{dot[0], dot[1], 1});
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (280 * getResources().getDisplayMetrics().density);
        int width = resolveSize(size, widthMeasureSpec);
        setMeasuredDimension(width, Math.min(width, resolveSize(size, heightMeasureSpec)));
    }

    private float ringStep() {
        return (Math.min(getWidth(), getHeight()) / 2f) / (density - 0.5f);
    }

    private float[] position(float[] dot) {
        float r = dot[1] * (density - 1) * ringStep();
        double angle = Math.toRadians(dot[0]);
        return new float[]{getWidth() / 2f + (float) (r * Math.cos(angle)), getHeight() / 2f - (float) (r * Math.sin(angle))};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = ringStep();
        for (int i = 0; i < dots.size(); i++) {
            float[] dot = dots.get(i);
            float[] p = position(dot);
            float radius = step * (0.2f + 0.25f * dot[1]);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color(dot));
            canvas.drawCircle(p[0], p[1], radius, paint);
            if (i == selected) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(step * 0.08f);
                paint.setColor(Color.BLACK);
                canvas.drawCircle(p[0], p[1], radius + step * 0.12f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return false;
        }
        float best = Float.MAX_VALUE;
        for (int i = 0; i < dots.size(); i++) {
            float[] p = position(dots.get(i));
            float distance = (p[0] - event.getX()) * (p[0] - event.getX()) + (p[1] - event.getY()) * (p[1] - event.getY());
            if (distance < best) {
                best = distance;
                selected = i;
            }
        }
        invalidate();
        if (action == MotionEvent.ACTION_UP && listener != null) {
            listener.onColorSelected(getSelectedColor());
        }
        return true;
    }
}
