/*
 * Mutable transform parameters with defaults: scale 1 on both axes, zero translation and rotation,
 * camera distance 8, and the origin taken from RippleDefaults.DEFAULT_ORIGIN.
 */
package com.elvino.math;

public final class RippleParams {
    public float scaleX;
    public float scaleY;
    public float translationX;
    public float translationY;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public float cameraDistance;
    public long origin;

    public RippleParams() {
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.cameraDistance = 8.0f;
        int stability = RippleDefaults.STABILITY;
        this.origin = RippleDefaults.DEFAULT_ORIGIN;
    }
}
