/*
 * Contract giving a float range and start/end values per ScrollPosition.
 */
package com.elvino.math;

public interface FloatAnimatable {
    float getEndFor(ScrollPosition scrollPosition);

    float getMax();

    float getMin();

    float getStartFor(ScrollPosition scrollPosition);
}
