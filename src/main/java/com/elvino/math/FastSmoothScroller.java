/*
 * A smooth scroller whose scroll time is a fixed 50 for any distance.
 */
package com.elvino.math;

public final class FastSmoothScroller extends BaseSmoothScroller {
    @Override // com.elvino.math.BaseSmoothScroller
    public final int calculateTimeForScrolling(int dx) {
        return 50;
    }

    protected FastSmoothScroller() {
        super(null);
    }
}
