/*
 * Immutable pair of lower and upper values with value-based equality: equals compares both fields
 * through RuntimeChecks.areEqual, hashCode combines both, and toString prints both.
 */
package com.elvino.math;

public final class ApproximationBounds {
    public final Object lower;
    public final Object upper;

    public ApproximationBounds(Object lower, Object upper) {
        this.lower = lower;
        this.upper = upper;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ApproximationBounds) && RuntimeChecks.areEqual(this.lower, ((ApproximationBounds) other).lower) && RuntimeChecks.areEqual(this.upper, ((ApproximationBounds) other).upper);
    }

    @Override
    public final int hashCode() {
        Object obj = this.lower;
        // A null field hashes as 0; for example, a lower hash of 2 and an upper hash of 5 give
        // 2*31+5 = 67.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.upper;
        return hashCode + (obj2 != null ? obj2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ApproximationBounds(lower=" + this.lower + ", upper=" + this.upper + ')';
    }
}
