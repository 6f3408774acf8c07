// Compile-time stand-in for com.jaygoo.widget.OnRangeChangedListener (the RangeSeekBar library, which no
// registry serves): the listener that RangeSeekBar.setOnRangeChangedListener takes.
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
