/*
 * On each RecyclerView scroll, recomputes on the owning uq2 whether its vertical and horizontal
 * bars show and where their thumbs sit. A bar shows only when owner.s scrolls further than the
 * owner's size on that axis and that size is at least owner.a. If neither bar shows, a nonzero
 * state is reset to 0; otherwise the thumbs are updated and state 0 or 1 becomes 1.
 */
package com.elvino.math;

import androidx.recyclerview.widget.RecyclerView;

public final class FastScrollListener extends rw6 {
    public final uq2 owner;

    public FastScrollListener(uq2 fastScroller) {
        super();
        this.owner = fastScroller;
    }

    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        int horizontalOffset = view.computeHorizontalScrollOffset();
        int verticalOffset = view.computeVerticalScrollOffset();
        uq2 owner = this.owner;
        int verticalRange = owner.s.computeVerticalScrollRange();
        int height = owner.r;
        int minimumRange = owner.a;
        owner.t = verticalRange - height > 0 && height >= minimumRange;
        int horizontalRange = owner.s.computeHorizontalScrollRange();
        int width = owner.q;
        boolean horizontalVisible = horizontalRange - width > 0 && width >= minimumRange;
        owner.u = horizontalVisible;
        boolean verticalVisible = owner.t;
        if (!verticalVisible && !horizontalVisible) {
            if (owner.v != 0) {
                owner.g(0);
            }
            return;
        }
        if (verticalVisible) {
            float f = height;
            // Height 100, range 400 and offset 150 give a center of (50 + 150) * 100 / 400 = 50
            // and a length of min(100, 10000 / 400) = 25.
            owner.l = (int) ((f / 2.0f + (float) verticalOffset) * f / (float) verticalRange);
            owner.k = Math.min(height, height * height / verticalRange);
        }
        if (owner.u) {
            float f = width;
            owner.o = (int) ((f / 2.0f + (float) horizontalOffset) * f / (float) horizontalRange);
            owner.n = Math.min(width, width * width / horizontalRange);
        }
        int state = owner.v;
        if (state == 0 || state == 1) {
            owner.g(1);
        }
    }
}
