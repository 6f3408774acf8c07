/*
 * Represents a horizontal scale and skew applied to text and compared by value; IDENTITY is scale
 * 1 with skew 0.
 */
package com.elvino.math;

public final class TextGeometricTransform {

    public static final TextGeometricTransform IDENTITY = new TextGeometricTransform(1.0f, 0.0f);

    public final float scaleX;

    public final float skewX;

    public TextGeometricTransform(float scaleX, float skewX) {
        this.scaleX = scaleX;
        this.skewX = skewX;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof TextGeometricTransform) == false) {
            return false;
        }
        TextGeometricTransform it = (TextGeometricTransform)other;
        // Floats are compared with ==, so 0.0 equals -0.0, and a NaN field makes an instance
        // unequal to any other instance, even one with the same values.
        if (!(scaleX == it.scaleX)) {
            return false;
        }
        return (skewX == it.skewX);
    }

    @Override
    public int hashCode() {
        int hash = Float.floatToIntBits(scaleX == 0.0f ? 0.0f : scaleX);
        // Combines the bit patterns of both fields with multiplier 31; zeros share one pattern, matching equals.
        return (hash * 31) + Float.floatToIntBits(skewX == 0.0f ? 0.0f : skewX);
    }

    @Override
    public String toString() {
        // The result reads TextGeometricTransform(scaleX=1.0, skewX=0.0) for IDENTITY, with the
        // closing parenthesis added by appendAndClose.
        return ReflectionHelper.appendAndClose(new StringBuilder("TextGeometricTransform(scaleX=").append(scaleX).append(", skewX="), skewX, ')');
    }
}
