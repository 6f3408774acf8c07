/*
 * Plain mutable holder for a scale, a width and a flags value.
 */
package com.elvino.math;

public final class ViewMetrics {

    public float scale;
    public int width;
    public int flags;
}
