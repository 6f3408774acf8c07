/*
 * Immutable value that pairs an alpha with a MotionSpec, with equality, hashing and text built
 * from both fields.
 */
package com.elvino.math;

public final class FadeParams {

    public final float alpha;

    public final MotionSpec animationSpec;

    public FadeParams(float alpha, MotionSpec animationSpec) {
        this.alpha = alpha;
        this.animationSpec = animationSpec;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FadeParams)) {
            return false;
        } else {
            FadeParams params = (FadeParams) other;
            // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike
            // ==, and hashCode uses floatToIntBits so that it agrees with this.
            if (Float.compare(this.alpha, params.alpha) != 0) {
                return false;
            } else {
                return NullChecks.areEqual(this.animationSpec, params.animationSpec);
            }
        }
    }

    @Override
    public final int hashCode() {
        return ((Float.floatToIntBits(this.alpha) * 31) + this.animationSpec.hashCode());
    }

    @Override
    public final String toString() {
        return "Fade(alpha=" + this.alpha + ", animationSpec=" + this.animationSpec + ")";
    }
}
