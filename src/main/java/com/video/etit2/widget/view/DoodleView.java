/*
 * Keeps finger strokes in two parallel lists, one Path and one Paint per stroke, so index i of
 * each list describes the same stroke. A touch down starts a stroke in the current colour, moves
 * extend the latest stroke, and onDraw paints strokes in order, so later ones lie on top.
 */
package com.video.etit2.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A transparent layer drawn on with a finger. Each stroke keeps the colour it was drawn in; undo
 * drops the last stroke and clear drops them all.
 */
public class DoodleView extends View {
    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    private int paintColor = Color.RED;

    public DoodleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The colour of the strokes drawn from now on. */
    public void setPaintColor(int color) {
        paintColor = color;
    }

    public void undo() {
        // Both lists lose their last entry together, which keeps them aligned; with no strokes
        // nothing happens.
        if (!paths.isEmpty()) {
            paths.remove(paths.size() - 1);
            paints.remove(paints.size() - 1);
            invalidate();
        }
    }

    public void clear() {
        paths.clear();
        paints.clear();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A fresh Paint for each stroke is what lets a colour change leave earlier strokes as
            // they were.
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(paintColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            // 5dp in pixels, so the line has the same thickness on any screen density.
            paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
            Path path = new Path();
            path.moveTo(event.getX(), event.getY());
            paths.add(path);
            paints.add(paint);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !paths.isEmpty()) {
            paths.get(paths.size() - 1).lineTo(event.getX(), event.getY());
            invalidate();
        }
        // Returning true for every event, the down included, keeps the rest of the gesture coming
        // to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
    }
}
