/*
 * Holds a down time, a pointer list and a tracker object. The no-argument form creates a fresh
 * PointerTracker and leaves downTime at 0 and pointers null, while the other form stores a
 * MotionEvent as the tracker.
 */
package com.elvino.math;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public final class TouchSample {
    public final Object tracker;
    public long downTime;
    public List pointers;

    public TouchSample() {
        this.tracker = new PointerTracker();
    }

    public TouchSample(long downTime, ArrayList pointers, MotionEvent tracker) {
        this.downTime = downTime;
        this.pointers = pointers;
        this.tracker = tracker;
    }
}
