/*
 * Immutable value holding a dx, dy pair, with equality, hashing and text form all based on both
 * floats.
 */
package com.elvino.math;

public final class RelativeReflectiveQuadTo extends OptionalFlags {
    public final float dx;
    public final float dy;

    public RelativeReflectiveQuadTo(float dx, float dy) {
        super(false, true, 1);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeReflectiveQuadTo)) {
            return false;
        }
        RelativeReflectiveQuadTo relativeReflectiveQuadTo = (RelativeReflectiveQuadTo) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. It agrees with
        // the floatToIntBits values used by hashCode.
        return Float.compare(this.dx, relativeReflectiveQuadTo.dx) == 0 && Float.compare(this.dy, relativeReflectiveQuadTo.dy) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the two bit patterns as dx times 31 plus dy, so swapping dx and dy usually
        // changes the hash.
        return Float.floatToIntBits(this.dy) + (Float.floatToIntBits(this.dx) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RelativeReflectiveQuadTo(dx=");
        builder.append(this.dx);
        builder.append(", dy=");
        return ReflectionHelper.appendFloat(builder, this.dy, ')');
    }
}
