/*
 * Orders NodeInfo items by bounds read into two scratch rects. The comparison goes top, then left,
 * then bottom, then right, and reverse flips only the left and right steps. The callback must be a
 * NodeBoundsAdapter.
 */
package com.elvino.math;

import android.graphics.Rect;

import java.util.Comparator;

public final class RectOrderComparator implements Comparator {

    /**
     * Scratch rects reused by every compare call, so one instance must not serve two sorts running
     * at once.
     */
    public final Rect tempRect1 = new Rect();
    public final Rect tempRect2 = new Rect();
    public final BoundsProvider callback;
    public final boolean reverse;

    public RectOrderComparator(
            final boolean reverse,
            final BoundsProvider callback
    ) {
        this.reverse = reverse;
        this.callback = callback;
    }

    @Override
    public int compare(
            final Object lhs,
            final Object rhs
    ) {
        final NodeBoundsAdapter adapter = (NodeBoundsAdapter) this.callback;
        // The getClass() result is unused; the call throws only when the callback is null.
        adapter.getClass();
        ((NodeInfo) lhs).getBounds(tempRect1);

        adapter.getClass();
        ((NodeInfo) rhs).getBounds(tempRect2);

        // Example: tops both 10 and lefts 5 and 20 give -1, or 1 when reverse is true.
        if (tempRect1.top < tempRect2.top) {
            return -1;
        } else if (tempRect1.top > tempRect2.top) {
            return 1;
        } else if (tempRect1.left < tempRect2.left) {
            return reverse ? 1 : -1;
        } else if (tempRect1.left > tempRect2.left) {
            return reverse ? -1 : 1;
        } else if (tempRect1.bottom < tempRect2.bottom){
            return -1;
        } else if (tempRect1.bottom > tempRect2.bottom) {
            return 1;
        } else if (tempRect1.right < tempRect2.right) {
            return reverse ? 1 : -1;
        } else if (tempRect1.right > tempRect2.right) {
            return reverse ? -1 : 1;
        } else {
            return 0;
        }
    }
}
