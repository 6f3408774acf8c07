/*
 * Holds an immutable layout description, made of two LayoutFlags, row and column counts, an item
 * list and an enabled flag, plus mutable cursor and pendingState fields. merge combines the two
 * flag sets field by field.
 */
package com.elvino.math;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutSpec {
    public final LayoutFlags baseFlags;
    public final LayoutFlags otherFlags;
    public final int rowCount;
    public final int columnCount;
    public final List items;
    public final boolean enabled;
    public static final int NONE = 0;
    public int cursor;
    public PendingLayout pendingState;

    public LayoutSpec(LayoutFlags baseFlags, LayoutFlags otherFlags, int rowCount, int columnCount, ArrayList items, boolean enabled) {
        this.baseFlags = baseFlags;
        this.otherFlags = otherFlags;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.items = items;
        this.enabled = enabled;
    }

    /**
     * The getClass call and checkNotNullParameter make a null baseFlags or otherFlags throw a
     * NullPointerException before any merging happens.
     */
    public final LayoutFlags merge() {
        LayoutFlags base = this.baseFlags;
        base.getClass();

        LayoutFlags result;
        LayoutFlags currentFlags = this.otherFlags;
        Intrinsics.checkNotNullParameter(currentFlags, "other");

        combine: {
            int currentNow = currentFlags.a;
            int currentAfter = currentFlags.b;
            int currentWidth = currentFlags.c;
            int currentHeight = currentFlags.d;

            // When all four int fields of otherFlags are zero, the OR would change nothing, so
            // baseFlags itself is returned and no new object is allocated; the caller may then
            // share that instance.
            if ((currentNow | currentAfter | currentWidth | currentHeight) == 0) {
                result = base;
                break combine;
            }

            // Otherwise each field is the bitwise OR of the two, so for example base.a = 1 and
            // other.a = 4 give 5. Bits can only be added, never cleared.
            LayoutFlags mergedFlags = new LayoutFlags();
            mergedFlags.a = base.a | currentNow;
            mergedFlags.b = base.b | currentAfter;
            mergedFlags.c = base.c | currentWidth;
            mergedFlags.d = base.d | currentHeight;
            result = mergedFlags;
        }

        return result;
    }
}
