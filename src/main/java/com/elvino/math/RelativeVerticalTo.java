/*
 * Value type for a relative vertical move by dy. Equality, hashing and text depend on dy alone.
 */
package com.elvino.math;

public final class RelativeVerticalTo extends OptionalFlags {
    public final float dy;

    public RelativeVerticalTo(float dy) {
        super(false, false, 3);
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RelativeVerticalTo) {
            // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
            // agrees with floatToIntBits in hashCode.
            return Float.compare(this.dy, ((RelativeVerticalTo) obj).dy) == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.dy);
    }

    @Override
    public final String toString() {
        // Produces text such as "RelativeVerticalTo(dy=2.5)" for dy 2.5.
        return StringBuilderUtils.appendAndBuild(new StringBuilder("RelativeVerticalTo(dy="), this.dy, ')');
    }
}
