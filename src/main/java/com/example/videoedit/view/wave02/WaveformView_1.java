package com.example.videoedit.view.wave02;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the levels of a SoundFile across the whole width of the view, below a top margin of
 * line_offset pixels, mirrored about a centre line.
 */
public class WaveformView_1 extends View {
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private SoundFile soundFile;
    private float density = 1f;
    private int lineOffset;

    public WaveformView_1(Context context) {
        this(context, null);
    }

    public WaveformView_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(0xFFB9A8FF);
        linePaint.setColor(0x66FFFFFF);
    }

    public void setSoundFile(SoundFile soundFile) {
        this.soundFile = soundFile;
        invalidate();
    }

    public void setDensity(float density) {
        this.density = density;
        invalidate();
    }

    public void setLine_offset(int lineOffset) {
        this.lineOffset = lineOffset;
        invalidate();
    }

    /**
     * Length of the sound in ms, 0 before a sound is set.
     */
    public int getDuration() {
        if (soundFile == null || soundFile.getSampleRate() == 0) {
            return 0;
        }
        return (int) (soundFile.getNumSamples() * 1000L / soundFile.getSampleRate());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float half = (getHeight() - lineOffset) / 2f;
        float centre = lineOffset + half;
        canvas.drawLine(0, centre, width, centre, linePaint);
        if (soundFile == null || soundFile.getFrameGains().length == 0) {
            return;
        }
        int[] gains = soundFile.getFrameGains();
        // One bar per two dp, each a dp wide and as high as the loudest frame it covers.
        float step = 2 * density;
        wavePaint.setStrokeWidth(density);
        for (float x = 0; x < width; x += step) {
            int from = (int) (x * gains.length / width);
            int to = Math.max(from + 1, (int) ((x + step) * gains.length / width));
            int peak = 0;
            for (int i = from; i < to && i < gains.length; i++) {
                peak = Math.max(peak, gains[i]);
            }
            float h = peak * half / 32768f;
            canvas.drawLine(x, centre - h, x, centre + h, wavePaint);
        }
    }
}
