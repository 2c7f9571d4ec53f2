/*
 * Stand-in for RangeSeekBar (com.jaygoo.widget, not served by any registry): told when either
 * end of a RangeSeekBar moves, and when the user starts and stops dragging one.
 */
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
