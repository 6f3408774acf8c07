/*
 * Mutable holder for one set of clip, translation, scale, pivot and rotation values.
 */
package com.elvino.math;

public final class TransformData {
    public Object clip;

    public float translationX;

    public float translationY;

    public float scaleX;

    public float scaleY;

    public Object pivot;

    public float rotation;
}
