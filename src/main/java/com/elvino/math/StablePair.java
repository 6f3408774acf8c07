/*
 * Immutable pair of two numbers with value equality; equals and hashCode both accept null
 * components.
 */
package com.elvino.math;

import kotlin.jvm.internal.Intrinsics;

public final class StablePair {
    public final Object first;
    public final Object second;

    public StablePair(Number first, Number second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StablePair)) {
            return false;
        }
        StablePair stablePair = (StablePair) other;
        // Intrinsics.areEqual treats two nulls as equal, so pairs with null in the same slot
        // compare equal.
        if (!Intrinsics.areEqual(this.first, stablePair.first)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.second, stablePair.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object first = this.first;
        int i = 0;
        // Combines the hashes as 31 * hash(first) + hash(second), with null counting as 0; for
        // example, first 1 and second 2 (Integer hashes 1 and 2) give 33.
        int hashCode = (first == null ? 0 : first.hashCode()) * 31;
        Object second = this.second;
        if (second != null) {
            i = second.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "StablePair(first=" + this.first + ", second=" + this.second + ")";
    }
}
