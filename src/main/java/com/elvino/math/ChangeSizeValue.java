/*
 * Value object carrying a single height for a size change; it is compared and hashed by that
 * float.
 */
package com.elvino.math;

public final class ChangeSizeValue implements SizeSpec {
    public final float height;

    public ChangeSizeValue(float height) {
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangeSizeValue)) {
            return false;
        }
        ChangeSizeValue changeSizeValue = (ChangeSizeValue) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the bit-based hash below.
        return Float.compare(this.height, changeSizeValue.height) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.height);
    }

    @Override
    public final String toString() {
        return "ChangeSize(height=" + this.height + ")";
    }
}
