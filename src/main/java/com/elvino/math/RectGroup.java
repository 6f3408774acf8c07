/*
 * Wraps a single Rect in a list and bases equality, hashing and text form on that list alone.
 */
package com.elvino.math;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RectGroup {
    public final List<Rect> rects;

    public RectGroup(Rect rect) {
        // Copying Arrays.asList into an ArrayList makes the stored list resizable rather than
        // fixed at one element.
        ArrayList<Rect> list = new ArrayList<>(Arrays.asList(rect));
        this.rects = list;
        // draws a random value in [0, Long.MAX_VALUE - 1]; the result is not used
        kotlin.random.RandomKt.nextLong(kotlin.random.Random.Default, new kotlin.ranges.LongRange(0, 9223372036854775806L));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RectGroup)) {
            return false;
        }
        RectGroup that = (RectGroup) other;
        // Two groups are equal when their lists hold equal rects in the same order, as List
        // equality requires.
        return Intrinsics.areEqual(this.rects, that.rects);
    }



    @Override
    public final int hashCode() {
        return this.rects.hashCode();
    }

    @Override
    public final String toString() {
        return "Group(intersectedRects=" + this.rects + ")";
    }



}
