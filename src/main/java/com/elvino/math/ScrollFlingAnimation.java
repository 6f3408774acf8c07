/*
 * Steps an exponential-decay fling forward by n milliseconds in closed form from the current value
 * and velocity, then clamps to the minimum and maximum bounds. Velocities under a threshold
 * derived from minVisibleChange are snapped to zero, and the boolean result reports whether the
 * fling has come to rest or hit a bound.
 */
package com.elvino.math;

public final class ScrollFlingAnimation extends PhysicsAnimation {
    public final FlingCalculator state = new FlingCalculator();

    public ScrollFlingAnimation(final DecaySpec spec) {
        super(spec);
        // Velocity threshold: with minVisibleChange 1 it is 1 * 0.75 * 62.5 = 46.875.
        state.flingScale = minVisibleChange * 0.75f * 62.5f;
    }

    @Override
    public boolean advance(final long n) {
        final float mValue = this.value;
        final float m = this.velocity;
        final FlingCalculator state = this.state;
        final Vector2D vector2D = (Vector2D) state.densityProvider;
        final float friction = state.friction;
        // At n = 0 both formulas return the starting velocity and value unchanged.
        vector2D.y = (float) (Math.exp(n / 1000.0f * friction) * m);
        vector2D.x = (float) (m / friction * Math.exp(friction * n / 1000.0f) + (mValue - m / friction));
        if (Math.abs(vector2D.y) < state.flingScale) {
            vector2D.y = 0.0f;
        }
        final float x = vector2D.x;
        this.value = x;
        final float y = vector2D.y;
        this.velocity = y;
        final float mMinValue = this.minValue;
        // Returns true on clamping at either bound, and otherwise true once velocity falls below
        // the threshold; false only while strictly inside the bounds and still fast enough.
        if (x < mMinValue) {
            this.value = mMinValue;
            return true;
        }
        final float mMaxValue = this.maxValue;
        if (x > mMaxValue) {
            this.value = mMaxValue;
            return true;
        }
        if (x < mMaxValue && x > mMinValue && Math.abs(y) >= state.flingScale) {
            return false;
        }
        return true;
    }
}
