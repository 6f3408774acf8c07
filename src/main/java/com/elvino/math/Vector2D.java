/*
 * Mutable pair of float coordinates; both start at 0.
 */
package com.elvino.math;

public final class Vector2D {
    public float x;
    public float y;
}
