package com.elvino.math;

import android.graphics.PointF;

/**
 * Provides the direction in which to scroll to reach a given position.
 */
public interface ScrollVectorProvider {
    /**
     * @param targetPosition position of the item to scroll to
     * @return the vector pointing in the direction of the scroll
     */
    PointF computeScrollVectorForPosition(int targetPosition);
}
