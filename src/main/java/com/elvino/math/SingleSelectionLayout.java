/*
 * Selection layout for one handle, holding whether it is the start handle, an anchor, and an info
 * value whose a and b fields decide the cross state.
 */
package com.elvino.math;

public final class SingleSelectionLayout implements vi7 {
    public final hi7 anchor;
    public final bi7 info;
    public final boolean isStartHandle;

    public SingleSelectionLayout(boolean isStartHandle, hi7 anchor, bi7 info) {
        this.isStartHandle = isStartHandle;
        this.anchor = anchor;
        this.info = info;
    }

    public final int getCrossState() {
        bi7 info = this.info;
        int start = info.a;
        int end = info.b;
        // Returns 2 when a < b, 1 when a > b and 3 when they are equal; e.g. a = 4 and b = 9 give
        // 2.
        return start < end ? 2 : start > end ? 1 : 3;
    }

    public final String toString() {
        bi7 info = this.info;
        return "SingleSelectionLayout(isStartHandle=" + this.isStartHandle + ", crossed=" + qp0.B(getCrossState()) + ", info=\n\t" + info + ")";
    }
}
