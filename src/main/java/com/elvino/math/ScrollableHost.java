/*
 * Describes a scroll container that runs scroll blocks, applies scroll deltas, and reports
 * animation and whether it can scroll either way.
 */
package com.elvino.math;

import kotlin.coroutines.Continuation;

public interface ScrollableHost {
    Object scroll(InputMode mode, BinaryFunction block, Continuation continuation);

    float dispatchScrollDelta(float delta);

    boolean canScrollForward();

    boolean isAnimating();

    boolean canScrollBackward();
}
