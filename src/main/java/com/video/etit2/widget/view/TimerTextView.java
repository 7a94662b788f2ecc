/*
 * Shows the time since startTimer as mm:ss through a Runnable that sets the text and reposts
 * itself one second later on the view's queue. startTimer and stopTimer both remove any pending
 * tick first, so repeated starts never run two loops, and detaching the view stops the loop.
 */
package com.video.etit2.widget.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.video.etit2.utils.VTBTimeUtils;

/**
 * Shows the time since startTimer as mm:ss, updated every second until stopTimer.
 */
public class TimerTextView extends AppCompatTextView {
    private long startTime;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            setText(VTBTimeUtils.durationToString((int) (SystemClock.elapsedRealtime() - startTime)));
            postDelayed(this, 1000);
        }
    };

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startTimer() {
        removeCallbacks(tick);
        startTime = SystemClock.elapsedRealtime();
        tick.run();
    }

    public void stopTimer() {
        removeCallbacks(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTimer();
        super.onDetachedFromWindow();
    }
}
