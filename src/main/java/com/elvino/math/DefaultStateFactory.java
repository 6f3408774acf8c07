/*
 * Shared no-argument factory whose invoke builds a fresh StablePair of two nulls on every call, so
 * no two callers share a pair.
 */
package com.elvino.math;

public final class DefaultStateFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DefaultStateFactory INSTANCE;

    static {
        INSTANCE = new DefaultStateFactory();
    }

    public DefaultStateFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new StablePair(null, null);
    }
}
