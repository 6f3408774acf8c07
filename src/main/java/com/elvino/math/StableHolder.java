/*
 * Immutable single-value wrapper with value equality: two holders are equal when their values are
 * equal by Objects.equals, nulls included, and the hash follows the value.
 */
package com.elvino.math;

public final class StableHolder {
    public final Object value;

    public StableHolder(Object value) {
        super();
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if (this == other) {
            return result;
        }

        if (!(other instanceof StableHolder)) {
            return false;
        }

        if (!java.util.Objects.equals(this.value, ((StableHolder) other).value)) {
            return false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        Object value = this.value;
        // A null value hashes to 0, consistent with equals treating two null-holding instances as
        // equal.
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public final String toString() {
        return "StableHolder(value=" + this.value + ")";
    }
}
