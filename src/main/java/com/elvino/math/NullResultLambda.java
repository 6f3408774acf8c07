/*
 * A shared one-argument Kotlin function that ignores its argument and always returns null for any
 * input.
 */
package com.elvino.math;

public final class NullResultLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NullResultLambda INSTANCE = new NullResultLambda();

    public NullResultLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        return null;
    }
}
