/*
 * ResultState holding a non-null value, with equality, hash and string form all taken from that
 * value.
 */
package com.elvino.math;

import kotlin.jvm.internal.Intrinsics;

public final class Success implements ResultState {

    public final Object value;

    public Success(Object value) {
        // Rejecting null here lets hashCode call value.hashCode() without a check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Success)) {
            return false;
        }
        Success success = (Success) other;
        if (!Intrinsics.areEqual(this.value, success.value)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return "Success(value=" + this.value + ')';
    }
}
