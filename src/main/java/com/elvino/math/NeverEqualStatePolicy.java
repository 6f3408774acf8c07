/*
 * Mutation policy that reports any two values, even the same object, as different; reset does
 * nothing.
 */
package com.elvino.math;

public final class NeverEqualStatePolicy implements MutationPolicy {
    public static final NeverEqualStatePolicy INSTANCE = new NeverEqualStatePolicy();

    @Override
    public final void reset() {
    }

    @Override
    public final boolean equivalent(Object first, Object second) {
        return false;
    }

    @Override
    public final String toString() {
        return "NeverEqualPolicy";
    }
}
