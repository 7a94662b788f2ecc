// Stand-in for the RangeSeekBar library's listener (com.jaygoo.widget), which no registry here
// serves: what a RangeSeekBar reports about its two thumbs.
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    /** A finger took the left ({@code isLeft}) or right thumb. */
    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    /** The range changed, by a drag when {@code isFromUser}, else by code. */
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    /** The finger let go of the thumb. */
    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
