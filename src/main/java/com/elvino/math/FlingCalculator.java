/*
 * Derives fling distance and duration from a velocity. computeLogDeceleration yields d =
 * ln(0.35·|v| / (friction·flingScale)). getFlingInfo then scales exponentials of d by
 * FlingConstants.a.
 */
package com.elvino.math;

public final class FlingCalculator {
    public float flingScale;
    public final float friction;
    public final Object densityProvider;

    public FlingCalculator() {
        this.friction = -4.2f;
        this.densityProvider = new Vector2D();
    }

    public final FlingInfo getFlingInfo(float velocity) {
        double deceleration = this.computeLogDeceleration(velocity);
        // With r = a − 1, value = friction·flingScale·e^(a·d/r) and duration = e^(d/r)·1000,
        // truncated to a long.
        double rateMinusOne = (double)FlingConstants.a - 1.0;
        float value = (float)((double)(this.friction * this.flingScale)
                * Math.exp(((double)FlingConstants.a / rateMinusOne) * deceleration));
        long duration = (long)(Math.exp(deceleration / rateMinusOne) * 1000.0);

        return new FlingInfo(velocity, value, duration);
    }

    public final double computeLogDeceleration(float velocity) {
        float[] table = FloatArrays.a;
        float scaledVelocity = 0.35f * Math.abs(velocity);
        return Math.log((double)scaledVelocity / (double)(this.friction * this.flingScale));
    }

    public FlingCalculator(float friction, DensityScope densityProvider) {
        this.friction = friction;
        this.densityProvider = densityProvider;
        float density = densityProvider.getDensity();
        float physicalCoeff = FlingConstants.a;
        // Example: density 2 gives flingScale = 2·386.0878·160·0.84 ≈ 103780.4; the no-argument
        // constructor leaves flingScale at 0.
        this.flingScale = density * 386.0878f * 160.0f * 0.84f;
    }
}
