/*
 * Hands off nested scroll dispatch and supplies a fling factor.
 */
package com.elvino.math;

public interface NestedScrollDelegate {
    void dispatchNestedScroll(int action, DensityScope density, ScrollPosition offset, int[] consumed, int[] offsetInWindow);
    float getFlingFactor();
}
