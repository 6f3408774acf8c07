/*
 * Single-argument Kotlin lambda that ignores its argument and always returns Boolean true;
 * INSTANCE is a shared instance.
 */
package com.elvino.math;

public final class AlwaysTrueFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final AlwaysTrueFunction INSTANCE = new AlwaysTrueFunction();

    public AlwaysTrueFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return true;
    }
}
